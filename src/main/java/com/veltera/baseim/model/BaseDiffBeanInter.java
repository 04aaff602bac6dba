/*
 * Supplies a unique id and a content key for comparing items.
 */
package com.veltera.baseim.model;

public interface BaseDiffBeanInter {

    /**
     * 获得唯一的ID
     *
     */
    String getDiffId();

    /**
     * 获得内容的唯一编码
     *
     */
    String getDiffContent();
}
