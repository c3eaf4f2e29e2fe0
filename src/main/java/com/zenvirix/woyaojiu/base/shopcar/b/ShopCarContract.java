/*
 * Marker interface with no methods, implemented by ShopCarPresenter.
 */
package com.zenvirix.woyaojiu.base.shopcar.b;

public interface ShopCarContract {
}
