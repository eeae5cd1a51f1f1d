/*
 * Binding for the reservation_item layout; field changes are ignored, as LayoutBindingImpl
 * observes no fields.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ReservationItemBindingImpl extends LayoutBindingImpl {
  public ReservationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
