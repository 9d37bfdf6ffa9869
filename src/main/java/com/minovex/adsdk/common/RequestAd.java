package com.minovex.adsdk.common;

import java.util.HashMap;
import java.util.Map;

/**
 * One request of the host for one unit: the unit id, the id of this request and its extras.
 */
public class RequestAd {
    private final String unitId;
    private final String adRequestId;
    private final Map<String, Object> extras;

    public RequestAd(String unitId, String adRequestId, Map<String, Object> extras) {
        this.unitId = unitId;
        this.adRequestId = adRequestId;
        this.extras = extras == null ? new HashMap<>() : extras;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getAdRequestId() {
        return adRequestId;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
