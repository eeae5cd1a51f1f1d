/*
 * Receives WeChat Pay results and relays them. onCreate and onNewIntent pass the intent to the
 * SDK, which calls onResp. onResp shows a toast for the outcome, broadcasts the raw error code
 * locally under ACTION_WX_PAY and closes. The static requestPayByWX builds and sends the payment
 * request from a JSON string.
 */
package com.dranerio.szrypsc.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.microcloud.dt.StatusBarActivity;
import com.microcloud.dt.util.ToastUtils;
import com.microcloud.dt.vo.WXPayRequest;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dranerio.xynye.R;

public class WXPayEntryActivity extends StatusBarActivity implements IWXAPIEventHandler {

	private IWXAPI iwxapi;

	public static final String ACTION_WX_PAY = "ACTION_WX_PAY";

	public static final String EXTRA_PAYMENT_CODE = "EXTRA_PAYMENT_CODE";

	@Override
	protected void onCreate( @Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		iwxapi = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",true);
		iwxapi.registerApp("YOUR_WX_APP_ID");
		iwxapi.handleIntent(getIntent(),this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// setIntent keeps getIntent current before the new payload is handed to the SDK.
		iwxapi.handleIntent(intent,this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		// A toast appears only for pay responses with the common-error, cancel or success code.
		// Any other code gets no toast but is still broadcast below.
		if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (baseResp.errCode) {
				case BaseResp.ErrCode.ERR_COMM:
					ToastUtils.showLong(this,R.string.payment_failed);
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					ToastUtils.showLong(this,R.string.payment_cancel);
					break;
				case BaseResp.ErrCode.ERR_OK:
					ToastUtils.showLong(this,R.string.payment_success);
					break;
			}
		}
		// The broadcast goes out for every response type; receivers read EXTRA_PAYMENT_CODE as an
		// int, for example 0 for ERR_OK or -2 for ERR_USER_CANCEL.
		Intent intent = new Intent(ACTION_WX_PAY);
		intent.putExtra(EXTRA_PAYMENT_CODE,baseResp.errCode);
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public static void requestPayByWX(Context context,String jsonStr) {
		IWXAPI wxapi  = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID",true);
		wxapi.registerApp("YOUR_WX_APP_ID");
		// Gson maps the JSON onto WXPayRequest, and its seven fields are copied one-to-one into
		// PayReq. The sign value has to match these exact fields for WeChat to accept the order.
		WXPayRequest payRequest = new Gson().fromJson(jsonStr,WXPayRequest.class);
		PayReq req = new PayReq();
		req.appId = payRequest.appId;
		req.partnerId = payRequest.partnerId;
		req.prepayId = payRequest.prepayId;
		req.packageValue = payRequest.packageValue;
		req.nonceStr = payRequest.nonceStr;
		req.timeStamp = payRequest.timeStamp;
		req.sign = payRequest.sign;
		wxapi.sendReq(req);
	}
}
