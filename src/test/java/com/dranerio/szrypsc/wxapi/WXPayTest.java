/*
 * Exercises WeChat payment under Robolectric. An order JSON goes through requestPayByWX to
 * WeChatApp, which answers by starting the pay screen, and each answer is checked by its toast and
 * by the code in the local broadcast.
 */
package com.dranerio.szrypsc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.dranerio.xynye.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.WeChatApp;

@RunWith(RobolectricTestRunner.class)
public class WXPayTest {

  /**
   * Keys match WXPayRequest's serialized names; the test expects each value to reach PayReq
   * unchanged.
   */
  private static final String ORDER = "{\"appid\":\"YOUR_WX_APP_ID\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx201410272009395522657a690389285100\","
      + "\"package\":\"Sign=WXPay\",\"noncestr\":\"5K8264ILTKCH16CQ2502SI8ZNMTM67VS\",\"timestamp\":\"1412000000\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}";

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Reads EXTRA_PAYMENT_CODE with a default of 1, a value none of the assertions expects, so a
   * missing extra would fail them.
   */
  private final List<Integer> codes = new ArrayList<>();
  private WeChatApp wechat;

  @Before
  public void setUp() throws Exception {
    // Payments make no OAuth calls, so no server is given.
    wechat = new WeChatApp(app, null);
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        codes.add(intent.getIntExtra(WXPayEntryActivity.EXTRA_PAYMENT_CODE, 1));
      }
    }, new IntentFilter(WXPayEntryActivity.ACTION_WX_PAY));
  }

  /**
   * Each payment request is taken before it is answered; idling the main looper afterwards
   * delivers the toast and the broadcast.
   */
  private void pay() throws Exception {
    WXPayEntryActivity.requestPayByWX(app, ORDER);
    wechat.takeRequest();
    assertTrue(wechat.answerPay().get().isFinishing());
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void anOrderIsSentToWeChatAndItsAnswerBroadcast() throws Exception {
    WXPayEntryActivity.requestPayByWX(app, ORDER);
    PayReq req = (PayReq) wechat.takeRequest();
    assertEquals("YOUR_WX_APP_ID", req.appId);
    assertEquals("1900000109", req.partnerId);
    assertEquals("wx201410272009395522657a690389285100", req.prepayId);
    assertEquals("Sign=WXPay", req.packageValue);
    assertEquals("5K8264ILTKCH16CQ2502SI8ZNMTM67VS", req.nonceStr);
    assertEquals("1412000000", req.timeStamp);
    assertEquals("C380BEC2BFD727A4B6845133519F3AD6", req.sign);

    // With no result set, the answer is -2, which must toast payment_cancel and broadcast -2.
    assertTrue(wechat.answerPay().get().isFinishing());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(app.getString(R.string.payment_cancel), ShadowToast.getTextOfLatestToast());
    assertEquals(List.of(-2), codes);
  }

  @Test
  public void paidFailedAndOtherAnswers() throws Exception {
    SendAuth.Resp other = new SendAuth.Resp();
    // An auth response sent to the pay screen must not show a toast.
    wechat.answer(other, ".wxapi.WXPayEntryActivity");
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ShadowToast.getTextOfLatestToast());

    // Sets the code for the answers that follow: 0 must toast payment_success and -1
    // payment_failed.
    wechat.setPayResult(0);
    pay();
    assertEquals(app.getString(R.string.payment_success), ShadowToast.getTextOfLatestToast());
    wechat.setPayResult(-1);
    pay();
    assertEquals(app.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast());
    // One code more than the two pay calls is expected, with the pay results 0 and -1 last.
    assertEquals(List.of(0, 0, -1), codes);
  }
}
