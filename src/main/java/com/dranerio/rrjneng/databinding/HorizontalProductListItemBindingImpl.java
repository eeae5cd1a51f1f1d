/*
 * Binding for the horizontal_product_list_item layout; its constructor passes straight to
 * LayoutBindingImpl, which does the work.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class HorizontalProductListItemBindingImpl extends LayoutBindingImpl {
  public HorizontalProductListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
