/*
 * Binding for the my_nav_item layout; nothing is bound, so only LayoutBindingImpl's constructor
 * matters.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class MyNavItemBindingImpl extends LayoutBindingImpl {
  public MyNavItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
