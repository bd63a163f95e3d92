/*
 * Sets a custom typeface on a TextView from an integer font type read out of its FontTextView
 * styleable attributes. The one- and two-argument constructors chain to the three-argument one, so
 * every inflation path ends in applyFont. applyFont can also be called later to switch the font.
 */
package com.aldenex.wifimaster.ve.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.Flags;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.core.state.StateTracker;
import com.aldenex.wifimaster.executor.TypefaceCache;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.ve.fragment.main.MainHelper;

public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FontTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.FontTextView);
        // Index 0 is the first attribute in the FontTextView styleable. When the attribute is
        // absent the value is 0, which leaves the default typeface in place.
        int fontType = attributes.getInteger(0, 0);
        // The value is already copied into a local int, so recycling the array before applyFont is
        // fine.
        attributes.recycle();
        applyFont(context, fontType);
    }

    //添加自定义字体
    public void applyFont(Context context, int fontType) {
        // Zero or negative types are ignored, and a null result from TypefaceCache keeps whatever
        // typeface the view already has.
        if (fontType > 0) {
            Typeface typeface = TypefaceCache.loadTypeface(context, fontType);
            if (Flags.enabled) {
                StateTracker.refresh();
                ServiceHelper.start();
            }
            if (typeface != null) {
                setTypeface(typeface);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.tools.runtime.RuntimeHelper.init();
                    MainHelper.setup();
                    com.aldenex.wifimaster.AppProbe.ping();
                    com.aldenex.wifimaster.core.CoreHelper.init();
                }
            }
        }
    }
}
