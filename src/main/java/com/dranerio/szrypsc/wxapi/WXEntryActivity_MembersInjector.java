/*
 * Static setters that fill a WXEntryActivity's injected fields. Each reads its provider once per
 * call, so it must run before the screen first uses that field.
 */
package com.dranerio.szrypsc.wxapi;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of WXEntryActivity, which only this package can reach.
 */
public final class WXEntryActivity_MembersInjector {

  public static void injectDispatchingAndroidInjector(WXEntryActivity instance, Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    // get runs on every injection, so a provider that returns one instance gives every screen the
    // same object.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorProvider.get();
  }

  public static void injectViewModelFactory(WXEntryActivity instance, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
