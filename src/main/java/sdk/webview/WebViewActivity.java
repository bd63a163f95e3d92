/*
 * Shows a page in a full-screen WebView with a title bar whose back and close buttons both finish
 * the activity. Callers use start, which puts the URL, title and zoom flag into the intent.
 * onCreate reads them back, configures the WebView with JavaScript, DOM storage and a private
 * database path, and keeps every navigation inside the view. An empty URL is rejected in start and
 * skipped again in onCreate.
 */
package sdk.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.to.base.common.StatusBarUtils;
import com.to.tosdk.R;

public class WebViewActivity extends Activity {
    private static final String titleKey = "key_title";
    public static final String urlKey = "key_url";
    private static final String supportZoomKey = "key_support_zoom";
    private WebView webView;

    public static void start(Context context, String url, String title) {
        // Zoom is off unless the four-argument overload is used.
        start(context, url, title, false);
    }

    public static void start(Context context, String url, String title, boolean supportZoom) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        // NEW_TASK lets start be called with a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(urlKey, url);
        intent.putExtra(titleKey, title);
        intent.putExtra(supportZoomKey, supportZoom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.to_activity_to_web_view);

        StatusBarUtils.setColor(this, 0, 0);
        StatusBarUtils.setDarkMode(this);

        webView = findViewById(R.id.web_view);
        WebSettings mWebSettings = webView.getSettings();

        // The same flag drives both pinch-zoom support and the built-in controls, and the
        // on-screen zoom buttons stay hidden.
        boolean supportZoom = getIntent().getBooleanExtra(supportZoomKey, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes this activity to page scripts under the name "javatojs" only on API 17 and
            // above.
            webView.addJavascriptInterface(this, "javatojs");
        }

        mWebSettings.setJavaScriptEnabled(true);//支持js
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setBlockNetworkImage(false);//解决图片不显示
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(false);// 关闭application Cache功能
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true); //自适应屏幕
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setAppCacheMaxSize(1024 * 1024);// 设置缓冲大小1MB
        // The database path points into an app-private "cache" directory created by getDir.
        String cacheDirPath = getDir("cache", Context.MODE_PRIVATE).getPath();
        mWebSettings.setDatabasePath(cacheDirPath);
        mWebSettings.setSupportZoom(supportZoom);
        mWebSettings.setBuiltInZoomControls(supportZoom);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setSavePassword(false);

        // https页面只加载http图片等被动资源，不加载http脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_COMPATIBILITY_MODE exists from API 21, hence the version guard.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes the WebView load every link itself instead of handing it
                // to another app.
                return false;
            }
        });
        String loadUrl = getIntent().getStringExtra(urlKey);
        if (!TextUtils.isEmpty(loadUrl)) {
            webView.loadUrl(loadUrl);
        }
        String title = getIntent().getStringExtra(titleKey);
        TextView tvTitle = findViewById(R.id.tv_title);
        // A missing title extra leaves the text empty.
        tvTitle.setText(title);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Back and close behave the same and finish the page rather than navigating back in
            // the WebView.
            if (v.getId() == R.id.iv_back || v.getId() == R.id.iv_close) {
                finish();
            }
        }
    };
}
