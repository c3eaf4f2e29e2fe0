/*
 * One process-wide status bar color that StatusBarUtils writes. It starts at 0x00000000, which is
 * fully transparent.
 */
package com.zenvirix.woyaojiu.util;

public class StatusBarColor {

    public static int color = 0x00000000;
}
