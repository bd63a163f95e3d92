// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: the base of the SDK's own
// ad activities (the stand-in opens none).
package com.kwad.sdk.api.proxy;

import android.app.Activity;

public class BaseProxyActivity extends Activity {
}
