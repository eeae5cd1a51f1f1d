/*
 * Binding for the publish_news_item layout, inheriting its single dirty bit from
 * LayoutBindingImpl.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PublishNewsItemBindingImpl extends LayoutBindingImpl {
  public PublishNewsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
