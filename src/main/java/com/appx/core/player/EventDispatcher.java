/*
 * Holds one Player, set by the constructor, through which its PlayerListener objects and an
 * underlying instance object can be reached.
 */
package com.appx.core.player;

import com.appx.core.player.listener.PlayerListener;

/** Hands the player to each of its listeners (DispatchRunnable kind 26). */
public final class EventDispatcher {
    public final Player player;

    public interface Player {
        Iterable<PlayerListener> getListeners();

        Object getInstance();
    }

    public EventDispatcher(Player player) {
        this.player = player;
    }
}
