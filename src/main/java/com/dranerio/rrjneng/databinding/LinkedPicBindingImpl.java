/*
 * Binding for the linked_pic layout; LayoutBindingImpl gives it root tagging and an
 * executeBindings that binds nothing.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LinkedPicBindingImpl extends LayoutBindingImpl {
  public LinkedPicBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
