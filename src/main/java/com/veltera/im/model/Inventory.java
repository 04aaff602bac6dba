package com.veltera.im.model;

/**
 * Element type of a list that is declared but never filled.
 */
public class Inventory {
}
