package com.zenvirix.huahansoftcustomviewutils.pager.holder;

import com.zenvirix.huahansoftcustomviewutils.banner.holder.Holder;

/**
 * 翻页控件的页面持有者，与轮播的Holder是同一契约
 */
public interface PageHolder<T> extends Holder<T> {
}
