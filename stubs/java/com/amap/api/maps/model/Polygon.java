/*
 * Stand-in for the AMap SDK's Polygon (the served jar loads native code that cannot run here): a polygon added
 * to the map.
 */
package com.amap.api.maps.model;

public final class Polygon {
}
