// Stand-in for the Weibo SDK shared-object base (com.sina.weibo.sdk.api), which no registry serves
// together with WbShareHandler: title, description, link and thumbnail bytes.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public byte[] thumbData;
}
