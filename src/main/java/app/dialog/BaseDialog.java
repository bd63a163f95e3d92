/*
 * Base for plain Android dialogs, where subclasses supply a layout and may override hook methods.
 * onCreate sets the content view and then applies window size, dim, gravity, a transparent
 * background and an optional animation. It then sets outside-touch cancelling and optional
 * back-key blocking. The hooks are read only in onCreate, so they must return their final values
 * before the dialog is first created.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class BaseDialog extends Dialog {
    private static final float DEFAULT_DIM_AMOUNT = 0.6F;

    private Context context;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Casts the constructor's context, so it throws ClassCastException if the dialog was built
     * with a non-Activity context.
     */
    public Activity getActivity() {
        return (Activity) context;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected boolean isBackKeyBlocked() {
        return false;
    }

    protected float getDimAmount() {
        return DEFAULT_DIM_AMOUNT;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getWidth();
            params.height = getHeight();
            params.dimAmount = getDimAmount();
            params.gravity = getGravity();
            window.setAttributes(params);

            // A style id of 0 or below means no custom animation; the default getAnimationStyle
            // returns 0.
            if (getAnimationStyle() > 0) {
                window.setWindowAnimations(getAnimationStyle());
            }

        }
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());

        if (isBackKeyBlocked()) {
            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for the BACK press-down consumes it, so back does not cancel
                    // the dialog. All other keys and actions return false and get normal handling.
                    return keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_DOWN;
                }
            });
        }
    }


    protected int getAnimationStyle() {
        return 0;
    }

}
