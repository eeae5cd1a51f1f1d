/*
 * Injects the two fields of the WeChat login activity from Dagger providers. The create factory
 * wraps a fragment-injector provider and a view-model-factory provider. injectMembers then hands
 * each provider to the matching static inject method of the injector class in the activity's own
 * package.
 */
package com.dranerio.rrjneng.wxapi;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.dranerio.szrypsc.wxapi.WXEntryActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WXEntryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WXEntryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WXEntryActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // A null target fails fast with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity's onCreate reads the view-model factory, so this injection has to run before
    // that point.
    com.dranerio.szrypsc.wxapi.WXEntryActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider);
    com.dranerio.szrypsc.wxapi.WXEntryActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
  }
}
