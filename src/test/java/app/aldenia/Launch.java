/*
 * Starts whatever activity the manifest marks as the launcher, prints each list row and the
 * toolbar title, then lets queued work run and print its log output. When the "row" system
 * property is set, it taps that row and opens the screen that the tap started, printing its title
 * and the URL its WebView loaded. open() handles both screens in the same way, so both titles
 * print in the same format.
 */
package app.aldenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ListView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app under Robolectric: mvn -q test -Dtest=Launch [-Drow=N]. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Finds the launcher entry in the manifest; if none matches, resolveActivity returns null
        // and this line throws.
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        Activity activity = open(intent);
        ListView listView = activity.findViewById(R.id.cpt);
        for (int i = 0; i < listView.getCount(); i++) {
            System.out.println(i + ": " + listView.getItemAtPosition(i));
        }
        // The log is routed to stdout only after setup, so only lines logged from here on are
        // printed.
        ShadowLog.stream = System.out;
        // Runs main-looper tasks that fall due within three seconds of simulated time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        String row = System.getProperty("row");
        if (row != null) {
            // The row number is used as both position and id; a value that is not a number throws
            // NumberFormatException.
            listView.performItemClick(null, Integer.parseInt(row), Integer.parseInt(row));
            // The shadow records the intent that the click started; open() fails if no activity
            // was started.
            Activity chapter = open(shadowOf(activity).getNextStartedActivity());
            WebView webView = chapter.findViewById(R.id.webview);
            System.out.println("Page: " + shadowOf(webView).getLastLoadedUrl());
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views exist.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_actionbar);
        System.out.println("Title: " + toolbar.getTitle());
        return activity;
    }
}
