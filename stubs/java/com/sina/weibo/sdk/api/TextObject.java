// Stand-in for the Weibo SDK text object (com.sina.weibo.sdk.api), which no registry serves
// together with WbShareHandler.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
