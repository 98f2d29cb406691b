/*
 * Exposes the nine views of the activity_user_update_pwd layout as final fields and provides
 * static inflate and bind factories that return this type. Each factory reaches DataBindingUtil
 * with R.layout.activity_user_update_pwd, either directly or after filling in the default
 * component. It then casts the ViewDataBinding that comes back. Fields are assigned only in the
 * protected constructor, so a binding never changes which views it refers to.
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
import android.widget.TextView;

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public abstract class ActivityUserUpdatePwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editConfirmPwd;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final EditText editOldPwd;

  @NonNull
  public final TextView forgetPwdTxt;

  @NonNull
  public final ImageView ivDeleteConfirmPwd;

  @NonNull
  public final ImageView ivDeleteNewPwd;

  @NonNull
  public final ImageView ivOldPwd;

  @NonNull
  public final NavigationBar naviBar;

  /**
   * Parameters are in alphabetical order, from btnSubmit first to naviBar last. Three EditText and
   * three ImageView arguments sit next to each other, so the compiler cannot catch a swap and
   * callers must keep this order.
   */
  protected ActivityUserUpdatePwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText editConfirmPwd, EditText editNewPwd,
      EditText editOldPwd, TextView forgetPwdTxt, ImageView ivDeleteConfirmPwd,
      ImageView ivDeleteNewPwd, ImageView ivOldPwd, NavigationBar naviBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editConfirmPwd = editConfirmPwd;
    this.editNewPwd = editNewPwd;
    this.editOldPwd = editOldPwd;
    this.forgetPwdTxt = forgetPwdTxt;
    this.ivDeleteConfirmPwd = ivDeleteConfirmPwd;
    this.ivDeleteNewPwd = ivDeleteNewPwd;
    this.ivOldPwd = ivOldPwd;
    this.naviBar = naviBar;
  }

  @NonNull
  public static ActivityUserUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the new tree to root. false only takes root's layout parameters and
    // leaves the caller to add the view.
    return (ActivityUserUpdatePwdBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_update_pwd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false yield a detached root view with default layout parameters.
    return (ActivityUserUpdatePwdBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_update_pwd, null, false, bindingComponent);
  }

  public static ActivityUserUpdatePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserUpdatePwdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id passed here selects which binding DataBindingUtil builds for the view.
    return (ActivityUserUpdatePwdBinding)bind(bindingComponent, view, R.layout.activity_user_update_pwd);
  }
}
