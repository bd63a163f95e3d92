package com.to.tosdk.quit;

import androidx.fragment.app.FragmentManager;

public class QuitPopupHelper {
    public static QuitPopupCallback callback;

    public static void show(FragmentManager fragmentManager, String adSceneId,
                            QuitPopupCallback callback) {
        // Stored statically before the dialog appears. A new show() replaces any pending callback,
        // and the dialog nulls it after one click.
        QuitPopupHelper.callback = callback;
        QuitPopupDialog.showWithScene(fragmentManager, adSceneId);
    }
}
