// Stand-in for the WeChat SDK share request (com.tencent.mm.sdk.openapi), which no registry serves:
// a message and the scene it goes to (chat or Moments).
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
