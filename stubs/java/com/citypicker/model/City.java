/*
 * Stand-in for the city picker module's City (a sibling module not in this repository): a chosen city; its
 * text is its name.
 */
package com.citypicker.model;

import java.io.Serializable;

public class City implements Serializable {

    private final String name;

    public City(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
