/*
 * Holds the name of one top-gaining share.
 */
package com.appx.core.model;

/** A top-gaining share. */
public class TopGainerX {
    public String name;
}
