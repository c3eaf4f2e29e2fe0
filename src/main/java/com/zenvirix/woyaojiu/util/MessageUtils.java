package com.zenvirix.woyaojiu.util;

import android.os.Handler;
import android.os.Message;

import com.zenvirix.woyaojiu.api.JsonParser;

/**
 * 发送消息的工具类
 *
 */
public class MessageUtils {
	/**
	 * 根据JSON串得到消息内容
	 */
	public static String getMessageText(String json) {
		return JsonParser.getStringOrEmpty(json, "msg");
	}

	/**
	 * 发送消息的方法
	 * 
	 * @param handler
	 *            发送消息使用的handler
	 * @param method
	 *            handler的方法
	 * @param msg
	 *            发送的消息内容
	 */
	public static void sendMessage(Handler handler, int method, String msg) {
		sendMessageWithArg(handler, 100, method, msg);
	}

	/**
	 * 发送消息的方法
	 * 
	 * @param handler
	 *            发送消息使用的handler
	 * @param what
	 *            发送消息使用的what参数
	 * @param method
	 *            handler的方法
	 * @param msg
	 *            发送的消息内容
	 */
	public static void sendMessageWithArg(Handler handler, int what,
			int method, String msg) {
		Message message = handler.obtainMessage();
		message.what = what;
		// 用来区分是哪个方法
		message.arg1 = method;
		// 用来传递内容
		message.obj = msg;
		handler.sendMessage(message);
	}
}
