/*
 * Shows the Wi-Fi status card. It observes three LiveData streams from an activity-scoped
 * WifiViewModel (connection, on/off state and scan list), keeps the latest values in fields and
 * redraws everything through updateStatusView. Clicks on the card open a detail fragment, start a
 * speed test, open the anti-rub-net screen, or either turn Wi-Fi on or start optimisation,
 * depending on the state. A widget refresh is requested through the updatePending flag, which is
 * set here or by an event-bus message and consumed by a delayed runnable posted on each resume.
 * initViews must run first, because it creates wifiViewModel and registers for events.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BlurFragment;
import app.eventbus.EventBusHelper;
import com.lib.common.utils.ActionThrottler;
import com.lib.common.utils.PrefStore;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.ThreadUtils;
import com.lib.common.utils.DateUtils;
import com.to.base.common.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wifimanager.State;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.core.model.BooleanHolder;
import com.aldenex.wifimaster.common.probe.WidgetManager;
import com.aldenex.wifimaster.scan.viewmodel.WifiViewModel;
import com.aldenex.wifimaster.ve.ay.WifiAntiRubNetActivity;
import com.aldenex.wifimaster.ve.ay.WifiSpeedTestActivity;

import app.accelerate.WifiOptimizeActivity;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStatusFragment extends BlurFragment {

    /**
     * Set by handleStateAction or onResume and cleared only by refreshRunnable once the widget has
     * actually been refreshed.
     */
    private boolean updatePending = false;


    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status_title)
    TextView mTvStatusTitle;
    @BindView(R.id.tv_status_subtitle)
    TextView mTvStatusSubtitle;

    @BindView(R.id.lay_speedup)
    ViewGroup mSpeedupLay;

    @BindView(R.id.lottie_speedup)
    LottieAnimationView mLottieSpeedup;
    @BindView(R.id.iv_disable)
    ImageView mIvDisable;
    @BindView(R.id.tv_speed_up)
    TextView mTvSpeedup;
    @BindView(R.id.btn_speedup_or_open)
    TextView mBtnSpeedupOrOpen;

    @BindView(R.id.tv_strength_title)
    TextView mTvStrengthTitle;
    @BindView(R.id.lay_strength_status)
    ViewGroup mStrengthStatusLay;

    /**
     * Stays null until the state LiveData first delivers; while null, updateStatusView changes
     * nothing.
     */
    private State wifiState;
    /**
     * Null means Wi-Fi is on but nothing is connected; updateCurrentWifi may swap it for the
     * scan-list entry with the same SSID.
     */
    private WifiNetwork currentNetwork;

    private List<WifiNetwork> wifiList;
    private WifiViewModel wifiViewModel;

    /**
     * Holds the last BooleanHolder value from the event bus; onResume turns it into updatePending
     * once the daily check allows it.
     */
    private boolean pendingRefresh;

    /**
     * Does nothing when not connected; otherwise passes the network as a serializable argument and
     * replaces whatever is in fl_fragment_detail, adding to the back stack so Back returns to this
     * card. commitAllowingStateLoss lets the commit go through even after the activity has saved
     * its state.
     */
    private void openDetailFragment() {
        if(currentNetwork != null){
            FragmentActivity activity = getActivity();
            Fragment fragment = new WifiDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(WifiDetailFragment.EXTRA_WIFI,currentNetwork);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out).replace(R.id.fl_fragment_detail,fragment)
                    .addToBackStack(null).commitAllowingStateLoss();
        }
    }

    /**
     * The same button means "open Wi-Fi" when disabled and "speed up" when enabled and connected.
     * Enabled without a connection does nothing, and the button is invisible then anyway. The
     * widget refresh is only queued when the stored auto-widget time is not today.
     */
    private void handleStateAction(){
        if(wifiState == State.DISABLED){
            enableWifi();
        }else if(wifiState == State.ENABLED){
            if (currentNetwork != null) {
                loadWifiInfo();
                if (shouldRefresh()){
                    updatePending = true;
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the views can be touched directly; the redraw also picks up
     * WifiOptimizeActivity's speedup result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiOptimizeFinish(BooleanHolder holder) {

        pendingRefresh = holder.value;
        updateStatusView();
    }

    @OnClick({R.id.btn_speedup_or_open, R.id.iv_status, R.id.tv_status_title, R.id.tv_status_subtitle,R.id.v_speed_test,R.id.v_anti_rub_net,R.id.v_strength})
    public void onClick(View view){
        // Rapid repeated taps are dropped here, before any permission request or activity launch.
        if (!ActionThrottler.getInstance().tryAcquire()) {
            return;
        }
        switch (view.getId()){
            case R.id.btn_speedup_or_open: {
                handleStateAction();
                // Analytics label for the click; it does not affect behaviour.
                PageEventTracker.trackElementClick(AppSaPage.WIFI_TAB,"点击一键加速");
                break;
            }
            case R.id.v_strength:
            case R.id.iv_status:
            case R.id.tv_status_title:
            case R.id.tv_status_subtitle:{
                openDetailFragment();
                break;
            }
            case R.id.v_speed_test:{
                requestSpeedTest();

                sdk.umeng.EventBuilder.create("click_main_speed_test").report();
                PageEventTracker.trackElementClick(AppSaPage.WIFI_TAB,"点击测速");
                break;
            }
            case R.id.v_anti_rub_net:{

                FragmentActivity activity = getActivity();
                // Entry type 0 is passed through to the activity unchanged.
                WifiAntiRubNetActivity.startWithEntryType(activity,0);
                sdk.umeng.EventBuilder.create("click_main_protect_net").report();
                PageEventTracker.trackElementClick(AppSaPage.WIFI_TAB,"点击防蹭网");
                break;
            }

        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBusHelper.register call in initViews.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // pendingRefresh stays true on a day the widget was already auto-refreshed, so it is
        // rechecked on every later resume.
        if(pendingRefresh){

            boolean shouldRefresh =  shouldRefresh();
            if(shouldRefresh){
                pendingRefresh = false;
                updatePending = true;
            }
        }
        // Posted on every resume; the 500 ms delay and the isResumed check inside the runnable
        // skip the refresh if the fragment is paused again before it runs.
        ThreadUtils.postDelayed(refreshRunnable, 500L);
    }

    // Buckets the signal level into one of four icons
    private int getSignalIcon() {
        int level = currentNetwork.level();
        int strength;
        if(level > -55){
            strength = 5;
        }else{
            // Only reached for levels of -55 and below. For example, -70 gives 30*4/45 = 2 (icon
            // 002), -56 gives 3, -55 gives 4, and -90 gives 0, which falls to the default icon 001
            // just like any negative result below -100.
            strength = (currentNetwork.level() +100)*4/45;
        }
        switch (strength){
            case 2: return R.drawable.img_home_wifi_002;
            case 3: return R.drawable.img_home_wifi_003;
            case 4:
            case 5: return R.drawable.img_home_wifi_004;
            default: return R.drawable.img_home_wifi_001;
        }
    }

    /**
     * The first scan-list entry whose SSID equals the connection's SSID replaces currentNetwork;
     * with no match, or no list yet, the connection object is kept.
     */
    private void updateCurrentWifi() {
        if (currentNetwork != null && wifiList != null && !wifiList.isEmpty()) {
            WifiNetwork current = currentNetwork;
            Iterator<WifiNetwork> iterator = wifiList.iterator();

            while (iterator.hasNext()) {
                WifiNetwork network = iterator.next();
                if (current.SSID().equals(network.SSID())) {
                    currentNetwork = network;
                    return;
                }
            }
        }
    }

    /**
     * Looks through the fragments of the parent manager and refreshes only the first
     * WifiListFragment; if none is attached, nothing happens.
     */
    private void refreshWifiList() {
        Iterator<Fragment> iterator = getParentFragmentManager().getFragments().iterator();

        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            if (fragment instanceof WifiListFragment) {
                WifiListFragment listFragment = (WifiListFragment) fragment;
                listFragment.refreshList();
                return;
            }
        }

    }

    /**
     * A missing timestamp defaults to 0, which is never today, so the first check always returns
     * true.
     */
    private boolean shouldRefresh() { long last = PrefStore.open("cleaner_cache").getLongOr("sp_key_auto_widget_time", 0L);
        return !DateUtils.isToday(last); }

    /**
     * If the fragment is not resumed when this runs, updatePending stays true and the next
     * onResume posts it again.
     */
    private Runnable refreshRunnable = () -> {
        if (updatePending) {
            boolean resumed = isResumed();
            if (resumed) {
                WidgetManager.getInstance().refreshWidget(requireContext(), true);
                updatePending = false;
            }
        }
    };

    private void enableWifi() {
        // Wi-Fi is only switched on after location permission is granted; a denial shows a toast
        // instead.
        requestLocationPermission(() -> {
            WifiViewModel viewModel = WifiStatusFragment.this.wifiViewModel;
            viewModel.enableWifi();
        });
    }

    private void loadWifiInfo() {
        // After permission, a known connection is re-read from the view model and redrawn. The
        // list fragment is refreshed and the optimise screen is launched either way, so the launch
        // happens even if currentNetwork has become null.
        requestLocationPermission(() -> {
            WifiNetwork network = WifiStatusFragment.this.currentNetwork;
            if (network != null) {
                WifiStatusFragment fragment = WifiStatusFragment.this;
                WifiViewModel viewModel = WifiStatusFragment.this.wifiViewModel;
                fragment.currentNetwork = viewModel.getCurrentConnection();
                WifiStatusFragment.this.updateStatusView();
            }

            WifiStatusFragment.this.refreshWifiList();
            FragmentActivity activity = WifiStatusFragment.this.getActivity();
            WifiOptimizeActivity.startWifiOptimize(activity, 0);
        });
    }

    private void requestLocationPermission(Runnable requestAction) {
        RxPermissions perms = new RxPermissions(this);
        // requestAction runs on grant; a denial only shows a toast. The subscription is handed to
        // addDisposable along with the others.
        Disposable disposable = perms.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((granted) -> {
            if (granted) {
                requestAction.run();
            } else {
                ToastUtils.show("App需要授予定位权限扫描附近WiFi!");
            }
        });
        addDisposable(disposable);
    }

    private void requestSpeedTest() {
        RxPermissions permissions = new RxPermissions(this);
        // The speed test activity is launched only after storage permission is granted, with entry
        // type 0.
        Disposable disposable = permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((granted) -> {
            if (granted) {
                WifiSpeedTestActivity.launch(getActivity(),0);
            } else {
                ToastUtils.show("App需要授予存储权限测速!");
            }
        });
        addDisposable(disposable);
    }

    /**
     * Draws one of three layouts: Wi-Fi off, on but not connected, or connected. Any other state
     * leaves the views as they were. The root view gets 12 dp of bottom padding in the first two
     * layouts and none when connected.
     */
    private void updateStatusView() {
        View rootView = getView();
        if (wifiState == State.DISABLED) {
            mTvStatusTitle.setText(R.string.wifi_status_title_2);
            mTvStatusTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWifiDisableText));
            mTvStatusSubtitle.setText(R.string.wifi_status_subtitle_2);
            mIvStatus.setImageResource(R.drawable.ic_wifi_off);
            mSpeedupLay.setVisibility(View.VISIBLE);
            mLottieSpeedup.cancelAnimation();
            mLottieSpeedup.setVisibility(View.INVISIBLE);
            mIvDisable.setVisibility(View.VISIBLE);


            mTvSpeedup.setVisibility(View.VISIBLE);
            mTvSpeedup.setText(R.string.wifi_closed_now);
            mBtnSpeedupOrOpen.setVisibility(View.VISIBLE);
            mBtnSpeedupOrOpen.setText(R.string.wifi_open_now);

            mTvStrengthTitle.setVisibility(View.GONE);
            mStrengthStatusLay.setVisibility(View.GONE);

            int padding = ScreenUtils.dipToPxRounded(12.0F);
            rootView.setPadding(0, 0, 0, padding);

        } else if (wifiState == State.ENABLED) {
            if (currentNetwork == null) {
                mTvStatusTitle.setText(R.string.wifi_status_title_3);
                mTvStatusTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWifiStatusTextPrimary));
                mTvStatusSubtitle.setText(R.string.wifi_status_subtitle_3);
                mIvStatus.setImageResource(R.drawable.ic_network_lost);
                mSpeedupLay.setVisibility(View.GONE);
                mLottieSpeedup.cancelAnimation();
                mLottieSpeedup.setVisibility(View.INVISIBLE);
                mIvDisable.setVisibility(View.INVISIBLE);

                mTvSpeedup.setVisibility(View.INVISIBLE);

                mBtnSpeedupOrOpen.setVisibility(View.INVISIBLE);
                mBtnSpeedupOrOpen.setText(R.string.wifi_connect_now);

                mTvStrengthTitle.setVisibility(View.GONE);
                mStrengthStatusLay.setVisibility(View.GONE);

                int padding = ScreenUtils.dipToPxRounded(12.0F);
                rootView.setPadding(0, 0, 0, padding);
            } else {
                mTvStatusTitle.setText(R.string.wifi_status_title_1);
                mTvStatusTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWifiStatusTextPrimary));
                mTvStatusSubtitle.setText(currentNetwork.name());
                ImageView statusIcon = mIvStatus;
                int icon = this.getSignalIcon();
                statusIcon.setImageResource(icon);
                mSpeedupLay.setVisibility(View.VISIBLE);
                mSpeedupLay.setBackgroundResource(R.drawable.bg_wifi_speedup);
                mLottieSpeedup.playAnimation();
                mLottieSpeedup.setVisibility(View.VISIBLE);
                mIvDisable.setVisibility(View.INVISIBLE);
                mTvSpeedup.setVisibility(View.VISIBLE);

                // The percentage is shown only after an optimisation that reported a positive
                // gain; otherwise a generic "available" text is used.
                if (WifiOptimizeActivity.optimized && WifiOptimizeActivity.speedupPercent > 0) {
                    this.mTvSpeedup.setText(getString(R.string.wifi_speedup_already, new Object[]{WifiOptimizeActivity.speedupPercent + "%"}));
                } else {
                    this.mTvSpeedup.setText(R.string.wifi_speedup_available);
                }
                mBtnSpeedupOrOpen.setVisibility(View.VISIBLE);
                mBtnSpeedupOrOpen.setText(R.string.wifi_speedup_now);

                this.mTvStrengthTitle.setVisibility(View.VISIBLE);
                mStrengthStatusLay.setVisibility(View.VISIBLE);

                // Maps a level between -100 and -55 onto 0..100%
                int level = currentNetwork.level();
                if(level <= -100){
                    this.mTvStrengthTitle.setText("0%");
                } else if (level >= -55){
                    this.mTvStrengthTitle.setText("100%");

                }else {
                    // Integer arithmetic: -70 gives 30*100/45 = 3000/45 = 66, shown as "66%".
                    int strength = (level -(-100)) * 100/45;
                    this.mTvStrengthTitle.setText(strength+"%");
                }

                rootView.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        EventBusHelper.register(this);

        FragmentActivity activity = getActivity();
        // Scoped to the activity, so other fragments in the same activity get the same view model
        // and the same LiveData.
        this.wifiViewModel = (new ViewModelProvider(activity)).get(WifiViewModel.class);
        // A new connection first resets currentNetwork and is then matched against the latest scan
        // list before the redraw.
        this.wifiViewModel.connectionInfo.observe(this, new Observer<WifiNetwork>() {
            @Override
            public void onChanged(WifiNetwork network) {
                WifiStatusFragment fragment = WifiStatusFragment.this;
                fragment.currentNetwork = network;
                fragment.updateCurrentWifi();
                fragment.updateStatusView();
            }
        });
        // Besides redrawing, each on or off transition reports a wifi_on or wifi_off analytics
        // event; other states report nothing.
        this.wifiViewModel.state.observe(this, new Observer<State>() {
            @Override
            public void onChanged(State state) {
                WifiStatusFragment fragment = WifiStatusFragment.this;
                fragment.wifiState = state;
                fragment.updateStatusView();
                State currentState = fragment.wifiState;
                if (currentState == State.DISABLED) {
                    sdk.umeng.EventBuilder.create("wifi_off").report();
                } else if (currentState == State.ENABLED) {
                    sdk.umeng.EventBuilder.create("wifi_on").report();
                }

            }
        });
        LiveData wifiListLiveData = this.wifiViewModel.wifiList;
        Observer<List<WifiNetwork>> wifiListObserver = (new Observer<List<WifiNetwork>>() {
            @Override
            public void onChanged(List<WifiNetwork> networks) {
                // Keeping the list lets later connection updates be matched by SSID even when the
                // list does not change.
                WifiStatusFragment.this.wifiList = networks;
                WifiStatusFragment.this.updateCurrentWifi();
                WifiStatusFragment.this.updateStatusView();
            }
        });
        wifiListLiveData.observe(this, wifiListObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_status;
    }
}
