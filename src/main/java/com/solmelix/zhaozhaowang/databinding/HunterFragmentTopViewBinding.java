/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout in the hunter_fragment_top_view
 * layout. Instances come only from the static factories. The inflate overloads build a new view
 * tree, and the bind overloads wrap one that already exists. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent(). The protected constructor stores both
 * views once in final fields.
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

public abstract class HunterFragmentTopViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hunterRecyclerView;

  @NonNull
  public final SmartRefreshLayout hunterSmartLayout;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the two views must be the non-null
   * ones found in the inflated layout.
   */
  protected HunterFragmentTopViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView hunterRecyclerView, SmartRefreshLayout hunterSmartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hunterRecyclerView = hunterRecyclerView;
    this.hunterSmartLayout = hunterSmartLayout;
  }

  @NonNull
  public static HunterFragmentTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HunterFragmentTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the library binds this layout id to a subclass of this type;
    // otherwise it throws ClassCastException.
    return (HunterFragmentTopViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.hunter_fragment_top_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HunterFragmentTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HunterFragmentTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give a detached tree without parent layout parameters, so the caller
    // must attach the root view itself.
    return (HunterFragmentTopViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.hunter_fragment_top_view, null, false, bindingComponent);
  }

  public static HunterFragmentTopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HunterFragmentTopViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (HunterFragmentTopViewBinding)bind(bindingComponent, view, R.layout.hunter_fragment_top_view);
  }
}
