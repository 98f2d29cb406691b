/*
 * Gives typed access to the five TextViews of the hunter_history_item layout: carAddress,
 * carPlate, carVehicleType, carVin and time. Every inflate overload reaches
 * DataBindingUtil.inflate with R.layout.hunter_history_item. Every bind overload reaches the
 * inherited bind with the same id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is substituted. The protected constructor sets the views
 * once.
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

public abstract class HunterHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView carAddress;

  @NonNull
  public final TextView carPlate;

  @NonNull
  public final TextView carVehicleType;

  @NonNull
  public final TextView carVin;

  @NonNull
  public final TextView time;

  /**
   * All five parameters are TextViews, so passing them in the wrong order still compiles; the
   * required order is carAddress, carPlate, carVehicleType, carVin, time.
   */
  protected HunterHistoryItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView carAddress, TextView carPlate, TextView carVehicleType,
      TextView carVin, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carAddress = carAddress;
    this.carPlate = carPlate;
    this.carVehicleType = carVehicleType;
    this.carVin = carVin;
    this.time = time;
  }

  @NonNull
  public static HunterHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HunterHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Casting assumes the binding the library creates for this layout extends this class; a
    // different class fails with ClassCastException.
    return (HunterHistoryItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.hunter_history_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HunterHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HunterHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (HunterHistoryItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.hunter_history_item, null, false, bindingComponent);
  }

  public static HunterHistoryItemBinding bind(@NonNull View view) {
    // bind adopts views already inflated from hunter_history_item instead of creating new ones,
    // and its result carries no @NonNull promise.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HunterHistoryItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (HunterHistoryItemBinding)bind(bindingComponent, view, R.layout.hunter_history_item);
  }
}
