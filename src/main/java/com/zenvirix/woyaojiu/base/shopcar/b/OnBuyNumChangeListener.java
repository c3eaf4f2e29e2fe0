/*
 * Receives a row position and that row's current is_check string.
 */
package com.zenvirix.woyaojiu.base.shopcar.b;

public interface OnBuyNumChangeListener {

    void onBuyNumChanged(int position,String is_check);
}
