package com.anythink.core.api;

import java.util.UUID;

/**
 * Stand-in for the TopOn ad SDK's record of one shown ad; each show gets a new id.
 */
public class ATAdInfo {
    private final String showId = UUID.randomUUID().toString();

    public String getShowId() {
        return showId;
    }

    public double getEcpm() {
        return 0;
    }

    public int getNetworkFirmId() {
        return 0;
    }
}
