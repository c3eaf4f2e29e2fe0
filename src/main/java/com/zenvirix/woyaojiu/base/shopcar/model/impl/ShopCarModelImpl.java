/*
 * Implements the cart operations by running each request on a new background thread and handing
 * the result back on the main thread. Each of the four calls passes its arguments to a ShopCarUrls
 * method and takes the returned string as the response. It then posts a task to a main-looper
 * Handler, which reads the response code with JsonParser: code 100 goes to onData and any other
 * code goes to onStatus. The cart list is a single instance created in the constructor and
 * returned as is.
 */
package com.zenvirix.woyaojiu.base.shopcar.model.impl;

import android.os.Handler;
import android.os.Looper;

import com.albetia.hhbaseutils.imp.Ignore;
import com.zenvirix.woyaojiu.api.JsonParser;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarActivity;
import com.zenvirix.woyaojiu.base.shopcar.ShopCarUrls;
import com.zenvirix.woyaojiu.base.shopcar.a.ResponseCallback;
import com.zenvirix.woyaojiu.base.shopcar.model.IShopCarModel;
import com.zenvirix.woyaojiu.base.shopcar.model.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.List;

public class ShopCarModelImpl implements IShopCarModel {
    @Ignore
    private List<ShopCarBean> list;

    public ShopCarModelImpl() {
        list = new ArrayList<>();
    }

    @Override
    public void getShopCarJson(final String user_id, final ResponseCallback<ShopCarActivity> callBack) {
        // The Handler is bound to the main looper, not to the calling thread, so callbacks run on
        // the UI thread even when this method is called from a background thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // The ShopCarUrls call runs on the worker thread, so any blocking work it does
                // stays off the main thread. The string it returns is the response checked below.
                final String result = ShopCarUrls.cartListUrl(user_id);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 100 counts as success. A response with any other code, for
                        // example 200, is passed whole to onStatus.
                        if (JsonParser.getCode(result) == 100) {
                            callBack.onData(result);
                        } else {
                            callBack.onStatus(result);
                        }
                    }
                });
            }
        };
        // Each call starts its own thread, so two quick calls can finish and call back in either
        // order.
        thread.start();
    }

    @Override
    public void deleteShopCarGoods(final String shop_car_id, final ResponseCallback<ShopCarActivity> callBack) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                final String result = ShopCarUrls.deleteCartUrl(shop_car_id);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (JsonParser.getCode(result) == 100) {
                            callBack.onData(result);
                        } else {
                            callBack.onStatus(result);
                        }
                    }
                });
            }
        };
        thread.start();
    }

    @Override
    public void editShopCarInfo(final String shop_car_id, final String buy_num, final ResponseCallback<ShopCarActivity> callBack) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                final String result = ShopCarUrls.editBuyNumUrl(shop_car_id, buy_num);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (JsonParser.getCode(result) == 100) {
                            callBack.onData(result);
                        } else {
                            callBack.onStatus(result);
                        }
                    }
                });
            }
        };
        thread.start();
    }

    @Override
    public void collectShopCarGoods(final String shop_car_id, final ResponseCallback<ShopCarActivity> callBack) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                final String result = ShopCarUrls.collectGoodsUrl(shop_car_id);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (JsonParser.getCode(result) == 100) {
                            callBack.onData(result);
                        } else {
                            callBack.onStatus(result);
                        }
                    }
                });
            }
        };
        thread.start();
    }

    @Override
    public List<ShopCarBean> getShopCarList() {
        // Returns the same list instance every time, so all callers share it and see each other's
        // changes.
        return list;
    }

}
