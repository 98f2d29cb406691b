/*
 * Holds the order screen's tab layout, view pager and search row as final fields. Static factories
 * either inflate R.layout.order_fragment_view or attach to a view already inflated from it, and
 * each casts the library's result to this type. Overloads without a DataBindingComponent use
 * DataBindingUtil's default component.
 */
package com.solmelix.zhaozhaowang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solmelix.mylibrary.xtablayout.XTabLayout;
import com.solmelix.zhaozhaowang.R;

public abstract class OrderFragmentViewBinding extends ViewDataBinding {
  @NonNull
  public final XTabLayout orderTabLayout;

  @NonNull
  public final ViewPager orderViewPager;

  @NonNull
  public final LinearLayout searchLl;

  /**
   * Stores the views a subclass has already located. The fields are final, so they refer to the
   * same views for the binding's whole life.
   */
  protected OrderFragmentViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, XTabLayout orderTabLayout, ViewPager orderViewPager,
      LinearLayout searchLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTabLayout = orderTabLayout;
    this.orderViewPager = orderViewPager;
    this.searchLl = searchLl;
  }

  @NonNull
  public static OrderFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters; when attachToRoot is true, the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderFragmentViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_fragment_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OrderFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a parent itself.
    return (OrderFragmentViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_fragment_view, null, false, bindingComponent);
  }

  public static OrderFragmentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderFragmentViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view is expected to be the root of an inflated order_fragment_view layout; the cast relies
    // on that.
    return (OrderFragmentViewBinding)bind(bindingComponent, view, R.layout.order_fragment_view);
  }
}
