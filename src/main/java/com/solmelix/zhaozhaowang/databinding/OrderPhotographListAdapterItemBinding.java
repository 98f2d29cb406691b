/*
 * Gives one row of the photograph order list its views as final fields, five TextViews and two
 * ImageViews, which the constructor stores once. Static inflate overloads load
 * R.layout.order_photograph_list_adapter_item, and the bind overloads attach to an existing row
 * root. Each factory casts the library's result to this type, and overloads without a component
 * use DataBindingUtil's default one.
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

public abstract class OrderPhotographListAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView hunterCarTypeIv;

  @NonNull
  public final TextView hunterFindCarplateTv;

  @NonNull
  public final TextView hunterFindPhoneTv;

  @NonNull
  public final TextView hunterFindVINTv;

  @NonNull
  public final ImageView hunterFireIv;

  @NonNull
  public final TextView hunterGradTv;

  @NonNull
  public final ImageView hunterIv;

  /**
   * The superclass receives _localFieldCount as its observed-field count. Views are taken in the
   * order the subclass passes them, so swapping two arguments of the same type would bind the
   * wrong views without any error.
   */
  protected OrderPhotographListAdapterItemBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView hunterCarTypeIv, TextView hunterFindCarplateTv,
      TextView hunterFindPhoneTv, TextView hunterFindVINTv, ImageView hunterFireIv,
      TextView hunterGradTv, ImageView hunterIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hunterCarTypeIv = hunterCarTypeIv;
    this.hunterFindCarplateTv = hunterFindCarplateTv;
    this.hunterFindPhoneTv = hunterFindPhoneTv;
    this.hunterFindVINTv = hunterFindVINTv;
    this.hunterFireIv = hunterFireIv;
    this.hunterGradTv = hunterGradTv;
    this.hunterIv = hunterIv;
  }

  @NonNull
  public static OrderPhotographListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderPhotographListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (OrderPhotographListAdapterItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_photograph_list_adapter_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OrderPhotographListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderPhotographListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and no attachment, so the caller must add the row to a parent itself.
    return (OrderPhotographListAdapterItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.order_photograph_list_adapter_item, null, false, bindingComponent);
  }

  public static OrderPhotographListAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderPhotographListAdapterItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast to this type assumes view is the root of an order_photograph_list_adapter_item
    // layout.
    return (OrderPhotographListAdapterItemBinding)bind(bindingComponent, view, R.layout.order_photograph_list_adapter_item);
  }
}
