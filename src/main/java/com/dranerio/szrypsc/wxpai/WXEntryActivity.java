/*
 * Runs a WeChat sign-in and reports the result to the rest of the app. onResp passes the
 * authorization code to the view model. Four LiveData observers, registered in initObserve, then
 * react to the token, verify, refresh-token and user-info results, and each feeds the next request
 * through a view model setter. All four share isRequestNotSuccess for progress and error display.
 * A successful user-info result is sent as a local broadcast, and then the activity finishes.
 */
package com.dranerio.szrypsc.wxpai;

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

public class WXEntryActivity extends StatusBarActivity implements HasSupportFragmentInjector, IWXAPIEventHandler{

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;


    private Context mContext;

    private WXViewModel wxViewModel;

    private IWXAPI wxapi;

    /**
     * Set by the token observer from the latest token result. The verify observer later reads its
     * refresh token and access token from here. A token that arrives through the refresh observer
     * is never stored in this field.
     */
    private WXToken token;

    /**
     * Broadcast action and extra key that receivers of the login result must use when registering
     * and reading.
     */
    public static final String ACTION_WX_LOGIN = "ACTION_WX_LOGIN";
    public static final String EXTRA_USER_INFO = "user_info";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the observer lambdas below can show dialogs and toasts against this activity.
        mContext = this;

        // The view model must exist before handleIntent runs, because onResp, which handleIntent
        // may call, uses wxViewModel.
        wxViewModel = ViewModelProviders.of(this, viewModelFactory).get(WXViewModel.class);
        initObserve();

        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        wxapi.handleIntent(getIntent(), this);
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest one.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    private void initObserve() {
        wxViewModel.getTokenLiveData().observe(this, resource -> {
            if (resource == null) return;
            // Only a SUCCESS status gets past this check. LOADING and ERROR are fully handled
            // inside the helper.
            if (isRequestNotSuccess(resource)) return;
            this.token = resource.data;
            if (this.token == null) return;
            // A successful request can still carry a WeChat error in its body. A nonzero errCode
            // means the body is an error and its errMsg is shown instead.
            if(this.token.errCode != 0){
                ToastUtils.showLong(mContext, this.token.errMsg);
            }else {
                WXViewModel.VerifyToken vt = new WXViewModel.VerifyToken(this.token.accessToken, this.token.openid);
                wxViewModel.setUserInfoId(vt);
            }
        });
        wxViewModel.getVerifyLiveData().observe(this, resource -> {
            if (resource == null) return;
            if (isRequestNotSuccess(resource)) return;
            WXBaseBean bean = resource.data;
            if (bean == null) return;
            // On a verification error the refresh token is used, but only if a token is stored.
            // Otherwise the chain stops here.
            if(bean.errCode != 0){
                if(this.token != null) {
                    wxViewModel.refreshToken(this.token.refreshToken);
                }
            }else {
                WXViewModel.VerifyToken vt = new WXViewModel.VerifyToken(this.token.accessToken, this.token.openid);
                wxViewModel.setUserInfoId(vt);
            }
        });

        wxViewModel.getRefreshTokenLiveData().observe(this, resource -> {
            if (resource == null) return;
            if (isRequestNotSuccess(resource)) return;
            WXToken token = resource.data;
            if (token == null) return;
            // Refreshing failed, so the user is offered a dialog. Confirming starts the whole
            // authorization again through requestLoginByWX.
            if(token.errCode != 0){
                DialogUtils.showConfirmCancelDialog(mContext, getString(R.string.wx_auth_title), getString(R.string.wx_auth_overdue), (dialog, which) -> {
                    requestLoginByWX(WXEntryActivity.this);
                });
            }else {
                WXViewModel.VerifyToken vt = new WXViewModel.VerifyToken(token.accessToken, token.openid);
                wxViewModel.setUserInfoId(vt);
            }
        });

        wxViewModel.getUserInfoLiveData().observe(this, resource -> {
            if (resource == null) return;
            if (isRequestNotSuccess(resource)) return;
            WXUserInfo userInfo = resource.data;
            if (userInfo == null) return;
            if(userInfo.errCode != 0){
                ToastUtils.showLong(mContext, userInfo.errMsg);
            }else {
                Intent intent = new Intent(ACTION_WX_LOGIN);
                intent.putExtra(EXTRA_USER_INFO, userInfo);
                // The local broadcast only reaches receivers inside this app that are registered
                // for ACTION_WX_LOGIN.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                finish();
            }
        });
    }

    /**
     * Returns true when the caller should stop. LOADING shows progress and returns true. SUCCESS
     * closes progress and returns false. ERROR closes progress, toasts resource.message and
     * returns true. Any other status also returns true.
     */
    private boolean isRequestNotSuccess(Resource resource) {
        switch (resource.status) {
            case LOADING:
                DialogUtils.showProgress(mContext);
                return true;
            case SUCCESS:
                DialogUtils.closeProgress();
                return false;
            case ERROR:
                DialogUtils.closeProgress();
                ToastUtils.showLong(mContext, resource.message);
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("onReq", " baseReq ");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Holds the string resource id shown in the toast for every outcome except success.
        int result = 0;

        switch (baseResp.errCode) {
            // Only success leaves the activity open, because the observers still have to finish
            // the chain. Every other outcome shows a toast and then finishes.
            case BaseResp.ErrCode.ERR_OK:
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                wxViewModel.setAuthCode(resp.code);
                return;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }

        ToastUtils.showLong(this, result);
        finish();
    }


    /**
     * 发起微信授权登录
     */
    public static void requestLoginByWX(Context mContext) {
        // Creates and registers its own IWXAPI on each call, apart from the activity's field, so
        // it can be called from any Context without this activity existing.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID",true);
        wxapi.registerApp("YOUR_WX_APP_ID");

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "dt_wx_login";
        wxapi.sendReq(req);
    }



    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }
}
