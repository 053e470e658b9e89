package app.aldenia;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

/**
 * Screen showing one grammar chapter: the "title" extra in the toolbar and, below it, the page
 * that the "key" extra chooses from the app's assets.
 */
public class WebViewActivity extends Activity {
    Toolbar mActionBarToolbar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview);
        mActionBarToolbar = findViewById(R.id.toolbar_actionbar);
        mActionBarToolbar.setTitle(getIntent().getStringExtra("title"));
        mActionBarToolbar.setTitleTextColor(Color.WHITE);
        webView = findViewById(R.id.webview);
        // Key i opens chapter i, in the order of Listview_activity's values.
        webView.loadUrl("file:///android_asset/chapter" + getIntent().getIntExtra("key", 0) + ".html");
    }
}
