/*
 * Gives typed, final access to four views of the activity_baidu_marker layout: an address
 * TextView, a Button, a Baidu MapView and a NavigationBar. Every static inflate and bind overload
 * ends in a DataBindingUtil or ViewDataBinding call keyed by this layout id, then casts the result
 * to this abstract type. The concrete subclass is the one that hands the located views to the
 * protected constructor. Overloads that take no DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() instead.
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
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public abstract class ActivityBaiduMarkerBinding extends ViewDataBinding {
  @NonNull
  public final TextView baiduAddressTxt;

  @NonNull
  public final Button baiduNavigationBtn;

  @NonNull
  public final MapView mapviewLocation;

  @NonNull
  public final NavigationBar naviBar;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the four views are kept exactly as
   * given, with no null check.
   */
  protected ActivityBaiduMarkerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView baiduAddressTxt, Button baiduNavigationBtn,
      MapView mapviewLocation, NavigationBar naviBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baiduAddressTxt = baiduAddressTxt;
    this.baiduNavigationBtn = baiduNavigationBtn;
    this.mapviewLocation = mapviewLocation;
    this.naviBar = naviBar;
  }

  @NonNull
  public static ActivityBaiduMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaiduMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if DataBindingUtil maps activity_baidu_marker to a subclass of this
    // type. With a non-null root and attachToRoot true, the inflated view is added to root.
    return (ActivityBaiduMarkerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_baidu_marker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBaiduMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaiduMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return (ActivityBaiduMarkerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_baidu_marker, null, false, bindingComponent);
  }

  public static ActivityBaiduMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaiduMarkerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view should be the root of a layout inflated from activity_baidu_marker, since the
    // lookup is keyed by that id.
    return (ActivityBaiduMarkerBinding)bind(bindingComponent, view, R.layout.activity_baidu_marker);
  }
}
