// Stand-in for the Weibo SDK message (com.sina.weibo.sdk.api), which no registry serves together
// with WbShareHandler: text, image and web page of one share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
