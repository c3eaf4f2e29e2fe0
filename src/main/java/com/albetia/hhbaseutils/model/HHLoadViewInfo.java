package com.albetia.hhbaseutils.model;

/**
 * Default content of one load-state view: an image (0 for none) and a text (null keeps the
 * built-in text). Supplied per state by BaseApplication.createLoadViewInfos().
 */
public class HHLoadViewInfo {
    public int imageRes;
    public String text;

    public HHLoadViewInfo(int imageRes, String text) {
        this.imageRes = imageRes;
        this.text = text;
    }
}
