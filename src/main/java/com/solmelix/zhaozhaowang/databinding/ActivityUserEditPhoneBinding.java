/*
 * Gives typed access to the four views of the activity_user_edit_phone layout and provides static
 * ways to create that binding. Callers either inflate the layout through one of the inflate
 * overloads or wrap an already-inflated root with bind. The inflate overloads hand the layout id
 * to DataBindingUtil and cast the result back to this type. A concrete subclass supplies the views
 * to the protected constructor, which stores each one once in a final field.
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
import android.widget.EditText;
import android.widget.TextView;

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public abstract class ActivityUserEditPhoneBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar naviBar;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView submitTxt;

  @NonNull
  public final TextView titleTxt;

  /**
   * Subclasses must pass the views in this parameter order. Swapping two of the same type, such as
   * submitTxt and titleTxt, would still compile but would wire each field to the wrong view.
   */
  protected ActivityUserEditPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NavigationBar naviBar, EditText phoneEdt, TextView submitTxt,
      TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.naviBar = naviBar;
    this.phoneEdt = phoneEdt;
    this.submitTxt = submitTxt;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static ActivityUserEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so inflate(inflater, parent, false) behaves
    // like the four-argument form called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityUserEditPhoneBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_edit_phone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityUserEditPhoneBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_edit_phone, null, false, bindingComponent);
  }

  public static ActivityUserEditPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserEditPhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityUserEditPhoneBinding)bind(bindingComponent, view, R.layout.activity_user_edit_phone);
  }
}
