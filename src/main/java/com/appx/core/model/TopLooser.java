/*
 * Holds the name of one top-losing share.
 */
package com.appx.core.model;

/** A top-losing share. */
public class TopLooser {
    public String name;
}
