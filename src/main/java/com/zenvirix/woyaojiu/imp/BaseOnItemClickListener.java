/*
 * Callback that reports only the position of a clicked item, with no view attached.
 */
package com.zenvirix.woyaojiu.imp;

public interface BaseOnItemClickListener {
    void onItemClicked(int position);
}
