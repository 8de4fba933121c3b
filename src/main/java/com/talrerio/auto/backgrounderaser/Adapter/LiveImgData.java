/*
 * Carries one image address, read through getUrl; the empty constructor leaves url null.
 */
package com.talrerio.auto.backgrounderaser.Adapter;

/**
 * One online image, as stored under "ImageDatabase": its address.
 */
public class LiveImgData {
    private String url;

    public LiveImgData() {
    }

    public String getUrl() {
        return url;
    }
}
