// Stand-in for the Weibo SDK web-page object (com.sina.weibo.sdk.api), which no registry serves
// together with WbShareHandler.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
