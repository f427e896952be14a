package com.fenberen.http;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber that presenters pass to addSubscription. A response goes to onSuccess; any error to
 * onFailure with a code (the HTTP status, or one of the codes below) and a message; both end with
 * onFinish.
 */
public abstract class ApiCallback<M> extends Subscriber<M> {

    public static final int NETWORK_ERROR = 1001; // 无网络、连接失败或超时
    public static final int UNKNOWN_ERROR = 1002; // 其他错误
    public static final int PARSE_ERROR = 1003; // 数据解析错误

    public abstract void onSuccess(M model);

    public abstract void onFailure(int code, String msg);

    public abstract void onFinish();

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            String msg;
            if (code == 504 || code == 408) {
                msg = "网络不给力，请稍后再试";
            } else if (code >= 500) {
                msg = "服务器异常，请稍后再试";
            } else if (code == 404) {
                msg = "请求的地址不存在";
            } else {
                msg = "请求失败(" + code + ")";
            }
            onFailure(code, msg);
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof EOFException) {
            // Gson reports a reply that ends before its JSON does as an EOFException.
            onFailure(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof IOException) {
            onFailure(NETWORK_ERROR, "网络连接失败，请检查网络");
        } else {
            onFailure(UNKNOWN_ERROR, e.getMessage() == null ? "未知错误" : e.getMessage());
        }
        onFinish();
    }

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
