/*
 * Binding for the product_list_item layout, a thin constructor over LayoutBindingImpl with no
 * bound views.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ProductListItemBindingImpl extends LayoutBindingImpl {
  public ProductListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
