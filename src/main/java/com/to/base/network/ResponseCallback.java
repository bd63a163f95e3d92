package com.to.base.network;

public interface ResponseCallback<T> {

    void onSuccess(T data);

    void onFailure(String error);
}
