/*
 * Holds one popup list item's TextView and a plain View as final fields. Static factories either
 * inflate R.layout.pop_user_commissioner_item_view or bind to an existing root of it. Factories
 * without a component use DataBindingUtil's default one, and each casts the library's result to
 * this type.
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

public abstract class PopUserCommissionerItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTxt;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemView;

  /**
   * Keeps the views a subclass found; _localFieldCount is handed to the superclass as its count of
   * observed fields.
   */
  protected PopUserCommissionerItemViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView itemTxt, View itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTxt = itemTxt;
    this.itemView = itemView;
  }

  @NonNull
  public static PopUserCommissionerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the item is also added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopUserCommissionerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (PopUserCommissionerItemViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pop_user_commissioner_item_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopUserCommissionerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopUserCommissionerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with neither a parent nor attachment; the caller must place the returned root.
    return (PopUserCommissionerItemViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pop_user_commissioner_item_view, null, false, bindingComponent);
  }

  public static PopUserCommissionerItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopUserCommissionerItemViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Assumes view is the root of this item layout.
    return (PopUserCommissionerItemViewBinding)bind(bindingComponent, view, R.layout.pop_user_commissioner_item_view);
  }
}
