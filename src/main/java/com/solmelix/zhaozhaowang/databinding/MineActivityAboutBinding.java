/*
 * Binds the mine_activity_about layout to its aboutText TextView and naviBar NavigationBar.
 * Creation runs only through the static factories. The inflate overloads create the view tree via
 * DataBindingUtil.inflate, and the bind overloads attach to a tree already inflated from
 * R.layout.mine_activity_about. Overloads lacking a component fill in
 * DataBindingUtil.getDefaultComponent(). The two fields are assigned once in the protected
 * constructor.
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

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public abstract class MineActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final NavigationBar naviBar;

  /**
   * Both views are forwarded from the concrete binding in this parameter order, and
   * _localFieldCount passes to ViewDataBinding unchanged.
   */
  protected MineActivityAboutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView aboutText, NavigationBar naviBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutText = aboutText;
    this.naviBar = naviBar;
  }

  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned binding is cast to this type, which only works when the library maps this
    // layout id to a subclass of it.
    return (MineActivityAboutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_about, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActivityAboutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_about, null, false, bindingComponent);
  }

  public static MineActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineActivityAboutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Unlike inflate, bind creates no views, so view must be the root of a tree inflated from
    // mine_activity_about.
    return (MineActivityAboutBinding)bind(bindingComponent, view, R.layout.mine_activity_about);
  }
}
