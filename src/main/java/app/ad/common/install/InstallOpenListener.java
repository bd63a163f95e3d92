/*
 * Result codes and callbacks for the install/open dialog; the RESULT_APP_ constants alias the
 * dialog codes 1 and 2.
 */
package app.ad.common.install;

public interface InstallOpenListener {
    // 显示结果
    int RESULT_DIALOG_OPEN = 1;
    int RESULT_DIALOG_INSTALL = 1 << 1;
    int RESULT_APP_OPEN = RESULT_DIALOG_OPEN;
    int RESULT_APP_INSTALL = RESULT_DIALOG_INSTALL;
    int RESULT_NONE = 0;

    void onDialogFinished(int result);

    void onDialogClicked(int button);
}
