/*
 * Dialog fragment base that styles its window from overridable getters and shows dialogs one at a
 * time per FragmentManager. Two static maps, keyed by the manager's hashCode, hold the dialog
 * currently showing and a FIFO queue of waiting dialogs. show() adds this dialog directly, or
 * enqueues it if another dialog is showing under the same manager. onDismiss clears the showing
 * slot and shows the next queued dialog without queuing it again. Views are bound with ButterKnife
 * in onCreateView, and window params are applied in onStart.
 */
package com.lib.common.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.LinkedList;

public abstract class BaseDialogFragment extends DialogFragment {

    public static final float DEFAULT_DIM_AMOUNT = 0.6f;
    /**
     * Static, so the queues outlive single dialogs; entries are removed only in onDismiss.
     */
    private static HashMap<Integer, LinkedList<BaseDialogFragment>> pendingQueues = new HashMap<>();
    private static HashMap<Integer, BaseDialogFragment> showingDialogs = new HashMap<>();
    /**
     * hashCode of the manager last passed to showOrQueue; it links this dialog to its entries in
     * both maps.
     */
    private int managerKey;
    /**
     * Used as the fragment tag, so showOrQueue treats two instances of the same class under one
     * manager as the same dialog.
     */
    public final String tag = getClass().getSimpleName();

    private Unbinder unbinder;

    /**
     * 获取宽度
     * 默认wrap_content
     */
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    /**
     * 获取高度
     * 默认自己适应包裹view的内容
     */
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 获取蒙层的透明度
     * 默认0.6
     */
    protected float getDimAmount() {
        return DEFAULT_DIM_AMOUNT;
    }

    /**
     * 获取窗口对齐方式
     * 默认居中
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 是否拦截返回事件
     */
    protected boolean interceptBackKey() {
        return false;
    }

    protected int getAnimationStyle() {
        return 0;
    }

    protected abstract int getLayoutId();

    /**
     * 查找view
     */
    protected void initViews(View view) {

    }

    /**
     * 是否可以被点击外部消失
     * 默认可以
     */
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    private void applyWindowParams() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = getWidth();
                params.height = getHeight();
                params.dimAmount = getDimAmount();
                params.gravity = getGravity();
                window.setAttributes(params);

                // Only a positive style id is applied; the default of 0 leaves the window
                // animations unchanged.
                if (getAnimationStyle() > 0) {
                    window.setWindowAnimations(getAnimationStyle());
                }
            }
            dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        }
    }


    @Override
    public void dismiss() {
        // Always allows state loss, so dismissing after onSaveInstanceState does not throw.
        dismissAllowingStateLoss();
    }

    public BaseDialogFragment show(FragmentManager fragmentManager) {
        return showOrQueue(fragmentManager, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // Removes the title bar; this must happen before the dialog content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
            initViews(view);
            onViewReady();
        }
        if (interceptBackKey()) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes back presses so the dialog stays open, while all
                    // other keys pass through.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    return false;
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    //view准备完成回调
    protected void onViewReady() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showingDialogs.remove(managerKey);
        FragmentManager manager = getFragmentManager();
        // Without a live manager the waiting dialogs can never be shown, so the whole queue for
        // this key is dropped.
        if (manager == null || manager.isDestroyed()) {
            pendingQueues.remove(managerKey);
            return;
        }
        LinkedList<BaseDialogFragment> pendingTasks = pendingQueues.get(managerKey);
        if (pendingTasks != null && !pendingTasks.isEmpty()) {
            BaseDialogFragment pending = pendingTasks.poll();
            if (pending != null) {
                // needQueue is false so the polled dialog is added directly instead of being
                // queued again.
                pending.showOrQueue(manager, false);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied here because the dialog and its window exist by onStart.
        applyWindowParams();
    }

    public BaseDialogFragment showOrQueue(FragmentManager fragmentManager, boolean needQueue) {
        try {
            managerKey = fragmentManager.hashCode();
            // Pending transactions run first so that a dialog committed just before is found by
            // its tag.
            fragmentManager.executePendingTransactions();
            Fragment oldFragment = fragmentManager.findFragmentByTag(tag);
            // For example, two show calls on two instances of one class return the already added
            // instance, and the second instance is not queued.
            if (oldFragment != null && oldFragment.isAdded()) {
                return (BaseDialogFragment) oldFragment;
            }
            boolean directShow = true;
            if (needQueue) {
                BaseDialogFragment showingDialog = showingDialogs.get(managerKey);
                // The isAdded check ignores a stale entry whose dialog is no longer attached; in
                // that case this dialog is shown directly.
                if (showingDialog != null && showingDialog.isAdded()) {
                    directShow = false;
                    LinkedList<BaseDialogFragment> pendingTasks = pendingQueues.get(managerKey);
                    if (pendingTasks == null) {
                        pendingTasks = new LinkedList<>();
                        pendingQueues.put(managerKey, pendingTasks);
                    }
                    pendingTasks.add(this);
                }
            }
            if (directShow) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                // Recorded as showing only when it is actually added; a queued dialog is recorded
                // later, when it is polled and shown.
                showingDialogs.put(managerKey, this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this;
    }
}
