// Stand-in for the WeChat SDK message (com.tencent.mm.sdk.openapi), which no registry serves:
// title, description, thumbnail bytes and the shared object.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
    }
}
