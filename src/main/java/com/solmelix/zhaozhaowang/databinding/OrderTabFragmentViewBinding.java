/*
 * Exposes one order tab page's RecyclerView and its SmartRefreshLayout as final fields, set once
 * by the constructor. Static inflate overloads create the page from
 * R.layout.order_tab_fragment_view, and the bind overloads wrap an existing page root. Every
 * factory casts the library's result to this type, and overloads without a component use
 * DataBindingUtil's default one.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solmelix.zhaozhaowang.R;

public abstract class OrderTabFragmentViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final SmartRefreshLayout orderTabSmartRefreshLayout;

  /**
   * Stores the views a subclass located; _localFieldCount passes through as the superclass's
   * observed-field count.
   */
  protected OrderTabFragmentViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView orderRecyclerView,
      SmartRefreshLayout orderTabSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderRecyclerView = orderRecyclerView;
    this.orderTabSmartRefreshLayout = orderTabSmartRefreshLayout;
  }

  @NonNull
  public static OrderTabFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the page
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderTabFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderTabFragmentViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_tab_fragment_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OrderTabFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderTabFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root's layout_ attributes from the XML are not turned into layout
    // parameters.
    return (OrderTabFragmentViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_tab_fragment_view, null, false, bindingComponent);
  }

  public static OrderTabFragmentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderTabFragmentViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects view to be the root of an order_tab_fragment_view layout; the cast relies on that.
    return (OrderTabFragmentViewBinding)bind(bindingComponent, view, R.layout.order_tab_fragment_view);
  }
}
