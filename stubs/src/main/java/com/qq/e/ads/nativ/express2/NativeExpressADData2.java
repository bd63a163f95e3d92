// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: a loaded express native ad; render builds a placeholder view of the requested size (a tap reports
// a click, "x" a close, being attached the exposure).
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeExpressADData2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final int width;
    private final int height;
    private AdEventListener listener;
    private View adView;

    NativeExpressADData2(Context context, String posId, int width, int height) {
        this.context = context;
        this.posId = posId;
        this.width = width;
        this.height = height;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void render() {
        LinearLayout view = new LinearLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setText("Ad placeholder (GDT express native " + posId + ")");
        text.setOnClickListener(v -> {
            if (listener != null) listener.onClick();
        });
        TextView close = new TextView(context);
        close.setText("x");
        close.setOnClickListener(v -> {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (listener != null) listener.onAdClosed();
        });
        view.addView(text);
        view.addView(close);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adView = view;
        handler.post(() -> {
            if (listener != null) listener.onRenderSuccess();
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        listener = null;
        adView = null;
    }
}
