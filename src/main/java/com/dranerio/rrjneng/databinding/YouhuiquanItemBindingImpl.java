/*
 * Binding for the youhuiquan_item layout; like its siblings, it only forwards its constructor
 * arguments.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class YouhuiquanItemBindingImpl extends LayoutBindingImpl {
  public YouhuiquanItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
