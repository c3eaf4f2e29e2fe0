/*
 * Holds eight String values with direct getters and setters and no validation; each setter
 * replaces the reference, and each getter returns it unchanged.
 */
package com.zenvirix.woyaojiu.model.merchant;

public class ShopShareModel {
	/**
	 * back_img and qrcode_backimg are two distinct fields; setting one leaves the other as it was.
	 */
	private String back_img;
	private String head_img;
	/**
	 * Any text, including an empty String, is kept as given.
	 */
	private String nick_name;
	/**
	 * Stored only as a String; nothing here produces or checks its content.
	 */
	private String qr_code;
	private String qrcode_backimg;
	private String share_content;
	private String share_title;
	private String share_url;
	public String getBack_img() {
		return back_img;
	}
	public String getHead_img() {
		return head_img;
	}
	public String getNick_name() {
		return nick_name;
	}
	public String getQr_code() {
		return qr_code;
	}
	public String getQrcode_backimg() {
		return qrcode_backimg;
	}
	public String getShare_content() {
		return share_content;
	}
	public String getShare_title() {
		return share_title;
	}
	public String getShare_url() {
		return share_url;
	}
	public void setBack_img(String back_img) {
		this.back_img = back_img;
	}
	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public void setQr_code(String qr_code) {
		this.qr_code = qr_code;
	}
	public void setQrcode_backimg(String qrcode_backimg) {
		this.qrcode_backimg = qrcode_backimg;
	}
	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}
	public void setShare_title(String share_title) {
		this.share_title = share_title;
	}
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	
}
