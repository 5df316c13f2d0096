package com.anythink.core.api;

/** Stand-in for TopOn's ATAdInfo: the unit an event came from. */
public class ATAdInfo {
    private final String unitId;

    public ATAdInfo(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{unitId=" + unitId + "}";
    }
}
