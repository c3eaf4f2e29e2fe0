package com.zenvirix.woyaojiu.base.shopcar.a;

/**
 * Type parameter T is used by neither method.
 */
public interface ResponseCallback<T> {
    void onStatus(String s);//get statue message
    void onData(String s);//get other info such as model list
}
