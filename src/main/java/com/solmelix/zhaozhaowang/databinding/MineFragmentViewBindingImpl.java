/*
 * Binds the mine screen's layout: the constructor finds the root ScrollView and the fifteen views
 * listed in sViewsWithIds and passes them to the superclass. A dirty-flag word drives the rebind
 * cycle: invalidateAll marks the binding dirty and requests a rebind, hasPendingBindings reports
 * the mark, and executeBindings clears it. executeBindings writes nothing to the views, since no
 * variable or observed field is bound.
 */
package com.solmelix.zhaozhaowang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelix.zhaozhaowang.R;

public class MineFragmentViewBindingImpl extends MineFragmentViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so 15
    // ids plus the root make the 16 slots requested in the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mine_pic, 1);
    sViewsWithIds.put(R.id.mine_nickname, 2);
    sViewsWithIds.put(R.id.mine_processing, 3);
    sViewsWithIds.put(R.id.mine_points, 4);
    sViewsWithIds.put(R.id.mine_points_detail, 5);
    sViewsWithIds.put(R.id.mine_pay_detail, 6);
    sViewsWithIds.put(R.id.mine_clean_cache, 7);
    sViewsWithIds.put(R.id.mine_cache_count, 8);
    sViewsWithIds.put(R.id.mine_new_version, 9);
    sViewsWithIds.put(R.id.version_txt, 10);
    sViewsWithIds.put(R.id.mine_feedback, 11);
    sViewsWithIds.put(R.id.mine_about, 12);
    sViewsWithIds.put(R.id.mine_contact, 13);
    sViewsWithIds.put(R.id.mine_update_pwd, 14);
    sViewsWithIds.put(R.id.mine_logout, 15);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public MineFragmentViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private MineFragmentViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is read from the slot registered for its view, e.g. bindings[12] holds
    // R.id.mine_about and bindings[1] holds the ImageView R.id.mine_pic. The 0 is the count of
    // observed fields. A cast throws ClassCastException if the layout's view has another type.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root's tag once the views are mapped; setRootTag then records this binding on the
    // root view so it can be found from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after every field is set, so the first rebind runs on a complete binding.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
