/*
 * Binds the mine_activity_pay layout to its moneyEdt EditText, naviBar NavigationBar and payTxt
 * TextView. The static inflate overloads create a fresh view tree, and the bind overloads attach
 * to an existing one. Overloads without a component insert DataBindingUtil.getDefaultComponent()
 * and forward to the fuller overload, which casts the library's result to this type.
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

public abstract class MineActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final EditText moneyEdt;

  @NonNull
  public final NavigationBar naviBar;

  @NonNull
  public final TextView payTxt;

  /**
   * Views arrive in field-name order moneyEdt, naviBar, payTxt, and _localFieldCount is handed to
   * ViewDataBinding as given.
   */
  protected MineActivityPayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText moneyEdt, NavigationBar naviBar, TextView payTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyEdt = moneyEdt;
    this.naviBar = naviBar;
    this.payTxt = payTxt;
  }

  @NonNull
  public static MineActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If the library binds this layout id to a class outside this hierarchy, the cast throws
    // ClassCastException.
    return (MineActivityPayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_pay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, so the caller must add the returned root to a parent.
    return (MineActivityPayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_pay, null, false, bindingComponent);
  }

  public static MineActivityPayBinding bind(@NonNull View view) {
    // The one-argument bind uses the default component, just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineActivityPayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActivityPayBinding)bind(bindingComponent, view, R.layout.mine_activity_pay);
  }
}
