/*
 * Lists the networks that have adapters, each with the lowercase key that getName returns, so BIGO
 * gives "bigo".
 */
package com.minovex.adsdk.common;

/**
 * The ad networks that have adapters.
 */
public enum Platform {
    MATICOO("maticoo"),
    INMOBI("inmobi"),
    BIDMACHINE("bidmachine"),
    BIGO("bigo");

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
