package app.accelerate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.splash.SplashSource;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.scan.viewmodel.AppListViewModel;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.CoolingScanResultFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.to.base.common.StatusBarUtils;

import ad.config.AutoSwitchConfig;

/**
 * Lists the installed apps in CoolingScanResultFragment; once its cool button has run, the cooling
 * result page follows.
 */
public class CoolingDetailActivity extends BaseActivity {
    private boolean autoStart;
    private boolean resultShown;

    public static void launch(Context context, int source) {
        Intent intent = new Intent(context, CoolingDetailActivity.class);
        intent.putExtra(CoolingScanResultFragment.ARGS_AUTO_COOLING,
                AutoSwitchConfig.isAuto() || SplashSource.isValidSource(source));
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
        autoStart = getIntent().getBooleanExtra(CoolingScanResultFragment.ARGS_AUTO_COOLING, false);

        CoolingScanResultFragment scanFragment = new CoolingScanResultFragment();
        Bundle args = new Bundle();
        args.putBoolean(CoolingScanResultFragment.ARGS_AUTO_COOLING, autoStart);
        scanFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_result, scanFragment)
                .commitAllowingStateLoss();

        AppListViewModel viewModel = ViewModelProviders.of(this).get(AppListViewModel.class);
        viewModel.resultCount.observe(this, count -> showResult());
        viewModel.loadUserApps();
    }

    private void showResult() {
        if (resultShown) {
            return;
        }
        resultShown = true;
        CommonCleanResultFragment resultFragment = CommonCleanResultFragment.newInstance(
                getString(R.string.cooling_result_title), getString(R.string.cooling_result_subtitle),
                AdScene.NATIVE_INTERNAL, CommonCleanResultFragment.COOLING_TYPE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_result, resultFragment)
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
}
