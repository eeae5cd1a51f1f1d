/*
 * Each step is a MutableLiveData trigger mapped with switchMap to a WXApiClient call, so setting a
 * trigger starts a request and the matching getter exposes its Resource. switchMap only observes
 * its source while its result is observed, so a screen must observe a getter for that request to
 * run.
 */
package com.microcloud.dt.wxapi;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.microcloud.dt.vo.Resource;
import com.microcloud.dt.vo.WXBaseBean;
import com.microcloud.dt.vo.WXToken;
import com.microcloud.dt.vo.WXUserInfo;

import java.util.Objects;

/**
 * The WeChat login's steps: an auth code gives a token; a token is checked and gives the user
 * info; a refresh token gives a new token.
 */
public class WXViewModel extends ViewModel {

	private final MutableLiveData<String> authCode = new MutableLiveData<>();

	/**
	 * Feeds both the token check and the user info fetch, so one setUserInfoId starts both
	 * requests.
	 */
	private final MutableLiveData<VerifyToken> userInfoId = new MutableLiveData<>();

	private final MutableLiveData<String> refreshToken = new MutableLiveData<>();

	private final LiveData<Resource<WXToken>> tokenLiveData;

	private final LiveData<Resource<WXBaseBean>> verifyLiveData;

	private final LiveData<Resource<WXUserInfo>> userInfoLiveData;

	private final LiveData<Resource<WXToken>> refreshTokenLiveData;

	public WXViewModel(WXApiClient client) {
		// A new value makes switchMap drop the previous request's LiveData, so only the latest
		// answer reaches observers.
		tokenLiveData = Transformations.switchMap(authCode, client::accessToken);
		verifyLiveData = Transformations.switchMap(userInfoId, id -> client.auth(id.accessToken, id.openid));
		userInfoLiveData = Transformations.switchMap(userInfoId, id -> client.userInfo(id.accessToken, id.openid));
		refreshTokenLiveData = Transformations.switchMap(refreshToken, client::refreshToken);
	}

	public void setAuthCode(String code) {
		// Unlike setUserInfoId, this does not compare values, so the same code set twice starts a
		// second exchange.
		authCode.setValue(code);
	}

	/** A token equal to the current one asks nothing again. */
	public void setUserInfoId(VerifyToken verifyToken) {
		// Compares field values, not identity: a new VerifyToken with the same token and openid as
		// the current one returns here, while a first non-null token passes because the current
		// value is null.
		if(Objects.equals(userInfoId.getValue(), verifyToken)) {
			return;
		}
		userInfoId.setValue(verifyToken);
	}

	public void refreshToken(String token) {
		refreshToken.setValue(token);
	}

	public LiveData<Resource<WXToken>> getTokenLiveData() {
		return tokenLiveData;
	}

	public LiveData<Resource<WXBaseBean>> getVerifyLiveData() {
		return verifyLiveData;
	}

	public LiveData<Resource<WXUserInfo>> getUserInfoLiveData() {
		return userInfoLiveData;
	}

	public LiveData<Resource<WXToken>> getRefreshTokenLiveData() {
		return refreshTokenLiveData;
	}

	/**
	 * Value object that keys the check and user info requests; equals and hashCode agree over both
	 * fields.
	 */
	public static class VerifyToken {

		public final String accessToken;

		public final String openid;

		public VerifyToken(String accessToken, String openid) {
			this.accessToken = accessToken;
			this.openid = openid;
		}

		@Override
		public boolean equals(Object o) {
			if(!(o instanceof VerifyToken)) {
				return false;
			}
			VerifyToken other = (VerifyToken) o;
			return Objects.equals(accessToken, other.accessToken) && Objects.equals(openid, other.openid);
		}

		@Override
		public int hashCode() {
			return Objects.hash(accessToken, openid);
		}
	}
}
