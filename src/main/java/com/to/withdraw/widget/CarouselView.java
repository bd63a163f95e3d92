/*
 * A ViewFlipper whose pages come from a CarouselAdapter and whose in and out animations are chosen
 * by a direction attribute. The constructor keeps any animations that the ViewFlipper already
 * picked up from XML; only when one of them is missing does it load a matching in/out pair from
 * mv_direction. setAdapter must be called to add pages, and every call rebuilds all of them from
 * the adapter.
 */
package com.to.withdraw.widget;

import lib.core.withdraw.adapter.CarouselAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.to.tosdk.R;

public class CarouselView extends ViewFlipper {

    private final String TAG = CarouselView.class.getSimpleName();

    /**
     * The array order matches the enum order and the integer values of mv_direction, so the
     * attribute value indexes it directly; for example, 2 selects RIGHT_TO_LEFT.
     */
    private final Direction[] DIRECTIONS =
            new Direction[] {
                    Direction.LEFT_TO_RIGHT,
                    Direction.TOP_TO_BOTTOM,
                    Direction.RIGHT_TO_LEFT,
                    Direction.BOTTOM_TO_TOP};

    private Direction direction;

    private CarouselAdapter adapter;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CarouselView);
        Animation inAnimation = getInAnimation();
        Animation outAnimation = getOutAnimation();
        // If either animation is missing, both are replaced, so an in animation set alone in XML
        // does not survive.
        if (inAnimation == null || outAnimation == null) {
            // With no mv_direction attribute the index defaults to 0, which is LEFT_TO_RIGHT.
            int ordinal = typedArray.getInt(R.styleable.CarouselView_mv_direction, 0);
            direction = DIRECTIONS[ordinal];

            // Each case pairs an entering animation from one side with an exiting animation toward
            // the opposite side.
            switch (direction) {
                case TOP_TO_BOTTOM:
                    inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_top_in);
                    outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_bottom_out);
                    break;
                case BOTTOM_TO_TOP:
                    inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_bottom_in);
                    outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_top_out);
                    break;
                case RIGHT_TO_LEFT:
                    inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_right_in);
                    outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_left_out);
                    break;
                case LEFT_TO_RIGHT:
                default:
                    inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_left_in);
                    outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_right_out);
                    break;
            }
        }

        // The TypedArray is recycled only after the direction has been read, and before the chosen
        // animations are installed.
        typedArray.recycle();

        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    private void populateViews() {
        // Existing pages are cleared first, so a new adapter replaces the old pages instead of
        // adding to them.
        removeAllViews();
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        int size = this.adapter.getCount();
        for (int i = 0; i < size; i++) {
            // Every page is added at MATCH_PARENT in both directions, so each one fills the
            // flipper while it is shown.
            View pageView = this.adapter.getView(i, getContext(), this);
            addView(pageView, layoutParams);
        }
    }

    public void setAdapter(CarouselAdapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException("CarouselView's adapter must not be null!");
        }
        this.adapter = adapter;
        populateViews();
    }

    public enum Direction {
        LEFT_TO_RIGHT,
        TOP_TO_BOTTOM,
        RIGHT_TO_LEFT,
        BOTTOM_TO_TOP
    }
}
