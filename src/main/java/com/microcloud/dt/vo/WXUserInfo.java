/*
 * Fields are named exactly as the JSON keys, so Gson maps them without annotations; the error
 * fields are inherited.
 */
package com.microcloud.dt.vo;

import java.util.List;

/**
 * WeChat's answer to sns/userinfo.
 */
public class WXUserInfo extends WXBaseBean {

	public String openid;

	public String nickname;

	public int sex;

	public String province;

	public String city;

	public String country;

	public String headimgurl;

	public List<String> privilege;

	public String unionid;
}
