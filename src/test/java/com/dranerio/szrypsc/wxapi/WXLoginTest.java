/*
 * Drives the WeChat login end to end under Robolectric. WeChatApp captures the request the app
 * sends and answers it, which starts the login screen, while the OAuth server object answers the
 * HTTP calls. A local broadcast receiver collects each finished login, and the tests check the
 * toasts, dialogs and broadcasts that follow each answer.
 */
package com.dranerio.szrypsc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.dranerio.xynye.R;
import com.microcloud.dt.vo.WXUserInfo;
import com.microcloud.dt.wxapi.WXApiClient;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.WeChatApp;
import stubs.WeChatOAuthServer;

@RunWith(RobolectricTestRunner.class)
public class WXLoginTest {

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Filled by the receiver below, one entry per login broadcast.
   */
  private final List<WXUserInfo> logins = new ArrayList<>();
  private WeChatOAuthServer oauth;
  private WeChatApp wechat;

  @Before
  public void setUp() throws Exception {
    oauth = new WeChatOAuthServer(0, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    // commit rather than apply, so the base is stored before the first request reads it.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString(WXApiClient.KEY_API_BASE, oauth.baseUrl()).commit();
    wechat = new WeChatApp(app, oauth);
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        logins.add((WXUserInfo) intent.getSerializableExtra(WXEntryActivity.EXTRA_USER_INFO));
      }
    }, new IntentFilter(WXEntryActivity.ACTION_WX_LOGIN));
  }

  @After
  public void tearDown() {
    oauth.stop();
  }

  /** Runs the main looper until the condition holds, as answers come in from the OAuth stand-in. */
  private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
    // Polls every 10 ms for up to 10 s; each pass idles the main looper so values posted from the
    // client's worker threads reach their observers.
    for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private SendAuth.Req requestLogin() {
    // Returns the auth request the app sent.
    WXEntryActivity.requestLoginByWX(app);
    return (SendAuth.Req) wechat.takeRequest();
  }

  @Test
  public void loginBroadcastsTheUserInfoOfTheUserWhoLoggedIn() throws Exception {
    SendAuth.Req req = requestLogin();
    assertEquals("snsapi_userinfo", req.scope);
    assertEquals("dt_wx_login", req.state);

    // After the answer as Ann, the broadcast must carry her nickname and the openid the server
    // gave her, and the screen must be finishing.
    var screen = wechat.answerLogin("Ann");
    idleUntil(() -> !logins.isEmpty());
    assertEquals("Ann", logins.get(0).nickname);
    assertEquals(oauth.openid("Ann"), logins.get(0).openid);
    assertTrue(screen.get().isFinishing());
  }

  @Test
  public void answersOtherThanSuccessToastAndClose() throws Exception {
    // Pairs each non-success code with the toast expected for it; ERR_SENT_FAILED has no message
    // of its own and expects the unknown one.
    int[][] cases = {
        {BaseResp.ErrCode.ERR_USER_CANCEL, R.string.errcode_cancel},
        {BaseResp.ErrCode.ERR_AUTH_DENIED, R.string.errcode_deny},
        {BaseResp.ErrCode.ERR_UNSUPPORT, R.string.errcode_unsupported},
        {BaseResp.ErrCode.ERR_SENT_FAILED, R.string.errcode_unknown},
    };
    for (int[] c : cases) {
      requestLogin();
      // No code is passed, as none of these answers carries one.
      var screen = wechat.answerLogin(c[0], null);
      assertEquals(app.getString(c[1]), ShadowToast.getTextOfLatestToast());
      assertTrue(screen.get().isFinishing());
    }
    // None of the failed answers may broadcast a login.
    assertTrue(logins.isEmpty());
  }

  @Test
  public void errorAnswersOfWeChatAndFailedRequestsAreToasted() throws Exception {
    // One code is issued and then sent twice.
    String code = oauth.issueCode("Ann");
    requestLogin();
    wechat.answerLogin(BaseResp.ErrCode.ERR_OK, code);
    idleUntil(() -> logins.size() == 1);

    requestLogin();
    // The second exchange of the same code must end with the server's invalid code message as a
    // toast, not with a login.
    wechat.answerLogin(BaseResp.ErrCode.ERR_OK, code);
    idleUntil(() -> "invalid code".equals(ShadowToast.getTextOfLatestToast()));

    // With the server stopped, the request cannot connect, and the exception's message is toasted.
    oauth.stop();
    requestLogin();
    wechat.answerLogin(BaseResp.ErrCode.ERR_OK, "any");
    idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("Connection refused"));
    assertEquals(1, logins.size());
  }

  @Test
  public void aFailedCheckRefreshesTheToken() throws Exception {
    // Advances the server's clock one second past ACCESS_TOKEN_SECONDS after the next token; the
    // login must still finish, exactly once.
    oauth.passTimeAfterNextToken(WeChatOAuthServer.ACCESS_TOKEN_SECONDS + 1);
    requestLogin();
    wechat.answerLogin("Bob");
    idleUntil(() -> !logins.isEmpty());
    assertEquals("Bob", logins.get(0).nickname);
    // Waits one more second so that a late second broadcast would be caught.
    long settled = System.currentTimeMillis() + 1000;
    idleUntil(() -> System.currentTimeMillis() > settled);
    assertEquals(1, logins.size());
  }

  @Test
  public void aFailedRefreshOffersANewLogin() throws Exception {
    // The same, but past REFRESH_TOKEN_SECONDS; the login must end in the overdue dialog instead
    // of a broadcast.
    oauth.passTimeAfterNextToken(WeChatOAuthServer.REFRESH_TOKEN_SECONDS + 1);
    requestLogin();
    wechat.answerLogin("Bob");
    // ProgressDialog extends AlertDialog, so the progress dialog shown during the requests is
    // skipped until the confirm dialog appears.
    idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(app.getString(R.string.wx_auth_overdue), shadowOf(dialog).getMessage());

    // Confirming must send a fresh auth request with the same state.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("dt_wx_login", ((SendAuth.Req) wechat.takeRequest()).state);
    assertTrue(logins.isEmpty());
  }

  @Test
  public void theStartInjectsEachLoginScreen() {
    // An empty intent carries no answer; the screen must still be injected on creation and must
    // finish.
    var screen = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
    assertNotNull(screen.supportFragmentInjector());
    assertTrue(screen.isFinishing());

    // The injector that create returns rejects a null instance with this message.
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> com.dranerio.rrjneng.wxapi.WXEntryActivity_MembersInjector.create(null, null).injectMembers(null));
    assertEquals("Cannot inject members into a null reference", e.getMessage());
  }
}
