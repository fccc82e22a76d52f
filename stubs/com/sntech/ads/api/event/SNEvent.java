package com.sntech.ads.api.event;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the sntech ad event SDK's names of the network and ad behind a TopOn ad.
 */
public class SNEvent {
    public static String getTopOnRealAdPlatform(int networkFirmId) {
        return "network_" + networkFirmId;
    }

    public static String getTopOnRealAdId(ATAdInfo entity) {
        return entity.getShowId();
    }
}
