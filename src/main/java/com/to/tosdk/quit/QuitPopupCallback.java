/*
 * Receives the user's choice from the quit popup, either confirm exit or cancel, each delivered at
 * most once per registered callback.
 */
package com.to.tosdk.quit;

public interface QuitPopupCallback {

    void onConfirm();

    void onCancel();
}
