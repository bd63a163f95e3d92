// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: the base of the SDK's own video activities (the stand-in opens none).
package com.bytedance.sdk.openadsdk.activity.base;

import android.app.Activity;

public class TTBaseVideoActivity extends Activity {
}
