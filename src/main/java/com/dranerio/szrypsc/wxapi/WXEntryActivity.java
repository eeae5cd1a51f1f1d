/*
 * Runs the WeChat login callback. The SDK's handleIntent delivers the authorization response to
 * onResp, whose code goes to the view model, and four LiveData observers then chain the token,
 * verify, refresh and user-info results. The token field is shared between observers, so a failed
 * verification can refresh it and later steps reuse the latest access token and openid. A
 * successful user-info result is broadcast locally under ACTION_WX_LOGIN and the activity closes.
 * initObserve runs before handleIntent, so the observers exist by the time onResp hands over the
 * code.
 */
package com.dranerio.szrypsc.wxapi;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.microcloud.dt.StatusBarActivity;
import com.microcloud.dt.util.DialogUtils;
import com.microcloud.dt.util.ToastUtils;
import com.microcloud.dt.vo.Resource;
import com.microcloud.dt.vo.WXBaseBean;
import com.microcloud.dt.vo.WXToken;
import com.microcloud.dt.vo.WXUserInfo;
import com.microcloud.dt.wxapi.WXViewModel;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dranerio.xynye.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class WXEntryActivity extends StatusBarActivity implements HasSupportFragmentInjector, IWXAPIEventHandler {

	@Inject
	ViewModelProvider.Factory viewModelFactory;

	@Inject
	DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

	private WXViewModel wxViewModel;

	private IWXAPI wxapi;

	private WXToken token;

	public static final String ACTION_WX_LOGIN = "ACTION_WX_LOGIN";

	public static final String EXTRA_USER_INFO = "user_info";

	private Context mContext;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// The injected factory must already be set here; the view model is scoped to this activity
		// and survives configuration changes.
		wxViewModel = ViewModelProviders.of(this,viewModelFactory).get(WXViewModel.class);
		initObserve();
		wxapi = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",true);
		wxapi.registerApp("YOUR_WX_APP_ID");

		try {
			// handleIntent returns false when it does not handle the intent, and the activity then
			// closes instead of staying on screen blank. An exception is only printed, which
			// leaves the activity open.
			boolean result = wxapi.handleIntent(getIntent(), this);
			Log.e("WXEntryActivity", "result = " + result);
			if(!result) {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest launch, because a running instance can
		// receive a later callback here.
		setIntent(intent);
		wxapi.handleIntent(intent, this);
	}

	private void initObserve() {
		// This is the first step after the auth code arrives. A non-zero errCode shows the
		// server's message; otherwise the access token and openid are passed on as the key for the
		// user-info request.
		wxViewModel.getTokenLiveData().observe(this, resource -> {
			if(resource == null) {
				return;
			}
			if(isRequestNotSuccess(resource)) {
				return;
			}
			token = resource.data;
			if(token == null) {
				return;
			}
			if(token.errCode != 0) {
				ToastUtils.showLong(mContext,token.errMsg);
				return;
			}
			WXViewModel.VerifyToken verifyToken = new WXViewModel.VerifyToken(token.accessToken,token.openid);
			wxViewModel.setUserInfoId(verifyToken);
		});

		// A non-zero verification errCode leads to a refresh using the stored refresh token, if
		// one is held. On success, the stored token is reused for the user-info request.
		wxViewModel.getVerifyLiveData().observe(this, resource -> {
			if(resource == null) {
				return;
			}
			if(isRequestNotSuccess(resource)) {
				return;
			}
			WXBaseBean baseBean = resource.data;
			if(baseBean == null) {
				return;
			}
			if(baseBean.errCode != 0) {
				if(token != null) {
					wxViewModel.refreshToken(token.refreshToken);
				}
				return;
			}
			WXViewModel.VerifyToken verifyToken = new WXViewModel.VerifyToken(token.accessToken,token.openid);
			wxViewModel.setUserInfoId(verifyToken);
		});

		wxViewModel.getRefreshTokenLiveData().observe(this, resource -> {
			if(resource == null) {
				return;
			}
			if(isRequestNotSuccess(resource)) {
				return;
			}
			// The field follows the refreshed token, which the verify observer reads.
			token = resource.data;
			if(token == null) {
				return;
			}
			if(token.errCode != 0) {
				// A failed refresh asks the user to confirm a new authorization, and confirming
				// sends a fresh SendAuth request from this activity.
				DialogUtils.showConfirmCancelDialog(mContext, getString(R.string.wx_auth_title), getString(R.string.wx_auth_overdue), (dialog, which) -> {
					requestLoginByWX(this);
				});
				return;
			}
			WXViewModel.VerifyToken verifyToken = new WXViewModel.VerifyToken(token.accessToken,token.openid);
			wxViewModel.setUserInfoId(verifyToken);
		});

		wxViewModel.getUserInfoLiveData().observe(this, resource -> {
			if(resource == null) {
				return;
			}
			if(isRequestNotSuccess(resource)) {
				return;
			}
			WXUserInfo userInfo = resource.data;
			if(userInfo == null) {
				return;
			}
			if(userInfo.errCode != 0) {
				ToastUtils.showLong(mContext,userInfo.errMsg);
				return;
			}
			// Receivers listen for ACTION_WX_LOGIN and read the whole WXUserInfo from
			// EXTRA_USER_INFO.
			Intent intent = new Intent(ACTION_WX_LOGIN);
			intent.putExtra(EXTRA_USER_INFO,userInfo);
			LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
			finish();
		});
	}

	/**
	 * Returns false only for SUCCESS, after closing the progress dialog. ERROR closes the dialog
	 * and shows the message, and LOADING opens it. Both of these return true, so the calling
	 * observer stops until a later emission.
	 */
	private boolean isRequestNotSuccess(Resource resource) {
		switch(resource.status) {
			case SUCCESS:
				DialogUtils.closeProgress();
				return false;
			case ERROR:
				DialogUtils.closeProgress();
				ToastUtils.showLong(mContext,resource.message);
				break;
			case LOADING:
				DialogUtils.showProgress(mContext);
				break;
		}
		return true;
	}

	@Override
	public void onReq(BaseReq baseReq) {
		Log.d("onReq", " baseReq ");
	}

	@Override
	public void onResp(BaseResp baseResp) {
		switch (baseResp.errCode) {
			// Only success returns early, which keeps the activity alive for the observer chain;
			// every other code shows a toast and falls through to finish.
			case BaseResp.ErrCode.ERR_OK:
				//发送成功
				SendAuth.Resp resp = (SendAuth.Resp) baseResp;
				// The cast treats a successful response as a SendAuth reply, and its one-time code
				// starts the token step in the view model.
				wxViewModel.setAuthCode(resp.code);
				return;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				//发送取消
				ToastUtils.showLong(this, R.string.errcode_cancel);
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				//发送被拒绝
				ToastUtils.showLong(this, R.string.errcode_deny);
				break;
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				//不支持错误
				ToastUtils.showLong(this, R.string.errcode_unsupported);
				break;
			default:
				//发送返回
				ToastUtils.showLong(this, R.string.errcode_unknown);
				break;
		}
		finish();
	}

	/**
	 * Builds its own API instance, so it works from any context without this activity existing.
	 * The snsapi_userinfo scope requests profile access, and the state string is echoed back in
	 * the response.
	 */
	public static void requestLoginByWX(Context context) {
		IWXAPI wxapi  = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID",true);
		wxapi.registerApp("YOUR_WX_APP_ID");
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "dt_wx_login";
		wxapi.sendReq(req);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Lets an SDK result that arrives through onActivityResult reach the same onReq and onResp
		// handlers.
		wxapi.handleIntent(data,this);
	}

	@Override
	public AndroidInjector<Fragment> supportFragmentInjector() {
		return dispatchingAndroidInjector;
	}
}
