/*
 * Binding for the my_order_status_item layout, with no variables or views beyond
 * LayoutBindingImpl.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class MyOrderStatusItemBindingImpl extends LayoutBindingImpl {
  public MyOrderStatusItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
