/*
 * Exposes seventeen views of the activity_hunter_info layout as public final fields: eight
 * TextViews, three ImageViews, two LinearLayouts, a RelativeLayout, a Button, a Baidu MapView and
 * a NavigationBar. Instances come only from the static inflate and bind methods. These go through
 * DataBindingUtil or ViewDataBinding with this layout id and cast to this abstract type.
 * ActivityHunterInfoBindingImpl supplies the concrete class and fills the fields from its
 * id-to-slot table. Overloads without a component substitute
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public abstract class ActivityHunterInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hunterAddressIv;

  @NonNull
  public final TextView hunterInfoAddressTv;

  @NonNull
  public final Button hunterInfoBtn;

  @NonNull
  public final TextView hunterInfoCartypeTv;

  @NonNull
  public final TextView hunterInfoInfoHint;

  @NonNull
  public final LinearLayout hunterInfoInfoLl;

  @NonNull
  public final ImageView hunterInfoIv;

  @NonNull
  public final ImageView hunterInfoOutIv;

  @NonNull
  public final TextView hunterInfoPhoneTv;

  @NonNull
  public final TextView hunterInfoPlateTv;

  @NonNull
  public final TextView hunterInfoSourceTxt;

  @NonNull
  public final TextView hunterInfoTimeTv;

  @NonNull
  public final TextView hunterInfoVinTv;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final MapView mapviewLocation;

  @NonNull
  public final NavigationBar naviBar;

  @NonNull
  public final RelativeLayout relativeAddress;

  /**
   * Many parameters share a type (eight TextViews, three ImageViews, two LinearLayouts), so
   * swapping two of them still compiles but wires the wrong view into a field.
   * ActivityHunterInfoBindingImpl relies on this exact order when it passes its bindings slots.
   */
  protected ActivityHunterInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView hunterAddressIv, TextView hunterInfoAddressTv,
      Button hunterInfoBtn, TextView hunterInfoCartypeTv, TextView hunterInfoInfoHint,
      LinearLayout hunterInfoInfoLl, ImageView hunterInfoIv, ImageView hunterInfoOutIv,
      TextView hunterInfoPhoneTv, TextView hunterInfoPlateTv, TextView hunterInfoSourceTxt,
      TextView hunterInfoTimeTv, TextView hunterInfoVinTv, LinearLayout infoLl,
      MapView mapviewLocation, NavigationBar naviBar, RelativeLayout relativeAddress) {
    // _localFieldCount is the number of observable fields ViewDataBinding watches; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.hunterAddressIv = hunterAddressIv;
    this.hunterInfoAddressTv = hunterInfoAddressTv;
    this.hunterInfoBtn = hunterInfoBtn;
    this.hunterInfoCartypeTv = hunterInfoCartypeTv;
    this.hunterInfoInfoHint = hunterInfoInfoHint;
    this.hunterInfoInfoLl = hunterInfoInfoLl;
    this.hunterInfoIv = hunterInfoIv;
    this.hunterInfoOutIv = hunterInfoOutIv;
    this.hunterInfoPhoneTv = hunterInfoPhoneTv;
    this.hunterInfoPlateTv = hunterInfoPlateTv;
    this.hunterInfoSourceTxt = hunterInfoSourceTxt;
    this.hunterInfoTimeTv = hunterInfoTimeTv;
    this.hunterInfoVinTv = hunterInfoVinTv;
    this.infoLl = infoLl;
    this.mapviewLocation = mapviewLocation;
    this.naviBar = naviBar;
    this.relativeAddress = relativeAddress;
  }

  @NonNull
  public static ActivityHunterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHunterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
    // The cast throws ClassCastException if the layout id maps to some other binding class.
    return (ActivityHunterInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_hunter_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHunterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHunterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Parentless inflation: nothing is attached, so the caller must add the returned binding's
    // root to a container.
    return (ActivityHunterInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_hunter_info, null, false, bindingComponent);
  }

  public static ActivityHunterInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHunterInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_hunter_info; a view from another layout does not
    // yield this type.
    return (ActivityHunterInfoBinding)bind(bindingComponent, view, R.layout.activity_hunter_info);
  }
}
