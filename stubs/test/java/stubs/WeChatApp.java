// Stand-in for the WeChat app on the phone, with WeChat Pay (a host program and a billing service,
// not to be had here). Under Robolectric it makes package com.tencent.mm present as the WeChat SDK
// checks it, takes each request that the app's SDK starts in it, and answers as WeChat does: it
// starts the app's .wxapi screen with the response. A login gets a code that WeChatOAuthServer
// honours; a payment is answered unpaid (cancelled) unless the test's own call says otherwise.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WeChatApp {

  private static final String PACKAGE = "com.tencent.mm";

  private final Application app;
  private final WeChatOAuthServer oauth;
  private int payResult = BaseResp.ErrCode.ERR_USER_CANCEL;
  private BaseReq request;
  private String caller;

  public WeChatApp(Application app, WeChatOAuthServer oauth) throws ReflectiveOperationException {
    this.app = app;
    this.oauth = oauth;
    // The SDK only talks to a com.tencent.mm that carries WeChat's signature, which it holds itself.
    Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
    signature.setAccessible(true);
    PackageInfo info = new PackageInfo();
    info.packageName = PACKAGE;
    info.signatures = new Signature[] {new Signature((String) signature.get(null))};
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = PACKAGE;
    info.applicationInfo.metaData = new Bundle();
    info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PACKAGE + ".PayEntry");
    shadowOf(app.getPackageManager()).installPackage(info);
  }

  /** The answer to the following payments: cancelled (-2) unless the test says paid (0) or failed (-1). */
  public void setPayResult(int errCode) {
    payResult = errCode;
  }

  /** The next request that the app started in WeChat, or null. */
  public BaseReq takeRequest() {
    Intent intent;
    do {
      intent = shadowOf(app).getNextStartedActivity();
    } while (intent != null && !PACKAGE.equals(intent.getComponent().getPackageName()));
    if (intent == null) {
      return null;
    }
    caller = intent.getStringExtra("_mmessage_appPackage");
    // Only the pay command is told apart here; any other command type, such as a share, is read as
    // a login request, whereas WeChat itself handles each kind in its own way.
    if (intent.getIntExtra("_wxapi_command_type", 0) == ConstantsAPI.COMMAND_PAY_BY_WX) {
      request = new PayReq();
      request.fromBundle(intent.getExtras());
    } else {
      request = new SendAuth.Req(intent.getExtras());
    }
    return request;
  }

  /** The user logs in: the app gets a code for this user. */
  public ActivityController<? extends Activity> answerLogin(String user) throws ReflectiveOperationException {
    return answerLogin(BaseResp.ErrCode.ERR_OK, oauth.issueCode(user));
  }

  /**
   * Code and error code go out exactly as the test gives them, so a failed login or an unknown
   * code can be sent; WeChat sends only what its own login produced.
   */
  public ActivityController<? extends Activity> answerLogin(int errCode, String code) throws ReflectiveOperationException {
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = errCode;
    resp.code = code;
    resp.state = ((SendAuth.Req) request).state;
    resp.transaction = request.transaction;
    return answer(resp, ".wxapi.WXEntryActivity");
  }

  /**
   * The outcome is whatever setPayResult last set, and no payment takes place, where WeChat
   * reports what the user did in its pay screen.
   */
  public ActivityController<? extends Activity> answerPay() throws ReflectiveOperationException {
    PayResp resp = new PayResp();
    resp.errCode = payResult;
    resp.prepayId = ((PayReq) request).prepayId;
    resp.extData = ((PayReq) request).extData;
    resp.transaction = request.transaction;
    return answer(resp, ".wxapi.WXPayEntryActivity");
  }

  /** Starts the app's screen with this response, in the intent that WeChat sends. */
  public ActivityController<? extends Activity> answer(BaseResp resp, String screen) throws ReflectiveOperationException {
    String target = caller != null ? caller : app.getPackageName();
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = target;
    args.targetClassName = target + screen;
    args.content = "weixin://sendresp?appid=" + target;
    args.bundle = new Bundle();
    resp.toBundle(args.bundle);
    Context wechat = new ContextWrapper(app) {
      @Override
      public String getPackageName() {
        return PACKAGE;
      }
    };
    MMessageActV2.send(wechat, args);
    Intent intent = shadowOf(app).getNextStartedActivity();
    intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(activity, intent).setup();
  }
}
