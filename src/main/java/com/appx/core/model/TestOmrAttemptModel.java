/*
 * Holds whether one OMR attempt is completed; getCompleted returns it.
 */
package com.appx.core.model;

/** An attempt of an OMR test. */
public class TestOmrAttemptModel {
    public boolean completed;

    public boolean getCompleted() { return completed; }
}
