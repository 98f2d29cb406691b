/*
 * Holds typed references to the nine views of the activity_user_register layout, including a
 * RecyclerView and a NavigationBar, plus the static factories that build this binding. The inflate
 * overloads differ only in whether they take a parent, an attach flag and a DataBindingComponent.
 * The shorter ones substitute DataBindingUtil.getDefaultComponent() and delegate to the longer
 * ones. bind builds the binding for a root view that is already inflated.
 */
package com.solmelix.zhaozhaowang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public abstract class ActivityUserRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText identityNumberEdt;

  @NonNull
  public final NavigationBar naviBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitTxt;

  @NonNull
  public final ImageView testImg;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ImageView userChooseIv;

  @NonNull
  public final TextView userChooseTxt;

  @NonNull
  public final EditText usernameEdt;

  /**
   * The order here is alphabetical by field name, and the concrete subclass must pass the same
   * order. Several arguments share a type (two EditText, two ImageView, three TextView), so the
   * compiler would not catch a mix-up.
   */
  protected ActivityUserRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText identityNumberEdt, NavigationBar naviBar,
      RecyclerView recyclerView, TextView submitTxt, ImageView testImg, TextView titleTxt,
      ImageView userChooseIv, TextView userChooseTxt, EditText usernameEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identityNumberEdt = identityNumberEdt;
    this.naviBar = naviBar;
    this.recyclerView = recyclerView;
    this.submitTxt = submitTxt;
    this.testImg = testImg;
    this.titleTxt = titleTxt;
    this.userChooseIv = userChooseIv;
    this.userChooseTxt = userChooseTxt;
    this.usernameEdt = usernameEdt;
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes root as the parent. With attachToRoot true the tree is added to it; otherwise root
    // only provides layout parameters.
    return (ActivityUserRegisterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false return a detached root that the caller must add to a container.
    return (ActivityUserRegisterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_register, null, false, bindingComponent);
  }

  public static ActivityUserRegisterBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component, so bind(view) and bind(view,
    // DataBindingUtil.getDefaultComponent()) give the same result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityUserRegisterBinding)bind(bindingComponent, view, R.layout.activity_user_register);
  }
}
