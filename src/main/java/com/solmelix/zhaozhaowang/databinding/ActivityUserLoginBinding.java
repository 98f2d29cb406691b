/*
 * Binds the seven views of the activity_user_login layout to final fields and offers static
 * inflate and bind factories that return this type. The factories without a component argument add
 * DataBindingUtil.getDefaultComponent() and delegate. The ones with a component pass
 * R.layout.activity_user_login to DataBindingUtil or to ViewDataBinding.bind and cast the result.
 * Unlike the other screen bindings here, this one has no navigation bar field.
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

import com.solmelix.zhaozhaowang.R;

public abstract class ActivityUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editUsername;

  @NonNull
  public final TextView forgetPwdTxt;

  @NonNull
  public final ImageView ivDeletePwd;

  @NonNull
  public final ImageView ivDeleteUsername;

  @NonNull
  public final TextView userRegisterTxt;

  /**
   * Arguments are in alphabetical field order. editPwd and editUsername are both EditText, so
   * swapping them would compile yet bind each field to the other's view.
   */
  protected ActivityUserLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, EditText editPwd, EditText editUsername,
      TextView forgetPwdTxt, ImageView ivDeletePwd, ImageView ivDeleteUsername,
      TextView userRegisterTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editPwd = editPwd;
    this.editUsername = editUsername;
    this.forgetPwdTxt = forgetPwdTxt;
    this.ivDeletePwd = ivDeletePwd;
    this.ivDeleteUsername = ivDeleteUsername;
    this.userRegisterTxt = userRegisterTxt;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether root becomes the parent of the new tree or only provides its
    // layout parameters.
    return (ActivityUserLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false produce a detached tree that the caller must add to a container.
    return (ActivityUserLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_login, null, false, bindingComponent);
  }

  public static ActivityUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an activity_user_login tree; the layout id tells bind
    // which binding class to build for it.
    return (ActivityUserLoginBinding)bind(bindingComponent, view, R.layout.activity_user_login);
  }
}
