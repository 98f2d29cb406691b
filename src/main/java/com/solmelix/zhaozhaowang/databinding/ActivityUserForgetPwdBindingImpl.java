/*
 * Resolves the views of activity_user_forget_pwd into the binding's fields and tracks whether a
 * rebind is pending. The public constructor has mapBindings walk the root and fill a twelve-slot
 * array, using sViewsWithIds to place each view that has an id in its slot. The private
 * constructor then casts those slots into the superclass fields. Rebinding is driven by
 * mDirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, each under the instance lock.
 */
package com.solmelix.zhaozhaowang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.solmelix.mylibrary.widget.button.TimingButton;
import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public class ActivityUserForgetPwdBindingImpl extends ActivityUserForgetPwdBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
    // eleven ids take slots 1 to 11.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.navi_bar, 1);
    sViewsWithIds.put(R.id.edit_phone, 2);
    sViewsWithIds.put(R.id.iv_delete_phone, 3);
    sViewsWithIds.put(R.id.edit_code, 4);
    sViewsWithIds.put(R.id.iv_delete_code, 5);
    sViewsWithIds.put(R.id.timing_btn, 6);
    sViewsWithIds.put(R.id.edit_pwd, 7);
    sViewsWithIds.put(R.id.iv_delete_pwd, 8);
    sViewsWithIds.put(R.id.edit_confirm_pwd, 9);
    sViewsWithIds.put(R.id.iv_delete_confirm_pwd, 10);
    sViewsWithIds.put(R.id.btn_submit, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityUserForgetPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve is the array size: one root slot plus the eleven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityUserForgetPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order; for example, btnSubmit is slot 11 but the
    // first argument. A cast fails with ClassCastException if the layout changes a view's type.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[11]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (com.solmelix.mylibrary.widget.toolbar.NavigationBar) bindings[1]
        , (com.solmelix.mylibrary.widget.button.TimingButton) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single bit 0x1 marks everything for rebinding. hasPendingBindings then
        // returns true until executeBindings resets the flags to 0.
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
