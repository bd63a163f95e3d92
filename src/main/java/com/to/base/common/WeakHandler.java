package com.to.base.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有接收者的主线程 Handler，避免 Activity 泄漏
 */
public class WeakHandler extends Handler {
    private final WeakReference<MessageListener> listenerRef;

    public interface MessageListener {
        void handleMsg(Message msg);
    }

    public WeakHandler(MessageListener listener) {
        super(Looper.getMainLooper());
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null) {
            listener.handleMsg(msg);
        }
    }
}
