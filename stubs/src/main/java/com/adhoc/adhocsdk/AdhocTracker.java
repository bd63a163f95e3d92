// Stand-in for AdHoc's AdhocTracker (com.adhoc.adhocsdk, A/B-test metrics): keeps the metrics it is
// given in EVENTS instead of sending them.
package com.adhoc.adhocsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdhocTracker {

    /** One entry per metric: "name=value". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void track(String metric, Number value) {
        EVENTS.add(metric + "=" + value);
    }
}
