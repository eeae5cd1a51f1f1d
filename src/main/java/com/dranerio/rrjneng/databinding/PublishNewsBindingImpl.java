/*
 * Binding for the publish_news layout; it holds no view fields, so only the root is reachable.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PublishNewsBindingImpl extends LayoutBindingImpl {
  public PublishNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
