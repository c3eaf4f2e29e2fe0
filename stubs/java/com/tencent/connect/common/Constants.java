// Stand-in for the Tencent QQ open SDK's request codes (com.tencent.connect.common), which no
// registry serves: the codes a QQ share result comes back under in onActivityResult.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
}
