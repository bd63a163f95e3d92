// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: the app's renderer of a native ad.
package com.tasdk.api.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public interface TANativeAdRender {
    ViewGroup createView(Context context, TANativeAdData adData);

    View getAdView();

    TextView getTitleView();

    List<View> getClickViews();
}
