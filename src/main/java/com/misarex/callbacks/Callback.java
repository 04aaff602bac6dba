/*
 * Base of the request callbacks. RequestCall.execute runs onBefore, then parseNetworkResponse on
 * the OkHttp thread, then onResponse or onError, and onAfter last. onBefore, onAfter and
 * inProgress do nothing unless a subclass overrides them.
 */
package com.misarex.callbacks;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求回调。parseNetworkResponse 在工作线程执行，其余方法在主线程执行。
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
