/*
 * Turns an inflated activity_user_update_pwd tree into the update-password binding and tracks
 * pending rebinds. mapBindings fills a ten-slot array: slot 0 with the root LinearLayout and slots
 * 1 to 9 with the views listed in sViewsWithIds. The private constructor casts each slot into its
 * superclass field, then links root to this binding and invalidates. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags and guard it with the instance lock.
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
import android.widget.TextView;

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public class ActivityUserUpdatePwdBindingImpl extends ActivityUserUpdatePwdBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The numbers are array slots, not view ids. For example, iv_old_pwd goes to slot 3, which the
    // constructor reads as ivOldPwd.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.navi_bar, 1);
    sViewsWithIds.put(R.id.edit_old_pwd, 2);
    sViewsWithIds.put(R.id.iv_old_pwd, 3);
    sViewsWithIds.put(R.id.edit_new_pwd, 4);
    sViewsWithIds.put(R.id.iv_delete_new_pwd, 5);
    sViewsWithIds.put(R.id.edit_confirm_pwd, 6);
    sViewsWithIds.put(R.id.iv_delete_confirm_pwd, 7);
    sViewsWithIds.put(R.id.forget_pwd_txt, 8);
    sViewsWithIds.put(R.id.btn_submit, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityUserUpdatePwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityUserUpdatePwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (com.solmelix.mylibrary.widget.toolbar.NavigationBar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set, so a rebind requested here sees a fully built binding.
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
        // Any non-zero value means work is waiting. After executeBindings stores 0, this returns
        // false until invalidateAll sets 1 again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, so no field change triggers a rebind here.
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
