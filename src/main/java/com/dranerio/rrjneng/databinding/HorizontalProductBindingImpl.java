/*
 * Binding for the horizontal_product layout, adding nothing to LayoutBindingImpl's tagging and
 * empty binding step.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class HorizontalProductBindingImpl extends LayoutBindingImpl {
  public HorizontalProductBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
