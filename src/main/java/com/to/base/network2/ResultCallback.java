package com.to.base.network2;

/**
 * <p>
 * Description:
 * 网络请求回调的接口
 * </p>
 */

public interface ResultCallback<T> {

    /**
     * 如果请求成功，调用此方法
     *
     * @param code 返回码
     * @param data 响应数据
     */
    void onSuccess(int code, T data);

    /**
     * 如果请求失败，调用此方法
     *
     * @param code   返回码
     * @param errMsg 错误信息
     */
    void onFailure(int code, String errMsg);
}
