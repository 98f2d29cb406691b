/*
 * Concrete binding for activity_photograph. mapBindings fills an 11-slot array from the root: slot
 * 0 is the FrameLayout root and slots 1 to 10 come from sViewsWithIds. The private constructor
 * casts the slots into ActivityPhotographBinding's fields. A single dirty flag is set by
 * invalidateAll and cleared by executeBindings, which applies nothing else.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;
import com.winterpei.LicensePlateView;

public class ActivityPhotographBindingImpl extends ActivityPhotographBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers are array positions, not constructor order. R.id.navi_bar maps to 2, so
    // bindings[2] becomes naviBar, the first view argument below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.number_plate_rl, 1);
    sViewsWithIds.put(R.id.navi_bar, 2);
    sViewsWithIds.put(R.id.photo_title_ll, 3);
    sViewsWithIds.put(R.id.photograph_iv, 4);
    sViewsWithIds.put(R.id.plat_title_txt, 5);
    sViewsWithIds.put(R.id.number_plate_edt, 6);
    sViewsWithIds.put(R.id.plat_info_ll, 7);
    sViewsWithIds.put(R.id.plat_type_txt, 8);
    sViewsWithIds.put(R.id.plat_prob_txt, 9);
    sViewsWithIds.put(R.id.submit_txt, 10);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityPhotographBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is one root slot plus the ten mapped ids, matching the highest index, 10, read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityPhotographBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.solmelix.mylibrary.widget.toolbar.NavigationBar) bindings[2]
        , (com.winterpei.LicensePlateView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    // Requires a FrameLayout root. setTag(null) drops the root's existing tag before setRootTag
    // stores this binding on it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value with 0x1, the only bit this binding uses, then
        // schedules a rebind.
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
    // Copy and clear happen under one lock so a flag set between them cannot be dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
