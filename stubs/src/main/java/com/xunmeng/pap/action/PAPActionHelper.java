// Stand-in for Pinduoduo's PAPActionHelper (com.xunmeng.pap.action, attribution): keeps the events
// it is given in EVENTS instead of sending them.
package com.xunmeng.pap.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PAPActionHelper {

    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void onEventRegister(int type, boolean isSuccess) {
        EVENTS.add("register type=" + type + " success=" + isSuccess);
    }

    public static void onEventOrderWay(int type, long amount, boolean isSuccess) {
        EVENTS.add("order type=" + type + " amount=" + amount + " success=" + isSuccess);
    }
}
