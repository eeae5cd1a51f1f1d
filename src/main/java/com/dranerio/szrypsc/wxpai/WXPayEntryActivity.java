/*
 * Starts a WeChat Pay request from JSON in the launching intent and relays the payment result.
 * onCreate registers with the SDK, hands the launching intent to handleIntent, and then passes the
 * ACTION_WX_PAY string extra to requestPayByWX. When WeChat answers, onResp shows a toast for pay
 * results, broadcasts the errCode locally and finishes.
 */
package com.dranerio.szrypsc.wxpai;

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
    /**
     * Key of the int extra that holds the raw errCode in the result broadcast.
     */
    public static final String EXTRA_PAYMENT_CODE = "EXTRA_PAYMENT_CODE";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        iwxapi.handleIntent(getIntent(), this);

        // The JSON is read from an extra keyed by ACTION_WX_PAY, the same string that is used as
        // the broadcast action. Callers must put the payment JSON under that key.
        requestPayByWX(this,getIntent().getStringExtra(ACTION_WX_PAY));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Toasts appear only for pay responses with one of these three codes. The broadcast below
        // is always sent, whatever the type or code.
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (baseResp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showLong(this,R.string.payment_success);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtils.showLong(this,R.string.payment_failed);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showLong(this,R.string.payment_cancel);
                    break;
            }
        }
        Intent intent = new Intent(ACTION_WX_PAY);
        // The errCode is forwarded unmapped, so receivers compare it against the BaseResp.ErrCode
        // constants themselves.
        intent.putExtra(EXTRA_PAYMENT_CODE,baseResp.errCode);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 解析JSON
     */
    public static void requestPayByWX(Context mContext,String wxPayJson) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID",true);
        wxapi.registerApp("YOUR_WX_APP_ID");

        // Gson fills WXPayRequest from matching JSON field names. Malformed JSON throws here
        // rather than returning null.
        WXPayRequest req = new Gson().fromJson(wxPayJson, WXPayRequest.class);
        // no payment data, e.g. when started by WeChat to deliver a result
        if (req == null) return;
        // Every field is copied unchanged into the SDK's PayReq before it is sent to WeChat.
        PayReq payReq = new PayReq();
        payReq.appId = req.appId;
        payReq.partnerId = req.partnerId;
        payReq.prepayId = req.prepayId;
        payReq.packageValue = req.packageValue;
        payReq.nonceStr = req.nonceStr;
        payReq.timeStamp = req.timeStamp;
        payReq.sign = req.sign;
        wxapi.sendReq(payReq);
    }
}
