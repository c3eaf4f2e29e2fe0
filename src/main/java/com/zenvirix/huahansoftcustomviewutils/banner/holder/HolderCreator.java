/*
 * Factory that BannerView calls once for each page it builds, to get a fresh Holder.
 */
package com.zenvirix.huahansoftcustomviewutils.banner.holder;

/**
 * 为每个轮播页创建一个新的Holder
 */
public interface HolderCreator {
    Holder createHolder();
}
