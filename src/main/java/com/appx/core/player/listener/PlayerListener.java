/*
 * Single-method callback that takes the player as a plain Object.
 */
package com.appx.core.player.listener;

/** Told of the player's events. */
public interface PlayerListener {
    void onEvent(Object player);
}
