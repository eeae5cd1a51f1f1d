/*
 * Token reply of the code and refresh exchanges; openid needs no annotation because its key
 * matches.
 */
package com.microcloud.dt.vo;

import com.google.gson.annotations.SerializedName;

public class WXToken extends WXBaseBean {

	@SerializedName("access_token")
	public String accessToken;

	@SerializedName("refresh_token")
	public String refreshToken;

	public String openid;
}
