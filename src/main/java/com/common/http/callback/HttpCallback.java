package com.common.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Answers of one request, delivered on the main thread. The data type is read from the anonymous
 * subclass's type argument, so new HttpCallback&lt;List&lt;X&gt;&gt;() {} parses a list of X.
 */
public abstract class HttpCallback<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onError(int code, Throwable e);

    public abstract void onSuccess(T t);
}
