/*
 * Concrete binding for mine_activity_contact that finds its views and tracks whether a rebind is
 * pending. A static table gives each view id a slot in the array that mapBindings fills from the
 * root. The private constructor passes slots 1 to 5 to the parent and keeps slot 0, the root
 * LinearLayout. With no variables or expressions, the single dirty bit is only set by
 * invalidateAll and cleared by executeBindings.
 */
package com.solmelix.zhaozhaowang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public class MineActivityContactBindingImpl extends MineActivityContactBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots start at 1 because slot 0 holds the root; for example R.id.mine_cv maps to 4, so
    // bindings[4] becomes mineCv.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.navi_bar, 1);
    sViewsWithIds.put(R.id.tv_ipone, 2);
    sViewsWithIds.put(R.id.mine_go_count, 3);
    sViewsWithIds.put(R.id.mine_cv, 4);
    sViewsWithIds.put(R.id.tv_weixin, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MineActivityContactBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 6 is root slot 0 plus the five table entries, and mapBindings fills each slot with
    // the view it finds under root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MineActivityContactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, since nothing is observed. The views follow the parent's
    // parameter order, so slot 4 comes first as mineCv and slot 1 third as naviBar.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.solmelix.mylibrary.widget.toolbar.NavigationBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked step makes hasPendingBindings return false until
    // invalidateAll sets the flag again.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
