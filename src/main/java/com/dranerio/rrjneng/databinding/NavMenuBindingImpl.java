/*
 * Binding for the nav_menu layout; setVariable always refuses, since LayoutBindingImpl declares no
 * variables.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class NavMenuBindingImpl extends LayoutBindingImpl {
  public NavMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
