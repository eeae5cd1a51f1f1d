/*
 * Binding for the my_wallet_item layout; LayoutBindingImpl's constructor stores it on its root.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class MyWalletItemBindingImpl extends LayoutBindingImpl {
  public MyWalletItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
