/*
 * Each public method names one OAuth endpoint and its query pairs, and get does the rest. get
 * builds the URL from the configured base, returns a new LiveData already set to LOADING, and lets
 * the executor fetch and parse the JSON reply with Gson. A WeChat error reply still parses and
 * arrives as SUCCESS, so callers must check errCode on the bean.
 */
package com.microcloud.dt.wxapi;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.microcloud.dt.vo.Resource;
import com.microcloud.dt.vo.WXBaseBean;
import com.microcloud.dt.vo.WXToken;
import com.microcloud.dt.vo.WXUserInfo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Asks WeChat's OAuth API off the main thread. Its base address is the setting
 * {@link #KEY_API_BASE}, WeChat's own by default.
 */
public class WXApiClient {

	/**
	 * Read on every request, so a changed setting applies to the next call without a new client.
	 */
	public static final String KEY_API_BASE = "wx_api_base";

	public static final String DEFAULT_API_BASE = "https://api.weixin.qq.com/";

	private final SharedPreferences settings;

	private final String appId;

	private final String secret;

	private final Executor executor;

	private final Gson gson = new Gson();

	public WXApiClient(SharedPreferences settings, String appId, String secret, Executor executor) {
		this.settings = settings;
		this.appId = appId;
		this.secret = secret;
		this.executor = executor;
	}

	public LiveData<Resource<WXToken>> accessToken(String code) {
		return get(WXToken.class, "sns/oauth2/access_token", "appid", appId, "secret", secret, "code", code, "grant_type", "authorization_code");
	}

	public LiveData<Resource<WXBaseBean>> auth(String accessToken, String openid) {
		return get(WXBaseBean.class, "sns/auth", "access_token", accessToken, "openid", openid);
	}

	public LiveData<Resource<WXToken>> refreshToken(String refreshToken) {
		return get(WXToken.class, "sns/oauth2/refresh_token", "appid", appId, "grant_type", "refresh_token", "refresh_token", refreshToken);
	}

	public LiveData<Resource<WXUserInfo>> userInfo(String accessToken, String openid) {
		return get(WXUserInfo.class, "sns/userinfo", "access_token", accessToken, "openid", openid);
	}

	private <T> LiveData<Resource<T>> get(Class<T> type, String path, String... params) {
		Uri.Builder uri = Uri.parse(settings.getString(KEY_API_BASE, DEFAULT_API_BASE)).buildUpon().appendEncodedPath(path);
		// params alternate name and value, so the loop steps by two; an odd count throws
		// ArrayIndexOutOfBoundsException.
		for(int i = 0; i < params.length; i += 2) {
			uri.appendQueryParameter(params[i], params[i + 1]);
		}
		String url = uri.build().toString();
		MutableLiveData<Resource<T>> result = new MutableLiveData<>();
		// setValue only works on the main thread, so get must be called there; the worker below
		// uses postValue instead.
		result.setValue(Resource.loading());
		executor.execute(() -> {
			// The reader is closed whether parsing succeeds or fails.
			try(Reader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
				result.postValue(Resource.success(gson.fromJson(reader, type)));
			} catch(Exception e) {
				result.postValue(Resource.error(e.getMessage()));
			}
		});
		return result;
	}
}
