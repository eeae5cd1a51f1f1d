/*
 * Binding for the user_fragment layout; hasPendingBindings stays true until its first
 * executeBindings runs.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class UserFragmentBindingImpl extends LayoutBindingImpl {
  public UserFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
