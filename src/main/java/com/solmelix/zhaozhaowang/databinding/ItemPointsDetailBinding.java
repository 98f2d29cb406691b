/*
 * Exposes the orderNum, orderTime and pointsOutText TextViews of the item_points_detail layout as
 * final fields. The two-argument and one-argument factories add
 * DataBindingUtil.getDefaultComponent() and delegate. Each path therefore ends in
 * DataBindingUtil.inflate or the inherited bind with R.layout.item_points_detail, and the result
 * is cast to this type.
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

import com.solmelix.zhaozhaowang.R;

public abstract class ItemPointsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView pointsOutText;

  /**
   * The three views share one type, so the parameter order orderNum, orderTime, pointsOutText is
   * the only thing tying each field to the right view.
   */
  protected ItemPointsDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView orderNum, TextView orderTime, TextView pointsOutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNum = orderNum;
    this.orderTime = orderTime;
    this.pointsOutText = pointsOutText;
  }

  @NonNull
  public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes attachToRoot irrelevant, since there is then no parent to add the tree to
    // or take layout parameters from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemPointsDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_points_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Always builds a detached tree, so the caller adds the root view to a parent later.
    return (ItemPointsDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_points_detail, null, false, bindingComponent);
  }

  public static ItemPointsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPointsDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemPointsDetailBinding)bind(bindingComponent, view, R.layout.item_points_detail);
  }
}
