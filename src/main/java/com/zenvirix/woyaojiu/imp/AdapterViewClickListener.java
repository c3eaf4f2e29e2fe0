/*
 * Callback that reports a clicked adapter item's position together with the view that received the
 * click.
 */
package com.zenvirix.woyaojiu.imp;

import android.view.View;

public interface AdapterViewClickListener {
    void adapterViewClick(int position, View view);
}
