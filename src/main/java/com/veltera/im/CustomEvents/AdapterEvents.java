package com.veltera.im.CustomEvents;

/**
 * Tells an activity or fragment which item of an adapter or dialog was clicked.
 */
public interface AdapterEvents {

    void Click(Object object);
}
