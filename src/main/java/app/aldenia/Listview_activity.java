/*
 * Shows a fixed list of fifteen grammar topics and opens WebViewActivity for the tapped one,
 * passing the row index as the "key" extra and the row text as the "title" extra. onCreate
 * inflates the layout, titles the toolbar and makes its title white, schedules a delayed
 * interstitial ad, then binds the topic array to the ListView through an ArrayAdapter. The click
 * listener reads the same final array the adapter displays, so the title sent for a row is always
 * the text shown in that row.
 */
package app.aldenia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Listview_activity extends Activity {
    /**
     * List of topic rows, looked up in onCreate; it carries both the adapter and the item click
     * listener.
     */
    ListView listView ;
    /**
     * Toolbar taken from the layout; null until onCreate runs findViewById.
     */
    Toolbar mActionBarToolbar;
    /**
     * Delay in milliseconds before the interstitial is built; static and not final, so one value
     * is shared by every instance of this activity.
     */
    private static int AD_DELAY = 3000;
    /**
     * Stays null for the first AD_DELAY milliseconds after onCreate; the ad callbacks read it only
     * after the delayed Runnable has assigned it.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Runs on each creation of the activity, recreation included, and each run posts its own
     * delayed ad request, so every recreation can bring up another interstitial.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls, which look up views in this layout; without it
        // the toolbar lookup returns null and setTitle throws.
        setContentView(R.layout.chapter_listview);
        mActionBarToolbar = findViewById(R.id.toolbar_actionbar);
        mActionBarToolbar.setTitle("Read Grammar");
        // The toolbar is only styled here, never installed as the action bar.
        styleToolbar(mActionBarToolbar);
        listView = findViewById(R.id.cpt);
        // The interstitial is created and loaded only after AD_DELAY ms (3000 = 3 seconds),
        // so the list is usable first. The Runnable runs on this thread's Handler even if the user
        // has already left this screen by then.
        new Handler().postDelayed(new Runnable() {
            @Override

            // Using handler with postDelayed called runnable run method

            public void run() {
                // Built with this activity as its context.
                mInterstitialAd = new InterstitialAd(Listview_activity.this);
                // set the ad unit ID
                mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

                // Plain request with no extra options set on the builder.
                AdRequest adRequest = new AdRequest.Builder()
                        .build();

                // Load ads into Interstitial Ads
                mInterstitialAd.loadAd(adRequest);

                // Only onAdLoaded changes what the user sees; the other callbacks just log under
                // the "Ads" tag.
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        Log.i("Ads", "onAdLoaded");
                        // Shows the ad as soon as it finishes loading, over whatever is on screen
                        // at that moment.
                        mInterstitialAd.show();
                    }

                    // A failed load is only logged and nothing schedules a retry, so no
                    // interstitial appears for this creation of the activity.
                    public void onAdFailedToLoad(int errorCode) {
                        Log.i("Ads", "onAdFailedToLoad");
                    }

                    public void onAdOpened() {
                        Log.i("Ads", "onAdOpened");
                    }

                    public void onAdLeftApplication() {
                        Log.i("Ads", "onAdLeftApplication");
                    }

                    public void onAdClosed() {
                        Log.i("Ads", "onAdClosed");
                    }
                });
            }

        }, AD_DELAY);

        // Topic titles in display order; each entry's index is the position that reaches
        // onItemClick, e.g. "Tenses" is index 11, so tapping it sends key 11 and title "Tenses".
        // Declared final so the anonymous listener can read it.
        final String[] values = new String[] { "The Sentences",
                "Determiners",
                "Articles",
                "Parts of Speech",
                "Nouns",
                "Pronouns",
                "Verbs",
                "Adverbs",
                "Adjectives",
                "Conjunctions and Interjections",
                "Prepositions",
                "Tenses",
                "Active and Passive Voice",
                "Modals and Phrases",

                "Idioms"

        };
        // simple_list_item_1 is a platform layout whose TextView has the id text1, so each row
        // shows one string from values.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,

                android.R.layout.simple_list_item_1,  android.R.id.text1, values );

// Assign adapter to ListView
        listView.setAdapter(adapter);

// ListView Item Click Listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Each branch builds the same intent and differs only in the key literal, which always
            // equals position; positions 0 to 14 cover all fifteen rows, so every tap starts
            // WebViewActivity.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if(position==0){
                    // The intent is built with the application context, but startActivity is
                    // called on this activity, so the new screen starts in this activity's task.
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    // If a WebViewActivity is already in the task, the activities above it are
                    // finished before it is shown, so repeated taps do not keep stacking screens.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key",0);
                    // The title comes from the array, not from the clicked view, e.g. position 3
                    // sends "Parts of Speech".
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);

                }else if(position==1) {
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 1);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);

                }else if(position==2) {
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 2);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);

                }else if(position==3) {
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 3);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);

                }else if(position==4){
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 4);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);

                }else if(position==5){
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 5);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);

                }else if(position==6){
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 6);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);

                }else if(position==7){
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 7);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);

                }else if(position==8){
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 8);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);

                }


                else if(position==9){
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 9);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);

                }


                else if(position==10){
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 10);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);

                }


                else if(position==11) {
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 11);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);
                }
                else if(position==12) {
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 12);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);
                }
                else if(position==13) {
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 13);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);
                }
                else if(position==14) {
                    // Last row, "Idioms". If a topic is added to values, this chain needs a
                    // matching branch: a row past 14 matches nothing and tapping it does nothing.
                    Intent myIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.putExtra("key", 14);
                    myIntent.putExtra("title",values[position]);
                    startActivity(myIntent);
                }
            }

        });





    }
    /**
     * Only sets the title text colour to white; the title text itself is set in onCreate before
     * this call.
     */
    private void styleToolbar(Toolbar mActionBarToolbar) {

        mActionBarToolbar .setTitleTextColor(Color.WHITE);
    }
}
