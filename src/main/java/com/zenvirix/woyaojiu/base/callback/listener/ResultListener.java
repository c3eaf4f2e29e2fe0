package com.zenvirix.woyaojiu.base.callback.listener;

/**
 * 标记接口:实现它的界面通过setResult把结果交回启动它的界面(如登录界面)。
 * 调用方没有用到任何方法,所以不声明成员。
 */
public interface ResultListener {
}
