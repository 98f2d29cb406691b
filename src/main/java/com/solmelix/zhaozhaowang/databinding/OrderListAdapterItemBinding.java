/*
 * Gives one order list row its views as final fields: seven TextViews, one ImageView and two
 * LinearLayouts, all set once by the constructor. Static inflate overloads load
 * R.layout.order_list_adapter_item, and the bind overloads attach to an existing row root.
 * Overloads without a component fall back to DataBindingUtil's default one, and every factory
 * casts the library's result to this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelix.zhaozhaowang.R;

public abstract class OrderListAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hunterCarTypeIv;

  @NonNull
  public final TextView hunterFindCarplateTv;

  @NonNull
  public final TextView hunterFindTimeTv;

  @NonNull
  public final TextView hunterFindVINTv;

  @NonNull
  public final TextView hunterGradTv;

  @NonNull
  public final ImageView hunterIv;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTime01Txt;

  @NonNull
  public final LinearLayout orderTimeAllLl;

  @NonNull
  public final LinearLayout orderTimeLl;

  /**
   * _localFieldCount goes to the superclass as the number of observed fields. The ten views are
   * stored unchanged, and because the fields are final they cannot be swapped later.
   */
  protected OrderListAdapterItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView hunterCarTypeIv, TextView hunterFindCarplateTv,
      TextView hunterFindTimeTv, TextView hunterFindVINTv, TextView hunterGradTv,
      ImageView hunterIv, TextView orderTime, TextView orderTime01Txt, LinearLayout orderTimeAllLl,
      LinearLayout orderTimeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hunterCarTypeIv = hunterCarTypeIv;
    this.hunterFindCarplateTv = hunterFindCarplateTv;
    this.hunterFindTimeTv = hunterFindTimeTv;
    this.hunterFindVINTv = hunterFindVINTv;
    this.hunterGradTv = hunterGradTv;
    this.hunterIv = hunterIv;
    this.orderTime = orderTime;
    this.orderTime01Txt = orderTime01Txt;
    this.orderTimeAllLl = orderTimeAllLl;
    this.orderTimeLl = orderTimeLl;
  }

  @NonNull
  public static OrderListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // parameters, which suits list rows whose parent adds them later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderListAdapterItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_list_adapter_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OrderListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML have no parent to
    // turn them into layout parameters and are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderListAdapterItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_list_adapter_item, null, false, bindingComponent);
  }

  public static OrderListAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderListAdapterItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view is the root of an order_list_adapter_item layout.
    return (OrderListAdapterItemBinding)bind(bindingComponent, view, R.layout.order_list_adapter_item);
  }
}
