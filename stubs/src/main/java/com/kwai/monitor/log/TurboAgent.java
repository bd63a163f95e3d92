// Stand-in for Kuaishou's TurboAgent (com.kwai.monitor.log, attribution): keeps the events it is
// given in EVENTS instead of sending them.
package com.kwai.monitor.log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TurboAgent {

    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private static volatile TurboConfig config;

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
    }

    public static TurboConfig getConfig() {
        return config;
    }

    public static void onAppActive() {
        EVENTS.add("app_active");
    }

    public static void onNextDayStay() {
        EVENTS.add("next_day_stay");
    }

    public static void onRegister() {
        EVENTS.add("register");
    }

    public static void onGameWatchRewardVideo() {
        EVENTS.add("game_watch_reward_video");
    }
}
