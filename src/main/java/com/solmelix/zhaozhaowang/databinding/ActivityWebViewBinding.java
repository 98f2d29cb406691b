/*
 * Gives typed access to the three views of the activity_web_view layout and provides the static
 * factories for this binding. The views are a RelativeLayout, a NavigationBar, and a WebView from
 * com.tencent.smtt.sdk rather than android.webkit. The inflate and bind overloads that omit a
 * DataBindingComponent insert DataBindingUtil.getDefaultComponent() and forward. The others pass
 * R.layout.activity_web_view to DataBindingUtil or ViewDataBinding.bind and cast the result.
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
import android.widget.RelativeLayout;

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout loadRl;

  @NonNull
  public final NavigationBar naviBar;

  @NonNull
  public final WebView webView;

  /**
   * Stores each view once. The fields are final, so the binding keeps these references for its
   * whole life.
   */
  protected ActivityWebViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout loadRl, NavigationBar naviBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadRl = loadRl;
    this.naviBar = naviBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root still supplies layout parameters for the new tree but does not
    // become its parent.
    return (ActivityWebViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWebViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_web_view, null, false, bindingComponent);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWebViewBinding)bind(bindingComponent, view, R.layout.activity_web_view);
  }
}
