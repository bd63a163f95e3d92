/*
 * A DialogFragment base that queues dialogs per FragmentManager, so only one of these dialogs
 * shows at a time for a manager. Static maps keyed by the manager's hashCode track the active
 * dialog and a FIFO of waiting ones. showDialog calls showOrQueue, which either commits the
 * fragment or appends it to the queue. onDismiss clears the active entry and shows the next queued
 * dialog. Window attributes from the subclass hooks are applied in onStart, once the dialog window
 * exists.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.LinkedList;

public abstract class BaseDialogFragment extends DialogFragment {
  public static final float DEFAULT_DIM_AMOUNT = 0.6F;
  public Activity activity;
  /**
   * The tag is the simple class name, so every instance of a subclass shares it, and showOrQueue
   * returns an already-added instance instead of adding a second.
   */
  public final String tag = this.getClass().getSimpleName();
  /**
   * Set by showOrQueue; onDismiss uses it to find this manager's entries in the static maps.
   */
  private int managerHash;

  /**
   * Keyed by FragmentManager hashCode. Entries outlive individual fragments until onDismiss
   * removes them.
   */
  private static HashMap<Integer, LinkedList<BaseDialogFragment>> PENDING_QUEUES = new HashMap<>();
  private static HashMap<Integer, BaseDialogFragment> ACTIVE_FRAGMENTS = new HashMap<>();

  protected abstract int getLayoutRes();

  protected boolean isBackKeyBlocked() {
    return false;
  }

  /**
   * Routes every dismiss through the state-loss-tolerant variant, so dismissing after the host
   * saved its state does not throw.
   */
  @Override
  public void dismiss() {
    dismissAllowingStateLoss();
  }

  public BaseDialogFragment showDialog(FragmentManager fragmentManager) {
    return showOrQueue(fragmentManager, true);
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
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Activity) {
      activity = (Activity) context;
    }
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The title feature has to be requested before the dialog's content is set, which is why this
    // happens here rather than in onStart.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    View view = inflater.inflate(getLayoutRes(), container, false);
    if (isBackKeyBlocked()) {
      getDialog()
          .setOnKeyListener(
              new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                  return keyCode == KeyEvent.KEYCODE_BACK
                      && event.getAction() == KeyEvent.ACTION_DOWN;
                }
              });
    }
    return view;
  }

  /**
   * Runs from onStart, after the dialog and its window exist. The null checks cover a fragment
   * shown without a dialog.
   */
  private void applyWindowAttributes() {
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

        if (getAnimationStyle() > 0) {
          window.setWindowAnimations(getAnimationStyle());
        }
      }
      dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
    }
  }

  protected int getAnimationStyle() {
    return 0;
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    // Clears the active slot first, so a later showOrQueue for this manager is not queued behind a
    // dialog that is already gone.
    ACTIVE_FRAGMENTS.remove(managerHash);

    FragmentManager manager = getFragmentManager();
    // If the manager is gone or destroyed, its whole pending queue is dropped rather than shown.
    if (manager == null || manager.isDestroyed()) {
      PENDING_QUEUES.remove(managerHash);
      return;
    }

    LinkedList<BaseDialogFragment> pending = PENDING_QUEUES.get(managerHash);
    if (pending != null && !pending.isEmpty()) {
      // Only one queued dialog is shown per dismissal, with shouldQueue false, and it becomes
      // active. Example: A is active and B, C are queued; dismissing A shows B, and dismissing B
      // shows C.
      BaseDialogFragment next = pending.poll();
      if (next != null) {
        next.showOrQueue(manager, false);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    applyWindowAttributes();
  }

  public BaseDialogFragment showOrQueue(FragmentManager fragmentManager, boolean shouldQueue) {
    try {
      managerHash = fragmentManager.hashCode();

      // Flushing pending transactions lets findFragmentByTag and isAdded see fragments from
      // commits that have not yet run.
      fragmentManager.executePendingTransactions();
      Fragment existingFragment = fragmentManager.findFragmentByTag(tag);

      // Returns the existing fragment rather than this, so the caller's new instance is never
      // added.
      if (existingFragment != null && existingFragment.isAdded()) {
        return (BaseDialogFragment) existingFragment;
      }

      boolean shouldShowNow = true;
      BaseDialogFragment activeDialog = ACTIVE_FRAGMENTS.get(managerHash);
      // 只有当activeDialog不为null且还在显示时，才需要排队
      if (shouldQueue && activeDialog != null && activeDialog.isAdded()) {
        shouldShowNow = false;
        LinkedList<BaseDialogFragment> queue = PENDING_QUEUES.get(managerHash);
        if (queue == null) {
          queue = new LinkedList<>();
          PENDING_QUEUES.put(managerHash, queue);
        }
        // This instance is still returned to the caller, although it is not added yet.
        queue.add(this);
      }

      if (shouldShowNow) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();

        // A later showOrQueue for this manager first runs executePendingTransactions, so this
        // fragment counts as added there and the later dialog queues.
        ACTIVE_FRAGMENTS.put(managerHash, this);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return this;
  }
}
