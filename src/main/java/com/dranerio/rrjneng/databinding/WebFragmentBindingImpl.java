/*
 * Binding for the web_fragment layout; it passes its component and root straight to
 * LayoutBindingImpl.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class WebFragmentBindingImpl extends LayoutBindingImpl {
  public WebFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
