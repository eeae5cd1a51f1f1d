/*
 * Gson maps the order's lower-case JSON keys onto these fields; package becomes packageValue
 * because it is a Java keyword, while sign already matches its key.
 */
package com.microcloud.dt.vo;

import com.google.gson.annotations.SerializedName;

/**
 * An order to pay with WeChat, as the server hands it to the app.
 */
public class WXPayRequest {

	@SerializedName("appid")
	public String appId;

	@SerializedName("partnerid")
	public String partnerId;

	@SerializedName("prepayid")
	public String prepayId;

	@SerializedName("package")
	public String packageValue;

	@SerializedName("noncestr")
	public String nonceStr;

	@SerializedName("timestamp")
	public String timeStamp;

	public String sign;
}
