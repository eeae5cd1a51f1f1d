/*
 * Binding for the publish_news_navs_item layout; construction marks it dirty once and
 * executeBindings only clears that.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PublishNewsNavsItemBindingImpl extends LayoutBindingImpl {
  public PublishNewsNavsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
