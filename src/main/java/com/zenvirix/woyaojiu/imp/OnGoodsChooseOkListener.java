/*
 * Callback fired when a goods choice is confirmed. It carries the goods id as a String and the
 * quantity, specs id and attribute id as ints.
 */
package com.zenvirix.woyaojiu.imp;

public interface OnGoodsChooseOkListener {
    void onChooseOk(String goodsId, int buyNum, int specsId, int attrId);
}
