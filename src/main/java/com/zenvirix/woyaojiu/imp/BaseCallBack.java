/*
 * Single-method callback that hands an untyped Object result back, so each receiver casts it to
 * whatever type its caller sends.
 */
package com.zenvirix.woyaojiu.imp;

/**
 * 回调
 */
public interface BaseCallBack {
    void callBack(Object obj);
}
