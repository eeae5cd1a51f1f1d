/*
 * Shared base for every layout binding here. Construction tags the root so the binding can be
 * found from it, then marks one dirty bit that executeBindings simply clears.
 */
package com.dranerio.rrjneng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The body that the data binding build generates for each of this module's layouts: they declare
 * no variables and bind no views, so each binding only takes over its root view.
 */
public abstract class LayoutBindingImpl extends ViewDataBinding {
  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the flags to one bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  protected LayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Clears the layout tag the mapper read, before setRootTag stores this binding on the root for
    // DataBindingUtil.getBinding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any invalidation collapses to this one bit, and hasPendingBindings stays true until
      // executeBindings resets it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
