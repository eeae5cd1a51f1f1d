/*
 * Binding for the scroll_pics layout, a constructor-only subclass of LayoutBindingImpl with
 * nothing else.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ScrollPicsBindingImpl extends LayoutBindingImpl {
  public ScrollPicsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
