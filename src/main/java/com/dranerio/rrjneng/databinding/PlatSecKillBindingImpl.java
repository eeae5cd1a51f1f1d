/*
 * Binding for the plat_sec_kill layout; everything beyond the constructor comes from
 * LayoutBindingImpl.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PlatSecKillBindingImpl extends LayoutBindingImpl {
  public PlatSecKillBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
