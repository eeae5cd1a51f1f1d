/*
 * Binding for the store_list layout, with every method inherited unchanged from LayoutBindingImpl.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class StoreListBindingImpl extends LayoutBindingImpl {
  public StoreListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
