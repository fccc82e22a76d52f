package com.anythink.core.api;

/**
 * Stand-in for the TopOn ad SDK's ad status: whether a loaded ad waits to be shown.
 */
public class ATAdStatusInfo {
    private final boolean ready;

    public ATAdStatusInfo(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
