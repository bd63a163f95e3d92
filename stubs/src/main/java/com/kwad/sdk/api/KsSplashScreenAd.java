// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: a splash whose fragment
// shows a placeholder view; a tap reports a click, "Skip" a skip, and after 5 s the show ends.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class KsSplashScreenAd {
    private static final long SHOW_MILLIS = 5000;
    private final long posId;
    private boolean shown;

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onAdDismissed();

        void onAdRendered();

        void onAdPlayEnd();
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        shown = true;
        return new SplashFragment(posId, listener);
    }

    public static class SplashFragment extends Fragment {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final long posId;
        private final SplashScreenAdInteractionListener listener;
        private boolean ended;

        public SplashFragment() {
            this(0, null);
        }

        SplashFragment(long posId, SplashScreenAdInteractionListener listener) {
            this.posId = posId;
            this.listener = listener;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            LinearLayout view = new LinearLayout(inflater.getContext());
            view.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(inflater.getContext());
            text.setText("Ad placeholder (Kuaishou splash " + posId + ")");
            text.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            TextView skip = new TextView(inflater.getContext());
            skip.setText("Skip");
            skip.setOnClickListener(v -> end(true));
            view.addView(text);
            view.addView(skip);
            return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            if (listener != null) {
                listener.onAdRendered();
                listener.onAdShowStart();
            }
            handler.postDelayed(() -> end(false), SHOW_MILLIS);
        }

        private void end(boolean skipped) {
            if (ended || listener == null) return;
            ended = true;
            if (skipped) {
                listener.onSkippedAd();
            } else {
                listener.onAdPlayEnd();
                listener.onAdShowEnd();
            }
        }
    }
}
