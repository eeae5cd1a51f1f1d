/*
 * Checks every layout against the merged mapper. Inflating must give the class named after the
 * layout, the root must lead back to that binding, and the root tag must map back to the layout
 * id.
 */
package com.dranerio.rrjneng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

  private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

  @Test
  public void inflatingEachLayoutGivesItsBinding() throws Exception {
    for (Field layout : R.layout.class.getFields()) {
      // With no parent and no attach, the inflated root is the layout's own view, carrying its
      // tag.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
      // Turns the snake_case field name into PascalCase, for example horizontal_product_list_item
      // into HorizontalProductListItem.
      String name = "";
      for (String word : layout.getName().split("_")) {
        name += Character.toUpperCase(word.charAt(0)) + word.substring(1);
      }
      assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
      assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
      assertEquals(layout.getInt(null), new DataBinderMapperImpl().getLayoutId("layout/" + layout.getName() + "_0"));
    }
    // 25 is the number of BindingImpl classes; a new layout needs its own binding and a new count.
    assertEquals(25, R.layout.class.getFields().length);
    assertEquals("product", DataBindingUtil.convertBrIdToString(13));
  }

  @Test
  public void wrongMissingAndUnknownTags() {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    View wrong = inflater.inflate(R.layout.cust, null);
    // A root tagged for cust but requested as notice is rejected, and the message names both.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrong, R.layout.notice));
    assertEquals("The tag for notice is invalid. Received: layout/cust_0", e.getMessage());

    View untagged = new FrameLayout(RuntimeEnvironment.getApplication());
    RuntimeException missing = assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.notice));
    assertEquals("view must have a tag", missing.getMessage());

    // An id outside this module gives null rather than an exception.
    assertNull(mapper.getDataBinder(null, untagged, android.R.layout.simple_list_item_1));
    // Unknown tags and null both give 0.
    assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    assertEquals(0, mapper.getLayoutId(null));
  }
}
