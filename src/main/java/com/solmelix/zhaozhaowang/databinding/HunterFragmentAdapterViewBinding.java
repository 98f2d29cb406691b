/*
 * Gives typed access to the nine views of the hunter_fragment_adapter_view layout, eight TextView
 * fields and one ImageView, plus static inflate and bind factories. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate. The rest hand
 * R.layout.hunter_fragment_adapter_view to DataBindingUtil and cast the returned ViewDataBinding
 * to this type. The protected constructor is the only place the fields are set.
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
import android.widget.TextView;

import com.solmelix.zhaozhaowang.R;

public abstract class HunterFragmentAdapterViewBinding extends ViewDataBinding {
  /**
   * This field is a TextView, so it takes text, not an image.
   */
  @NonNull
  public final TextView hunterCarTypeIv;

  @NonNull
  public final TextView hunterDeliveryTv;

  @NonNull
  public final TextView hunterFindAddressTv;

  @NonNull
  public final TextView hunterFindTimeTv;

  @NonNull
  public final TextView hunterGpsPriceTv;

  @NonNull
  public final TextView hunterGradTv;

  @NonNull
  public final ImageView hunterIv;

  @NonNull
  public final TextView hunterLabelTv;

  @NonNull
  public final TextView hunterRightTopText;

  /**
   * Arguments follow alphabetical field order. Eight of them are TextView, so a misplaced one
   * still compiles and silently binds the wrong view.
   */
  protected HunterFragmentAdapterViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView hunterCarTypeIv, TextView hunterDeliveryTv,
      TextView hunterFindAddressTv, TextView hunterFindTimeTv, TextView hunterGpsPriceTv,
      TextView hunterGradTv, ImageView hunterIv, TextView hunterLabelTv,
      TextView hunterRightTopText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hunterCarTypeIv = hunterCarTypeIv;
    this.hunterDeliveryTv = hunterDeliveryTv;
    this.hunterFindAddressTv = hunterFindAddressTv;
    this.hunterFindTimeTv = hunterFindTimeTv;
    this.hunterGpsPriceTv = hunterGpsPriceTv;
    this.hunterGradTv = hunterGradTv;
    this.hunterIv = hunterIv;
    this.hunterLabelTv = hunterLabelTv;
    this.hunterRightTopText = hunterRightTopText;
  }

  @NonNull
  public static HunterFragmentAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent as root with attachToRoot false gives the tree that parent's layout
    // parameters without adding it, so the caller adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HunterFragmentAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (HunterFragmentAdapterViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.hunter_fragment_adapter_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HunterFragmentAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HunterFragmentAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the tree is returned detached with default layout parameters.
    return (HunterFragmentAdapterViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.hunter_fragment_adapter_view, null, false, bindingComponent);
  }

  public static HunterFragmentAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HunterFragmentAdapterViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view should be the root of a hunter_fragment_adapter_view tree; the layout id tells bind
    // which binding to create for it.
    return (HunterFragmentAdapterViewBinding)bind(bindingComponent, view, R.layout.hunter_fragment_adapter_view);
  }
}
