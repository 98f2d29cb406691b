/*
 * Holds the views of the mine_activity_contact layout: the mineCv LinearLayout, the naviBar
 * NavigationBar, and the mineGoCount, tvIpone and tvWeixin TextViews.
 * MineActivityContactBindingImpl calls the protected constructor with views taken from its id
 * slots. The static inflate and bind overloads reach a binding through DataBindingUtil and the
 * inherited bind, substituting the default component when none is passed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public abstract class MineActivityContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mineCv;

  @NonNull
  public final TextView mineGoCount;

  @NonNull
  public final NavigationBar naviBar;

  @NonNull
  public final TextView tvIpone;

  @NonNull
  public final TextView tvWeixin;

  /**
   * Parameters run in alphabetical field order, not layout order. Three of them are TextViews, so
   * a swap among mineGoCount, tvIpone and tvWeixin would compile and bind the wrong view.
   */
  protected MineActivityContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mineCv, TextView mineGoCount, NavigationBar naviBar,
      TextView tvIpone, TextView tvWeixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineCv = mineCv;
    this.mineGoCount = mineGoCount;
    this.naviBar = naviBar;
    this.tvIpone = tvIpone;
    this.tvWeixin = tvWeixin;
  }

  @NonNull
  public static MineActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast expects the library's binding for this layout to extend this class, as
    // MineActivityContactBindingImpl does.
    return (MineActivityContactBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_contact, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActivityContactBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_contact, null, false, bindingComponent);
  }

  public static MineActivityContactBinding bind(@NonNull View view) {
    // bind reuses a tree already inflated from this layout and creates no new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineActivityContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActivityContactBinding)bind(bindingComponent, view, R.layout.mine_activity_contact);
  }
}
