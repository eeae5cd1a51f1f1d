/*
 * Binding for the search_bar layout; LayoutBindingImpl clears the root's layout tag and stores
 * this binding there.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class SearchBarBindingImpl extends LayoutBindingImpl {
  public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
