/*
 * Holds a public reference to a controls view and nothing else.
 */
package com.appx.core.youtube;

import android.view.View;

/** The YouTube player view; its controls hide by themselves (DispatchRunnable kind 18). */
public class YTubePlayerView {
    public View controls;
}
