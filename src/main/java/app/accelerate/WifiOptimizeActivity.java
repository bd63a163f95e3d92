package app.accelerate;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import app.eventbus.EventBusHelper;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.splash.SplashSource;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.core.model.BooleanHolder;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.to.base.common.StatusBarUtils;

import java.util.List;

/**
 * Rescans the WiFi networks, then shows the network optimize result with the networks found.
 */
public class WifiOptimizeActivity extends BaseActivity {
    private static final String AUTO_START_KEY = "IS_AUTO";

    public static boolean optimized;
    public static int speedupPercent;

    private boolean autoStart;
    private boolean resultShown;
    private WifiManager wifiManager;
    private WifiInfo connection;

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showResult();
        }
    };

    public static void startWifiOptimize(Context context, int source) {
        startWifiOptimize(context, source, false);
    }

    public static void startWifiOptimize(Context context, int source, boolean auto) {
        Intent intent = new Intent(context, WifiOptimizeActivity.class);
        intent.putExtra(AUTO_START_KEY, auto);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        SplashSource.putSplashSource(intent, source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_result;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        CommonHeaderView headerView = findViewById(R.id.tool_bar);
        StatusBarUtils.addStatusBarPadding(this, headerView);
        headerView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                onBackPressed();
            }
        });
        autoStart = getIntent().getBooleanExtra(AUTO_START_KEY, false);

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connection = wifiManager.getConnectionInfo();
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // A refused scan (the system throttles them) leaves the last results to show.
        if (!wifiManager.startScan()) {
            showResult();
        }
    }

    private void showResult() {
        if (resultShown) {
            return;
        }
        resultShown = true;
        optimized = true;
        // The gain is the connected network's signal in this scan over its signal before, on the
        // status card's strength scale (-100..-55 dBm as 0..100); not found in the scan, none.
        List<ScanResult> networks = wifiManager.getScanResults();
        speedupPercent = 0;
        for (ScanResult network : networks) {
            if (network.BSSID != null && network.BSSID.equals(connection.getBSSID())) {
                speedupPercent = (Math.min(Math.max(network.level, -100), -55)
                        - Math.min(Math.max(connection.getRssi(), -100), -55)) * 100 / 45;
            }
        }
        EventBusHelper.post(new BooleanHolder(true));
        String title = getString(R.string.net_opt_result_title, networks.size());
        CommonCleanResultFragment resultFragment = CommonCleanResultFragment.newInstance(
                title, getString(R.string.net_opt_result_subtitle),
                AdScene.NATIVE_INTERNAL, CommonCleanResultFragment.NET_OPT_TYPE);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_result, resultFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // An auto-started page can only be left once the result is shown.
        if (autoStart && !resultShown) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(scanReceiver);
    }
}
