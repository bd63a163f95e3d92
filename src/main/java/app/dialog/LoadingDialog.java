/*
 * A loading indicator dialog. showLoading builds one and passes it through the base-class queue,
 * so it waits while another of these dialogs shows for that manager. Tapping outside does not
 * close it.
 */
package app.dialog;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.to.tosdk.R;

public class LoadingDialog extends BaseDialogFragment {

  @Override
  protected int getLayoutRes() {
    return R.layout.to_dialog_loading_layout;
  }

  public static LoadingDialog showLoading(FragmentManager fragmentManager) {
    LoadingDialog dialog = new LoadingDialog();
    // The new instance is returned even when showDialog found an already-added LoadingDialog with
    // the same tag and skipped adding this one.
    dialog.showDialog(fragmentManager);
    return dialog;
  }

  @Override
  protected boolean isCanceledOnTouchOutside() {
    return false;
  }

  @Override
  public int getWidth() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override
  public int getHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }
}
