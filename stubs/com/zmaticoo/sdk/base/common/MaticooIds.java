/* Stand-in for the Maticoo ad SDK (served by no registry here): the ids an ad callback names. */
package com.zmaticoo.sdk.base.common;

public class MaticooIds {
    private final String placementId;

    public MaticooIds(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
