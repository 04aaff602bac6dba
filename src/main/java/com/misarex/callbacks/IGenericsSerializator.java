/*
 * Converts response text into an instance of the requested class for GenericsCallback.
 */
package com.misarex.callbacks;

public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
