/*
 * Binding for the notice layout; its behaviour is inherited unchanged from LayoutBindingImpl.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class NoticeBindingImpl extends LayoutBindingImpl {
  public NoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
