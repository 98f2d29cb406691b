/*
 * Exposes eight views of activity_user_edit_code as final fields: four PasteEditText inputs, a
 * NavigationBar, a TimingButton and two TextViews. The static inflate and bind overloads reach
 * DataBindingUtil or ViewDataBinding with this layout id and cast to this abstract type. Its
 * concrete subclass passes the located views to the protected constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.solmelix.mylibrary.widget.button.TimingButton;
import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.widget.PasteEditText;

public abstract class ActivityUserEditCodeBinding extends ViewDataBinding {
  @NonNull
  public final PasteEditText codeEdt01;

  @NonNull
  public final PasteEditText codeEdt02;

  @NonNull
  public final PasteEditText codeEdt03;

  @NonNull
  public final PasteEditText codeEdt04;

  @NonNull
  public final NavigationBar naviBar;

  @NonNull
  public final TimingButton resendTxt;

  @NonNull
  public final TextView submitTxt;

  @NonNull
  public final TextView titleTxt;

  /**
   * codeEdt01 to codeEdt04 share one type, as do submitTxt and titleTxt, so argument order alone
   * decides which view lands in which field; a swap compiles without error.
   */
  protected ActivityUserEditCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PasteEditText codeEdt01, PasteEditText codeEdt02,
      PasteEditText codeEdt03, PasteEditText codeEdt04, NavigationBar naviBar,
      TimingButton resendTxt, TextView submitTxt, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdt01 = codeEdt01;
    this.codeEdt02 = codeEdt02;
    this.codeEdt03 = codeEdt03;
    this.codeEdt04 = codeEdt04;
    this.naviBar = naviBar;
    this.resendTxt = resendTxt;
    this.submitTxt = submitTxt;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static ActivityUserEditCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserEditCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true with a non-null root adds the inflated view to root. A layout id mapped to
    // another binding class makes the cast throw.
    return (ActivityUserEditCodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_edit_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserEditCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserEditCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, leaving the caller to attach the root.
    return (ActivityUserEditCodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_edit_code, null, false, bindingComponent);
  }

  public static ActivityUserEditCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserEditCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an activity_user_edit_code inflation.
    return (ActivityUserEditCodeBinding)bind(bindingComponent, view, R.layout.activity_user_edit_code);
  }
}
