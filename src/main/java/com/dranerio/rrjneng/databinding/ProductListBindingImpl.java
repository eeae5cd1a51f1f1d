/*
 * Binding for the product_list layout; DataBindingUtil.getBinding on its root returns this object.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ProductListBindingImpl extends LayoutBindingImpl {
  public ProductListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
