// Stand-in for WeChat's OAuth API (a sign-in service, not to be had here): a small HTTP server on
// 127.0.0.1 that answers sns/oauth2/access_token, sns/auth, sns/oauth2/refresh_token and
// sns/userinfo from its own state, with WeChat-style errcode/errmsg. It also plays WeChat's side
// that hands a user's code to the WeChat app: stub/code?user=NAME.
// Alone: java stubs/test/java/stubs/WeChatOAuthServer.java [port [appid secret]]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WeChatOAuthServer {

  public static final long ACCESS_TOKEN_SECONDS = 7200;

  public static final long REFRESH_TOKEN_SECONDS = 30 * 24 * 3600;

  private record Grant(String user, long expiresAt) {}

  private final String appId;
  private final String secret;
  private final HttpServer server;
  private final Map<String, String> codes = new HashMap<>();
  private final Map<String, String> openids = new HashMap<>();
  private final Map<String, Grant> accessTokens = new HashMap<>();
  private final Map<String, Grant> refreshTokens = new HashMap<>();
  private long clockOffset;
  private long timeAfterNextToken;

  public WeChatOAuthServer(int port, String appId, String secret) throws IOException {
    this.appId = appId;
    this.secret = secret;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    WeChatOAuthServer server = args.length > 2 ? new WeChatOAuthServer(port, args[1], args[2])
        : new WeChatOAuthServer(port, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    System.out.println("WeChat OAuth stand-in on " + server.baseUrl());
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  /** A single-use code with which the app gets a token for this user, as WeChat hands it on. */
  public synchronized String issueCode(String user) {
    String code = UUID.randomUUID().toString();
    codes.put(code, user);
    openids.computeIfAbsent(user, u -> "o" + UUID.randomUUID().toString().replace("-", ""));
    return code;
  }

  public synchronized String openid(String user) {
    return openids.get(user);
  }

  /** The stand-in's clock moves on by this much once the next code has been traded for a token. */
  public synchronized void passTimeAfterNextToken(long seconds) {
    timeAfterNextToken = seconds;
  }

  /**
   * Time here is the wall clock plus a jump the test can add, so expiries can be reached without
   * waiting, unlike WeChat's own clock.
   */
  private long now() {
    return System.currentTimeMillis() / 1000 + clockOffset;
  }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    String body;
    synchronized (this) {
      body = answer(exchange.getRequestURI().getPath(), query);
    }
    byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private String answer(String path, Map<String, String> q) {
    switch (path) {
      case "/stub/code":
        return q.get("user") == null ? error(41001, "missing user") : "{\"code\":" + quote(issueCode(q.get("user"))) + "}";
      case "/sns/oauth2/access_token": {
        String wrong = checkApp(q, true);
        if (wrong != null) return wrong;
        if (!"authorization_code".equals(q.get("grant_type"))) return error(40002, "invalid grant_type");
        String user = codes.remove(q.getOrDefault("code", ""));
        if (user == null) return error(40029, "invalid code");
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, new Grant(user, now() + REFRESH_TOKEN_SECONDS));
        String token = tokenAnswer(user, refresh);
        // The jump comes only after both tokens are stamped, so after passTimeAfterNextToken(7200)
        // the fresh access token, due at now+7200, already counts as expired on its next use.
        clockOffset += timeAfterNextToken;
        timeAfterNextToken = 0;
        return token;
      }
      case "/sns/oauth2/refresh_token": {
        String wrong = checkApp(q, false);
        if (wrong != null) return wrong;
        if (!"refresh_token".equals(q.get("grant_type"))) return error(40002, "invalid grant_type");
        Grant grant = refreshTokens.get(q.getOrDefault("refresh_token", ""));
        if (grant == null) return error(40030, "invalid refresh_token");
        if (grant.expiresAt() <= now()) return error(42002, "refresh_token expired");
        return tokenAnswer(grant.user(), q.get("refresh_token"));
      }
      case "/sns/auth": {
        String wrong = checkToken(q);
        return wrong != null ? wrong : error(0, "ok");
      }
      case "/sns/userinfo": {
        String wrong = checkToken(q);
        if (wrong != null) return wrong;
        String user = accessTokens.get(q.get("access_token")).user();
        String openid = openids.get(user);
        // Apart from the nickname, which is the user name, and the two ids, every profile field is
        // a fixed value, where WeChat gives the user's own profile.
        return "{\"openid\":" + quote(openid) + ",\"nickname\":" + quote(user)
            + ",\"sex\":0,\"province\":\"\",\"city\":\"\",\"country\":\"CN\",\"headimgurl\":\"\",\"privilege\":[],\"unionid\":"
            + quote("u" + openid) + "}";
      }
      default:
        return null;
    }
  }

  private String checkApp(Map<String, String> q, boolean withSecret) {
    if (!appId.equals(q.get("appid"))) return error(40013, "invalid appid");
    if (withSecret && !secret.equals(q.get("secret"))) return error(40125, "invalid appsecret");
    return null;
  }

  private String checkToken(Map<String, String> q) {
    Grant grant = accessTokens.get(q.getOrDefault("access_token", ""));
    if (grant == null) return error(40001, "invalid credential, access_token is invalid");
    if (grant.expiresAt() <= now()) return error(42001, "access_token expired");
    if (!openids.get(grant.user()).equals(q.get("openid"))) return error(40003, "invalid openid");
    return null;
  }

  private String tokenAnswer(String user, String refresh) {
    String access = UUID.randomUUID().toString();
    accessTokens.put(access, new Grant(user, now() + ACCESS_TOKEN_SECONDS));
    return "{\"access_token\":" + quote(access) + ",\"expires_in\":" + ACCESS_TOKEN_SECONDS
        + ",\"refresh_token\":" + quote(refresh) + ",\"openid\":" + quote(openids.get(user))
        + ",\"scope\":\"snsapi_userinfo\"}";
  }

  private static String error(int code, String message) {
    return "{\"errcode\":" + code + ",\"errmsg\":" + quote(message) + "}";
  }

  private static String quote(String s) {
    return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }
}
