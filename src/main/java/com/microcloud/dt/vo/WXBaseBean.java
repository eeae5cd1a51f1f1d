/*
 * Gson fills these two fields from every reply, and Serializable lets subclasses travel as intent
 * extras.
 */
package com.microcloud.dt.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The error fields of every answer of WeChat's OAuth API; errcode 0 (or none) is success.
 */
public class WXBaseBean implements Serializable {

	@SerializedName("errcode")
	public int errCode;

	@SerializedName("errmsg")
	public String errMsg;
}
