package com.veltera.im.model;

/**
 * Element type of a member list that is declared but never filled.
 */
public class User {
}
