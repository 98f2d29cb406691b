/*
 * Exposes the eleven views of the activity_user_forget_pwd layout as final fields and offers
 * static inflate and bind entry points that return this type. Each shorter entry point fills in
 * DataBindingUtil's default component and forwards to its sibling that takes an explicit
 * component. That sibling passes R.layout.activity_user_forget_pwd to DataBindingUtil and casts
 * the ViewDataBinding it returns. The protected constructor sets the fields once, so a concrete
 * subclass must resolve every view before calling it.
 */
package com.solmelix.zhaozhaowang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.solmelix.mylibrary.widget.button.TimingButton;
import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public abstract class ActivityUserForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editConfirmPwd;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView ivDeleteCode;

  @NonNull
  public final ImageView ivDeleteConfirmPwd;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivDeletePwd;

  @NonNull
  public final NavigationBar naviBar;

  @NonNull
  public final TimingButton timingBtn;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout. Callers must
   * match this order exactly because many arguments share a type: there are four EditText and four
   * ImageView parameters.
   */
  protected ActivityUserForgetPwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText editCode, EditText editConfirmPwd,
      EditText editPhone, EditText editPwd, ImageView ivDeleteCode, ImageView ivDeleteConfirmPwd,
      ImageView ivDeletePhone, ImageView ivDeletePwd, NavigationBar naviBar,
      TimingButton timingBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editCode = editCode;
    this.editConfirmPwd = editConfirmPwd;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.ivDeleteCode = ivDeleteCode;
    this.ivDeleteConfirmPwd = ivDeleteConfirmPwd;
    this.ivDeletePhone = ivDeletePhone;
    this.ivDeletePwd = ivDeletePwd;
    this.naviBar = naviBar;
    this.timingBtn = timingBtn;
  }

  @NonNull
  public static ActivityUserForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters and the caller adds the view itself.
    return (ActivityUserForgetPwdBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_forget_pwd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned root has no parent and default layout
    // parameters until the caller adds it somewhere.
    return (ActivityUserForgetPwdBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_forget_pwd, null, false, bindingComponent);
  }

  public static ActivityUserForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserForgetPwdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityUserForgetPwdBinding)bind(bindingComponent, view, R.layout.activity_user_forget_pwd);
  }
}
