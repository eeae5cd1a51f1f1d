/*
 * Checks that the OnClickListener wrapper passes a click to its listener, with the source id fixed
 * at construction and the clicked view.
 */
package com.dranerio.rrjneng.generated.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnClickListenerTest {

  @Test
  public void aClickReachesTheListenerWithItsSourceId() {
    // One-element arrays let the lambda record values, because captured locals must be effectively
    // final.
    View[] clicked = new View[1];
    int[] source = new int[1];
    View view = new View(RuntimeEnvironment.getApplication());
    view.setOnClickListener(new OnClickListener((sourceId, v) -> {
      source[0] = sourceId;
      clicked[0] = v;
    }, 7));
    view.performClick();
    assertEquals(7, source[0]);
    assertSame(view, clicked[0]);
  }
}
