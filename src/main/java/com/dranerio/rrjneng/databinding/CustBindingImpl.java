/*
 * Binding the mapper creates for the cust layout; all of its behaviour comes from
 * LayoutBindingImpl.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class CustBindingImpl extends LayoutBindingImpl {
  public CustBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
