package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.wifimaster.StartFlow;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.core.model.NameHolder;
import com.aldenex.wifimaster.ve.dialog.FuncGuideDialog;
import com.aldenex.wifimaster.ve.fragment.MineToolsFragment;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiMainFragment;
import com.to.base.common.SharedPrefs;
import com.to.base.common.SpUtils;
import com.umeng.analytics.MobclickAgent;

import ad.config.RemoteConfig;
import app.accelerate.AccelerateActivity;
import app.eventbus.TaggedValue;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static StandInServer server;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(0);
        System.setProperty("wifibox.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void agreedUser() {
        StartFlow.agreeAndRestart();
    }

    @After
    public void closeMain() {
        // Robolectric leaves a test's screens alive, still subscribed to the app's event bus.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static Fragment page(MainActivity main, ViewPager pager, int position) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void opensOnTheWifiTabAndSwitchesToMineAndBack() {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.view_pager);
        View tabs = main.findViewById(R.id.tab_layout);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(0, pager.getCurrentItem());
        Fragment wifi = page(main, pager, 0);
        assertTrue(wifi instanceof WifiMainFragment);
        assertTrue(wifi.isResumed() && wifi.getView().isShown());
        assertTrue(tabs.findViewById(R.id.ll_wifi).isSelected());

        tabs.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        Fragment mine = page(main, pager, 1);
        assertTrue(mine instanceof MineToolsFragment);
        assertTrue(mine.isResumed() && mine.getView().isShown());
        assertFalse(wifi.isResumed());
        assertTrue(tabs.findViewById(R.id.ll_mine).isSelected());
        assertTrue(MobclickAgent.EVENTS.contains("show_mine"));
        RecyclerView tools = mine.getView().findViewById(R.id.recycler_view);
        assertEquals(6, tools.getAdapter().getItemCount());

        tabs.findViewById(R.id.ll_wifi).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, pager.getCurrentItem());
        assertTrue(wifi.isResumed());
        assertTrue(tabs.findViewById(R.id.ll_wifi).isSelected());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void mineTabButtonsAndToolsOpenTheirScreens() {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.view_pager);
        main.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = page(main, pager, 1).getView();

        mine.findViewById(R.id.iv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingsActivity2.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RecyclerView tools = mine.findViewById(R.id.recycler_view);
        // The tab's native ad below the tools leaves them part of the screen.
        tools.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        tools.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(AppsDeleteActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFinishedFeatureGuidesToTheNextOneOnceAnInterval() {
        MainActivity main = start();
        // The remote config reply blanks this entry: set it and use it before the looper runs again.
        SharedPrefs.getInstance("to_sdk_sp_name_ad_config").setString("sp_key_func_guide_cfg",
                "{\"switch\":1,\"count\":3,\"interval\":30}");
        RemoteConfig.init();
        // deep clean and speed-up were offered before
        SpUtils.put("SP_KEY_SHOW_FUNC_GUIDE_RECORD", ",key_main_entry_deep_clean,key_main_entry_speedup");

        EventBus.getDefault().post(new NameHolder("key_main_entry_cooling"));
        EventBus.getDefault().post(new NameHolder("key_main_entry_speedup"));
        shadowOf(Looper.getMainLooper()).idle();

        List<FuncGuideDialog> guides = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FuncGuideDialog) {
                guides.add((FuncGuideDialog) fragment);
            }
        }
        assertEquals(1, guides.size());
        View guide = guides.get(0).getView();
        assertEquals(main.getString(R.string.notification_speed_test),
                ((TextView) guide.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Network is 50% faster", ((TextView) guide.findViewById(R.id.tv_desc)).getText().toString());
        guide.findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WifiSpeedTestActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entryEventsOpenTheirFeature() {
        MainActivity main = start();

        EventBus.getDefault().post(new TaggedValue<>(267, "key_main_entry_speedup"));
        Intent speedUp = shadowOf(main).getNextStartedActivity();
        assertNotNull(speedUp);
        assertEquals(AccelerateActivity.class.getName(), speedUp.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EventBus.getDefault().post(new TaggedValue<>(267, "key_main_entry_we_chat"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(ChatCleanActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, chat.getIntExtra("CLEAN_TYPE", 0));

        EventBus.getDefault().post(new TaggedValue<>(267, "key_unknown"));
        EventBus.getDefault().post(new TaggedValue<>(266, "key_main_entry_speedup"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
