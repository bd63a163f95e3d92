package com.to.base.network2;

import java.util.List;

public interface ListCallback<T> {

    /**
     * 如果访问成功，且已解析到数据，调用此方法返回结果
     *
     * @param result 数据集
     */
    void onSuccess(List<T> result);

    /**
     * 如果访问失败，调用此方法
     *
     * @param code 错误代码
     * @param errMsg 错误信息
     */
    void onFailure(int code, String errMsg);
}
