/*
 * Declares the cart data operations: four calls that take an id or a quantity and report the
 * outcome later through a ResponseCallback, plus one synchronous accessor for the held cart list.
 */
package com.zenvirix.woyaojiu.base.shopcar.model;

import com.zenvirix.woyaojiu.base.shopcar.ShopCarActivity;
import com.zenvirix.woyaojiu.base.shopcar.a.ResponseCallback;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopCarBean;

import java.util.List;

public interface IShopCarModel {
    void getShopCarJson(String user_id, ResponseCallback<ShopCarActivity> callBack);

    void deleteShopCarGoods(String shop_car_id, ResponseCallback<ShopCarActivity> callBack);

    void editShopCarInfo(String shop_car_id, String buy_num, ResponseCallback<ShopCarActivity> callBack);

    void collectShopCarGoods(String shop_car_id, ResponseCallback<ShopCarActivity> callBack);

    List<ShopCarBean> getShopCarList();
}
