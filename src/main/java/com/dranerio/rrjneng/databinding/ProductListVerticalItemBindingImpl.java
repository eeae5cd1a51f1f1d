/*
 * Binding for the product_list_vertical_item layout; LayoutBindingImpl supplies tagging, dirty
 * flags and the empty binding pass.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ProductListVerticalItemBindingImpl extends LayoutBindingImpl {
  public ProductListVerticalItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
