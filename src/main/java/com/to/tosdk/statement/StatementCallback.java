package com.to.tosdk.statement;

/**
 * 用户协议回调接口
 */
public interface StatementCallback {

    /**
     * 同意协议
     *
     * @param isPageAgreed 是否是协议页面上的同意
     */
    void onAgreed(boolean isPageAgreed);

    /**
     * 不同意协议
     */
    void onDisagreed();

    /**
     * Relayed by the dialog wrapper in AppStatementHelper to its pending and per-call callbacks.
     */
    void onDismissed();

    /**
     * 挽留弹窗中点击关闭
     */
    void onClosed();

    /**
     * 用户协议弹窗show, 每show一次回调一次
     */
    void onShown();

}
