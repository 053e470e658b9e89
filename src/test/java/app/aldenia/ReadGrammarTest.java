/*
 * Checks the chapter list screen, the intent that each row tap sends, the chapter screen it opens,
 * and the timing of the ad callbacks. JUnit builds a new instance for each test, so every test
 * gets its own list activity and its own start time from the field initializers.
 */
package app.aldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReadGrammarTest {
    private static final String[] CHAPTERS = {"The Sentences", "Determiners", "Articles",
            "Parts of Speech", "Nouns", "Pronouns", "Verbs", "Adverbs", "Adjectives",
            "Conjunctions and Interjections", "Prepositions", "Tenses", "Active and Passive Voice",
            "Modals and Phrases", "Idioms"};

    /**
     * Initializers run in order, so this time is taken before the activity is built; the ad test
     * measures its delay from here.
     */
    private final long created = SystemClock.uptimeMillis();
    private final Listview_activity activity =
            Robolectric.buildActivity(Listview_activity.class).setup().get();
    private final ListView listView = activity.findViewById(R.id.cpt);

    @Test
    public void listShowsToolbarAndChaptersInOrder() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_actionbar);
        assertEquals("Read Grammar", toolbar.getTitle());
        // This assumes the toolbar's first child is its title TextView.
        assertEquals(Color.WHITE, ((TextView) toolbar.getChildAt(0)).getCurrentTextColor());
        assertEquals(CHAPTERS.length, listView.getCount());
        for (int i = 0; i < CHAPTERS.length; i++) {
            assertEquals(CHAPTERS[i], listView.getItemAtPosition(i));
        }
    }

    @Test
    public void eachRowStartsWebViewActivityWithItsKeyAndTitle() {
        for (int i = 0; i < CHAPTERS.length; i++) {
            Intent intent = tap(i);
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            // A non-null result means the manifest declares the target activity.
            assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
            assertEquals(i, intent.getIntExtra("key", -1));
            assertEquals(CHAPTERS[i], intent.getStringExtra("title"));
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }

    @Test
    public void chapterScreenShowsTitleAndPackagedPage() throws Exception {
        // Row 4 is "Nouns", so the intent carries key 4, which selects chapter4.html.
        WebViewActivity chapter = Robolectric.buildActivity(WebViewActivity.class, tap(4)).setup().get();
        assertEquals("Nouns", ((Toolbar) chapter.findViewById(R.id.toolbar_actionbar)).getTitle());
        WebView webView = chapter.findViewById(R.id.webview);
        assertEquals("file:///android_asset/chapter4.html", shadowOf(webView).getLastLoadedUrl());
        // With "\\A" as the delimiter, the whole asset is read as a single token.
        String page = new Scanner(chapter.getAssets().open("chapter4.html")).useDelimiter("\\A").next();
        assertTrue(page.contains("<h1>Nouns</h1>"));
    }

    @Test
    public void interstitialIsRequestedAfterThreeSecondsAndShownOnceLoaded() {
        // Advances the clock to 2999 ms after creation; for example, if setup took 10 ms, this
        // idles for 2989 ms. No "Ads" line may be logged yet.
        ShadowLooper.idleMainLooper(created + 2999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
        // One more millisecond reaches 3000 ms, and both callbacks must have been logged in
        // load-then-open order.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            messages.add(item.msg);
        }
        assertEquals(List.of("onAdLoaded", "onAdOpened"), messages);
    }

    private Intent tap(int row) {
        // Each tap records one started intent, and getNextStartedActivity takes it off the
        // shadow's queue.
        listView.performItemClick(null, row, row);
        return shadowOf(activity).getNextStartedActivity();
    }
}
