// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: the SDK's own ad activity (the stand-in opens none).
package com.qq.e.ads;

import android.app.Activity;

public class ADActivity extends Activity {
}
