/*
 * Builds a reusable title bar by inflating a layout into this ConstraintLayout and binding its
 * title text and its left and right icons. The constructor reads the title, title colour and icon
 * resources from XML attributes, and then applies them through the same setters that callers can
 * use later. An icon is shown and made clickable only when a positive drawable resource is given.
 * Clicks go to whichever OnIconClickListener is set when the click happens, so the listener can be
 * set after construction.
 */
package com.aldenex.wifimaster.ve.widget;

import app.Flags;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.ve.fragment.main.MainHooks;

public class CommonHeaderView extends ConstraintLayout {

    /**
     * These fields are filled when ButterKnife.bind runs in the constructor, so they are null
     * before the layout is inflated and bound.
     */
    @BindView(R.id.title_ftv)
    TextView mTitleFtv;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;


    public CommonHeaderView(Context context) {
        this(context, null);
    }

    public CommonHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating must come before binding, because binding looks up the child views by id
        // inside this view.
        LayoutInflater.from(context).inflate(R.layout.view_common_header, this);
        ButterKnife.bind(this);

        // Attributes are read by index within the CommonHeaderView styleable: 0 left icon, 1 right
        // icon, 2 title, 3 title colour, with white used when no colour is given.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderView);
        String title = ta.getString(2);
        int titleColor = ta.getColor(3, Color.WHITE);
        // A missing icon attribute gives -1, which the icon setters ignore, so that icon stays as
        // the layout defines it.
        int leftIconId = ta.getResourceId(0, -1);
        int rightIconId = ta.getResourceId(1, -1);
        // The TypedArray is recycled once all values are copied out, before they are applied.
        ta.recycle();
        setLeftIcon(leftIconId);
        setRightIcon(rightIconId);
        setTitle(title);
        setTitleColor(titleColor);
    }

    /**
     * Read inside each click lambda when a click happens, so replacing or clearing it takes effect
     * for icons already set.
     */
    private OnIconClickListener iconClickListener;

    public void setOnIconClickListener(OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    /**
     * A class with empty methods rather than an interface, so a caller can override just the icon
     * it cares about.
     */
    public static class OnIconClickListener {
        public void onLeftIconClick(View v) {

        }

        public void onRightIconClick(View v) {

        }
    }

    /**
     * Only positive resource ids act: the icon is shown, given the image and wired to the
     * listener. Passing 0 or a negative id changes nothing and does not hide an icon already
     * shown.
     */
    public void setLeftIcon(@DrawableRes int drawable) {
        if (drawable > 0) {
            mIvLeft.setVisibility(VISIBLE);
            if (Flags.ENABLED) {
                com.aldenex.wifimaster.core.internal.bridge.InternalBridgeHooks.check();
                com.aldenex.wifimaster.AppProbe.check();
                PlatformProbe.reset();
                com.aldenex.wifimaster.ve.fragment.news.NewsHooks.refresh();
                com.aldenex.wifimaster.support.tools.ToolProbe.check();
            }
            mIvLeft.setImageResource(drawable);
            if (Flags.ENABLED) {
                com.aldenex.wifimaster.ve.fragment.SystemProbe.attach();
                com.aldenex.wifimaster.function.free.FreeHooks.update();
                com.hopenebula.status.PlatformProbes.report();
            }
            mIvLeft.setOnClickListener(v -> {
                if (iconClickListener != null) {
                    iconClickListener.onLeftIconClick(v);
                    if (Flags.ENABLED) {
                        Code888.method6();
                        com.aldenex.wifimaster.function.antirub.network.NetworkHooks.report();
                    }
                }
            });
            if (Flags.ENABLED) {
                com.aldenex.wifimaster.support.SupportHooks.attach();
            }
        }
    }

    /**
     * Same rules as setLeftIcon, but private, so the right icon can only come from the XML
     * attribute; callers can still reach the view through getRightIcon.
     */
    private void setRightIcon(@DrawableRes int drawable) {
        if (drawable > 0) {
            mIvRight.setVisibility(VISIBLE);
            if (Flags.ENABLED) {
                com.aldenex.wifimaster.function.free.FreeHooks.update();
            }
            mIvRight.setImageResource(drawable);
            if (Flags.ENABLED) {
                com.aldenex.wifimaster.function.statistic.StatisticHooks.reset();
                com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoHooks.reset();
                com.aldenex.wifimaster.core.helper.HelperHooks.refresh();
            }
            mIvRight.setOnClickListener(v -> {
                if (iconClickListener != null) {
                    iconClickListener.onRightIconClick(v);
                    if (Flags.ENABLED) {
                        Code888.method15();
                    }
                }
            });
            if (Flags.ENABLED) {
                com.aldenex.wifimaster.core.tools.ToolHooks.sync();
                MainHooks.update();
            }
        }
    }

    public ImageView getRightIcon() {
        return mIvRight;
    }

    public void setTitle(String title) {
        mTitleFtv.setText(title);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.function.node.route.inner.RouteHooks.refresh();
            com.aldenex.wifimaster.core.internal.bridge.InternalBridgeHooks.update();
            com.aldenex.wifimaster.core.support.SupportProbe.load();
            com.aldenex.wifimaster.AppProbe.refresh();
        }
    }

    public void setTitleColor(int color) {
        mTitleFtv.setTextColor(color);
        if (Flags.ENABLED) {
            com.aldenex.wifimaster.ve.fragment.wifi.WifiHooks.refresh();
            com.aldenex.wifimaster.function.node.NodeHooks.reset();
            com.aldenex.wifimaster.function.statistic.StatisticHooks.flush();
        }
    }
}
