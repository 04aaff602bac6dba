/*
 * Reads the body as text, then turns it into the type argument the subclass declares by passing it
 * to the injected serializer. When that type is String, the raw text is returned unchanged.
 */
package com.misarex.callbacks;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * 把返回的 json 转成子类声明的泛型类型 T。
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    private final IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // Takes T from the direct superclass, so a subclass must name the type. For example, new
        // GenericsCallback<Article>(s){...} yields Article.class.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (entityClass == String.class) {
            return (T) string;
        }
        return mGenericsSerializator.transform(string, entityClass);
    }
}
