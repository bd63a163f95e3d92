/*
 * Keeps a splash screen full-screen and reports when the system closes its dialogs, such as on
 * Home or the recent-apps key, while the splash is open. onCreate hides the navigation and status
 * bars and hides them again whenever the system UI becomes visible. It then registers a receiver
 * for ACTION_CLOSE_SYSTEM_DIALOGS, and onDestroy unregisters it. The receiver reports an analytics
 * event with the broadcast's reason, the concrete subclass's simple name and whether the subclass
 * says its ad is shown.
 */
package ad.common.data.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import sdk.umeng.EventBuilder;

public abstract class BaseSplashActivity extends AppCompatActivity {

    private HomeKeyReceiver mHomeReceiver;

    /**
     * 隐藏系统导航栏
     */
    private void hideNavigationBar() {
        // The immersive-sticky flag exists only from KitKat on, so older devices keep their
        // default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * 注册home键广播
     */
    private void registerHomeKeyReceiver() {
        mHomeReceiver = new HomeKeyReceiver();
        // 系统定义的ACTION
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeReceiver, filter);
    }

    /**
     * 注销home键广播
     */
    private void unregisterHomeKeyReceiver() {
        // The null check plus clearing the field lets this run more than once without
        // unregistering the same receiver twice, which Android rejects with an exception.
        if (mHomeReceiver != null) {
            unregisterReceiver(mHomeReceiver);
            mHomeReceiver = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        hideNavigationBar();
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // A visibility of 0 means no hiding flags are set any more, so the bars have come
                // back, for example after a swipe, and are hidden again.
                if (visibility == 0) {
                    hideNavigationBar();
                }
            }
        });
        super.onCreate(savedInstanceState);
        registerHomeKeyReceiver();
    }

    /**
     * 是否已经展示广告
     */
    protected abstract boolean isAdShown();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterHomeKeyReceiver();
    }

    class HomeKeyReceiver extends BroadcastReceiver {
        private static final String REASON_KEY = "reason";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // The reason extra may be absent, in which case null is reported as the reason.
                String reason = intent.getStringExtra(REASON_KEY);
                EventBuilder.create("click_home_or_task_on_splash")
                        .putParam("reason", reason)
                        .putParam("from", BaseSplashActivity.this.getClass().getSimpleName())
                        .putParam("adShown", isAdShown() ? "1" : "0")
                        .report();
            }
        }
    }
}
