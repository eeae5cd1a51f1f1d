/*
 * Dependency setup wired by hand. onCreate builds one WXApiClient, one view model factory and one
 * fragment injector, and the lifecycle callback hands them to each WXEntryActivity at the moment
 * it is created.
 */
package com.microcloud.dt;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import com.dranerio.szrypsc.wxapi.WXEntryActivity;
import com.microcloud.dt.wxapi.WXApiClient;
import com.microcloud.dt.wxapi.WXViewModel;

import java.util.Collections;
import java.util.concurrent.Executors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * The app's start: it makes the WeChat client, the view model factory and the fragment injector
 * once, and injects each login screen as it is created, before the screen reads its fields.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

	private MembersInjector<WXEntryActivity> wxEntryInjector;

	@Override
	public void onCreate() {
		super.onCreate();
		// The client uses the default shared preferences, so it reads KEY_API_BASE from there on
		// each request; the cached pool reuses idle workers and adds a thread when none is free.
		WXApiClient client = new WXApiClient(PreferenceManager.getDefaultSharedPreferences(this),
				"YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", Executors.newCachedThreadPool());
		ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
			@SuppressWarnings("unchecked")
			@Override
			public <T extends ViewModel> T create(Class<T> modelClass) {
				// Ignores modelClass and always builds a WXViewModel over the shared client, so
				// only WXViewModel may be requested from this factory.
				return (T) new WXViewModel(client);
			}
		};
		// An empty map registers no fragment injectors.
		DispatchingAndroidInjector<Fragment> fragmentInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
		wxEntryInjector = com.dranerio.rrjneng.wxapi.WXEntryActivity_MembersInjector.create(() -> fragmentInjector, () -> viewModelFactory);
		// Registered in onCreate, before any activity exists, so no WXEntryActivity is created
		// uninjected.
		registerActivityLifecycleCallbacks(this);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		if(activity instanceof WXEntryActivity) {
			wxEntryInjector.injectMembers((WXEntryActivity) activity);
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
