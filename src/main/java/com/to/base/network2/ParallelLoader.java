/*
 * Starts several data sources at once and merges their separate callbacks into one ListCallback.
 * load gives each ResultListener its own ResultCallback. A success appends its data to a shared
 * list and a failure only counts, both under this object's lock. When the finished count reaches
 * the source count, the list goes to onSuccess, or to onFailure if nothing succeeded. Items are in
 * completion order, not source order.
 */
package com.to.base.network2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Description:
 * 同步多个异步回调数据的工具类，和DataSource配合使用：DataSource提供数据源的访问定义，
 * ParallelLoader在所有数据源都回调结束后，统一回调结果。
 * </p>
 */

public class ParallelLoader<T> {

    //结果集
    private List<T> results = new ArrayList<>();
    //数据源集
    private List<ResultListener> sources = new ArrayList<>();
    //数据源的总数
    private int total;
    //已回调结束的数据源数量，等于数据源总数时开始回调
    private int finishedCount;
    //总的数据回调
    private ListCallback<T> callback;

    /**
     * @param dataSources 数据源的可变参数数组
     */
    public ParallelLoader(ResultListener... dataSources) {
        // total is fixed here. With zero sources, load starts no callbacks, so neither result
        // method is ever called.
        total = dataSources.length;
        Collections.addAll(sources, dataSources);
    }


    /**
     * 加载数据
     *
     * @param listCallback 数据回调，返回的是List<T>集合
     */
    public void load(ListCallback listCallback) {
        callback = listCallback;
        for (int i = 0; i < sources.size(); i++) {
            sources.get(i).onResult(new ResultCallback<T>() {
                @Override
                public void onSuccess(int code, T data) {
                    addResult(data);
                }

                @Override
                public void onFailure(int code, String errMsg) {
                    handleFailure(code, errMsg);
                }
            });
        }
    }

    //数据回调
    private synchronized void addResult(T result) {
        finishedCount += 1;
        results.add(result);
        // Only the callback that finishes last delivers the list, on that callback's thread and
        // while holding the lock.
        if (finishedCount == total) {
            if (callback != null) {
                callback.onSuccess(results);
            }
        }
    }

    //失败回调：最后一个数据源结束时，有数据则回调成功，否则回调失败
    private synchronized void handleFailure(int code, String errorMessage) {
        finishedCount += 1;
        if (finishedCount == total) {
            if (callback != null) {
                // Example: with three sources, two successes followed by a final failure still
                // give onSuccess with two items. onFailure fires only when all three fail, and it
                // carries the last failure's code and message.
                if (!results.isEmpty()) {
                    callback.onSuccess(results);
                } else {
                    callback.onFailure(code, errorMessage);
                }
            }
        }
    }
}
