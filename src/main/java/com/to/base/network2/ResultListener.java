/*
 * Single-method callback that is handed a ResultCallback with the same type parameter T.
 */
package com.to.base.network2;

public interface ResultListener<T> {
    void onResult(ResultCallback<T> resultCallback);
}
