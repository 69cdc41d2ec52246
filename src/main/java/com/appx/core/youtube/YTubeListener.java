/*
 * Holds one float progress value, which setProgress overwrites and any holder can read directly.
 */
package com.appx.core.youtube;

/** The YouTube player's progress (DispatchRunnable kind 16 resets it). */
public class YTubeListener {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
