/*
 * One map category of the district search: its id and its name (cateName).
 */
package com.zenmerel;

public class AMapData {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
