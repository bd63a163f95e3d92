package lib.core.withdraw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the pages of a CarouselView: one line of text per page, shown in the first TextView of
 * the item layout, or in a plain TextView when no layout is given.
 */
public class CarouselAdapter {
    private final List<String> texts;
    @LayoutRes
    private final int itemLayout;

    public CarouselAdapter(List<String> texts) {
        this(texts, 0);
    }

    public CarouselAdapter(List<String> texts, @LayoutRes int itemLayout) {
        this.texts = texts == null ? new ArrayList<>() : texts;
        this.itemLayout = itemLayout;
    }

    public int getCount() {
        return texts.size();
    }

    public View getView(int position, Context context, ViewGroup parent) {
        String text = texts.get(position);
        if (itemLayout != 0) {
            View itemView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
            TextView textView = findTextView(itemView);
            if (textView != null) {
                textView.setText(text);
            }
            return itemView;
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        return textView;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
