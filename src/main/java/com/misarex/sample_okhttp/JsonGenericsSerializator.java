/*
 * Implements IGenericsSerializator with one Gson instance kept for the object's life. It converts
 * JSON text straight into the requested class.
 */
package com.misarex.sample_okhttp;

import com.google.gson.Gson;
import com.misarex.callbacks.IGenericsSerializator;

public class JsonGenericsSerializator implements IGenericsSerializator {
    private final Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
