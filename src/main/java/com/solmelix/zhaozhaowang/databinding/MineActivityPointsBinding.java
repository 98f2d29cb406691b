/*
 * Gives typed access to the mine_activity_points layout's RecyclerView, SmartRefreshLayout,
 * NavigationBar and remainingPointsText TextView. MineActivityPointsBindingImpl calls the
 * protected constructor with views taken from its id slots. The static factories reach a binding
 * through DataBindingUtil.inflate or the inherited bind with R.layout.mine_activity_points. They
 * add DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public abstract class MineActivityPointsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView minePointsRecycler;

  @NonNull
  public final SmartRefreshLayout minePointsRefresh;

  @NonNull
  public final NavigationBar naviBar;

  @NonNull
  public final TextView remainingPointsText;

  /**
   * Parameters follow alphabetical field order, so MineActivityPointsBindingImpl passes slot 4
   * first and slot 2 last. All four types differ, so a mix-up fails to compile.
   */
  protected MineActivityPointsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView minePointsRecycler, SmartRefreshLayout minePointsRefresh,
      NavigationBar naviBar, TextView remainingPointsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minePointsRecycler = minePointsRecycler;
    this.minePointsRefresh = minePointsRefresh;
    this.naviBar = naviBar;
    this.remainingPointsText = remainingPointsText;
  }

  @NonNull
  public static MineActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for the root view's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library's binding for this layout extending this class, as
    // MineActivityPointsBindingImpl does.
    return (MineActivityPointsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_points, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the tree comes back unattached.
    return (MineActivityPointsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_points, null, false, bindingComponent);
  }

  public static MineActivityPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineActivityPointsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps views already inflated from mine_activity_points rather than creating any.
    return (MineActivityPointsBinding)bind(bindingComponent, view, R.layout.mine_activity_points);
  }
}
