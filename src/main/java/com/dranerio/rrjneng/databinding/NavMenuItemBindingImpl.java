/*
 * Binding for the nav_menu_item layout, relying wholly on LayoutBindingImpl for tagging and dirty
 * tracking.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class NavMenuItemBindingImpl extends LayoutBindingImpl {
  public NavMenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
