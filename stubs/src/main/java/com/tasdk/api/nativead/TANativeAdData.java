// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: the material of a native ad,
// made from the request since no ad server answers.
package com.tasdk.api.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

public class TANativeAdData {
    private final String slotId;

    public TANativeAdData(String slotId) {
        this.slotId = slotId;
    }

    public String getTitle() {
        return "Ad placeholder";
    }

    public String getDescription() {
        return "TA native ad " + slotId;
    }

    public String getButtonText() {
        return "Open";
    }

    public String getIconUrl() {
        return null;
    }

    public String getAdImageUrl() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public View getAdMediaView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad placeholder (TA native " + slotId + ")");
        return view;
    }
}
