/*
 * Banner page contract: createView builds the view first, then updateView binds the item at a
 * position.
 */
package com.zenvirix.huahansoftcustomviewutils.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播页的视图持有者：先createView创建页面，再updateView绑定数据
 */
public interface Holder<T> {
    View createView(Context context);

    void updateView(Context context, int position, T data);
}
