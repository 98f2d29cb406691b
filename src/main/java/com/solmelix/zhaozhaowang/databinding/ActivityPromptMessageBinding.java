/*
 * Exposes the message TextView and the NavigationBar of the activity_prompt_message layout as
 * final fields. All inflate and bind overloads end in a DataBindingUtil or ViewDataBinding call
 * with this layout id and cast to this abstract type. Its concrete subclass passes the located
 * views into the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityPromptMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final NavigationBar naviBar;

  /**
   * The two views are stored as given, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityPromptMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView messageTxt, NavigationBar naviBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTxt = messageTxt;
    this.naviBar = naviBar;
  }

  @NonNull
  public static ActivityPromptMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPromptMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true with a non-null root adds the inflated view to root. The cast throws
    // ClassCastException if the id maps to another binding class.
    return (ActivityPromptMessageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_prompt_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPromptMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPromptMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns an unattached root for the caller to place.
    return (ActivityPromptMessageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_prompt_message, null, false, bindingComponent);
  }

  public static ActivityPromptMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPromptMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_prompt_message.
    return (ActivityPromptMessageBinding)bind(bindingComponent, view, R.layout.activity_prompt_message);
  }
}
