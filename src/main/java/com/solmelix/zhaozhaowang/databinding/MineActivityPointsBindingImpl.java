/*
 * Concrete binding for mine_activity_points that finds its views once and tracks whether a rebind
 * is pending. The static table assigns each view id a slot in the array that mapBindings fills
 * from root. The private constructor passes slots 1 to 4 to the parent and keeps slot 0, the root
 * LinearLayout. No variables or expressions are bound, so the single dirty bit is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.solmelix.zhaozhaowang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public class MineActivityPointsBindingImpl extends MineActivityPointsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so ids start at 1; for example R.id.mine_points_recycler maps to 4 and
    // becomes the parent's minePointsRecycler.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.navi_bar, 1);
    sViewsWithIds.put(R.id.remaining_points_text, 2);
    sViewsWithIds.put(R.id.mine_points_refresh, 3);
    sViewsWithIds.put(R.id.mine_points_recycler, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MineActivityPointsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 5 is root slot 0 plus the four table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MineActivityPointsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (com.solmelix.mylibrary.widget.toolbar.NavigationBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever used, so assigning 0x1 marks everything dirty.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checked under the same lock executeBindings uses to clear the flags, so the answer
        // matches the last completed invalidate or execute.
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
    // Returns false because, with 0 local fields, nothing is observed whose change could require a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
