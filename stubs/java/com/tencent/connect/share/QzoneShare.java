// Stand-in for the Tencent QQ open SDK's Qzone share type (com.tencent.connect.share), which no
// registry serves; the other keys of a Qzone share are QQShare's (its image key then holding an
// ArrayList<String>).
package com.tencent.connect.share;

public class QzoneShare {
    public static final String SHARE_TO_QZONE_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
}
