/*
 * Shows a Lottie animation that, when tapped, sends the user to a system font size screen and
 * then, 200 ms later, opens FontSetGuideActivity on top of it. openFontSettings picks its target
 * in order: the settings app's page layout activity when RomUtils.isSettingsAvailable() is true,
 * else the theme app's large font activity when RomUtils.isThemeAvailable() is true, else none.
 * With no target, or when starting the target throws, openDisplaySettings opens the generic
 * display settings instead. The tap handler checks ActionThrottler first, so a repeat tap inside
 * the throttle interval launches nothing.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import clean.CleanProbe;

import com.airbnb.lottie.LottieAnimationView;
import com.hopemobi.ak.Code888;
import com.lib.common.base.BlurFragment;
import com.lib.common.utils.RomUtils;
import com.lib.common.utils.ActionThrottler;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.core.CoreProbe;
import com.aldenex.wifimaster.core.base.BaseProbe;
import com.aldenex.wifimaster.core.base.sync.BaseSyncProbe;
import com.aldenex.wifimaster.core.cache.CacheProbe;
import com.aldenex.wifimaster.core.config.ConfigProbe;
import com.aldenex.wifimaster.core.event.EventProbe;
import com.aldenex.wifimaster.core.state.StateProbe;
import com.aldenex.wifimaster.core.sync.SyncProbe;
import com.aldenex.wifimaster.core.task.TaskProbe;
import com.aldenex.wifimaster.core.util.UtilProbe;
import com.aldenex.wifimaster.core.util.misc.MiscProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.AntirubProbe;
import com.aldenex.wifimaster.function.daemon.DaemonProbe;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.service.ServiceProbe;
import com.aldenex.wifimaster.support.SupportProbe;
import com.aldenex.wifimaster.support.record.RecordProbe;
import com.aldenex.wifimaster.support.store.StoreProbe;
import com.aldenex.wifimaster.support.view.ViewProbe;
import com.aldenex.wifimaster.ve.ay.FontSetGuideActivity;
import com.aldenex.wifimaster.ve.ay.ScanHelper;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.CctvProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;
import app.AppProbe;
import app.Flags;

public class FontSizeFragment extends BlurFragment {

    /**
     * Set by FontSizeFragment_ViewBinding, which also sends clicks on this same view to
     * onFontSizeClick, and set back to null by its unbind.
     */
    @BindView(R.id.lottie_font_size)
    LottieAnimationView mLottieFontSize;

    // Opens a known font size screen, falling back to the display settings
    public static void openFontSettings(Activity activity) {
        // ACTION_VIEW carries no data here, so this intent is only sent after setComponent gives
        // it an explicit target; without one the display settings intent is used instead.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Runs only when Flags.enabled is set; none of these calls take or change the intent or
        // the component, so they do not affect which screen opens.
        if (Flags.enabled) {
            TestProbe.ping();
            StateProbe.ping();
            ConstantProbe.ping();
        }

        // Checked first, so when both the settings page and the theme app are reported available
        // the settings page wins and isThemeAvailable is never called.
        boolean hasSettings = RomUtils.isSettingsAvailable();
        // Stays null when neither check succeeds, which is what sends control to the display
        // settings branch below.
        ComponentName componentName = null;
        if (Flags.enabled) {
            ChatHelper.ping();
            ExitProbe.ping();
            ScanHelper.ping();
            CleanProbe.ping();
        }
        if (hasSettings) {
            // The $ is the binary name of a class nested inside the settings app's Settings class,
            // the form ComponentName expects.
            componentName = new ComponentName("com.android.settings", "com.android.settings.Settings$PageLayoutActivity");
            if (Flags.enabled) {
                StateProbe.poll();
            }
        } else {
            boolean hasTheme = RomUtils.isThemeAvailable();
            if (Flags.enabled) {
                UtilProbe.ping();
                RootProbe.ping();
                ChatHelper.poll();
                RecordProbe.ping();
            }
            if (hasTheme) {
                // Reached only when the settings page is unavailable; if the theme app is
                // unavailable too, componentName remains null.
                componentName = new ComponentName("com.bbk.theme", "com.bbk.theme.font.FontSizeBig");
                if (Flags.enabled) {
                    StateProbe.touch();
                    Code888.method16();
                    RootProbe.poll();
                    MiscProbe.ping();
                }
            }
        }

        // Example: settings unavailable and theme unavailable leaves null here, so display
        // settings open without trying any explicit component.
        if (null != componentName) {
            // Turns any failure to start the named component, such as ActivityNotFoundException
            // when the device lacks it, into the display settings fallback.
            try {
                intent.setComponent(componentName);
                if (Flags.enabled) {
                    MiscProbe.ping();
                    AppProbe.ping();
                    ViewProbe.ping();
                }
                // NEW_TASK starts the target in its own task; the fallback intent in
                // openDisplaySettings sets the same flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Flags.enabled) {
                    DaemonProbe.ping();
                    NodeProbe.ping();
                    EnvProbe.ping();
                    CctvProbe.ping();
                }
                activity.startActivity(intent);
                if (Flags.enabled) {
                    AntirubProbe.ping();
                    SyncProbe.ping();
                    TaskProbe.ping();
                    CctvProbe.poll();
                }
            } catch (Exception e) {
                // The fallback is outside any try block, so if display settings cannot be started
                // either, that exception reaches the caller.
                openDisplaySettings(activity);
                if (Flags.enabled) {
                    ScanHelper.ping();
                    NodeProbe.poll();
                    CacheProbe.ping();
                    EventProbe.ping();
                }
            }
        } else {
            openDisplaySettings(activity);
            if (Flags.enabled) {
                SupportProbe.ping();
            }
        }
    }

    /**
     * Starts the system display settings; reached both when no font size component was chosen and
     * when starting the chosen one threw.
     */
    private static void openDisplaySettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
        if (Flags.enabled) {
            StoreProbe.ping();
            RootProbe.touch();
            EventProbe.poll();
            ViewProbe.poll();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Flags.enabled) {
            SupportProbe.poll();
            StatisticProbe.ping();
            AppProbe.poll();
            AdProbe.ping();
            RecordProbe.poll();
        }
        activity.startActivity(intent);
        if (Flags.enabled) {
            DaemonProbe.ping();
        }
    }

    @OnClick(R.id.lottie_font_size)
    public void onFontSizeClick() {
        ActionThrottler throttler = ActionThrottler.getInstance();
        if (Flags.enabled) {
            SystemProbe.getSystemLoader();
            TestProbe.poll();
            RecordProbe.touch();
            StoreProbe.poll();
        }
        // A repeated tap within the throttle interval does nothing.
        boolean allowed = throttler.tryAcquire();
        if (Flags.enabled) {
            SupportProbe.touch();
        }
        // Returning here means neither the settings screen nor the guide is launched for this tap.
        if (!allowed) {
            return;
        }
        // The fragment must be attached at this point, since openFontSettings calls startActivity
        // on this activity.
        FragmentActivity activity = getActivity();
        if (Flags.enabled) {
            FreeProbe.ping();
            ConfigProbe.ping();
            BaseSyncProbe.ping();
        }

        // Runs before the guide is posted, so the system screen is started first and the guide
        // activity follows it.
        openFontSettings(activity);
        if (Flags.enabled) {
            CoreProbe.ping();
        }
        Runnable showGuide = new Runnable() {
                @Override
                public void run() {
                    // Read again when the runnable runs instead of reusing the outer value, so it
                    // reflects the fragment's activity at that later moment.
                    FragmentActivity activity = getActivity();
                    if (Flags.enabled) {
                        Code888.method9();
                        TestProbe.touch();
                        NodeProbe.touch();
                        SystemProbe.runCompilerCommand();
                    }
                    FontSetGuideActivity.startSelf(activity);
                    if (Flags.enabled) {
                        ExitProbe.poll();
                        FreeProbe.ping();
                        SyncProbe.poll();
                    }
                }
            };
        if (Flags.enabled) {
            EnvProbe.nameUuidNoop();
        }
        // The 200 ms delay runs on this view's message queue and gives the settings screen time to
        // start before FontSetGuideActivity is launched over it.
        mLottieFontSize.postDelayed(showGuide, 200);
        if (Flags.enabled) {
            ProviderProbe.ping();
            BaseProbe.ping();
            ServiceProbe.ping();
            ServiceProbe.poll();
            EnvProbe.nameUuidNoop();
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout has to contain lottie_font_size, because FontSizeFragment_ViewBinding looks
        // it up with findRequiredView.
        return R.layout.fragment_font_size;
    }
}
