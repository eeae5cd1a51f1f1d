/*
 * Binding for the home_fragment layout; it only forwards to LayoutBindingImpl, which tags the
 * root.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class HomeFragmentBindingImpl extends LayoutBindingImpl {
  public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
