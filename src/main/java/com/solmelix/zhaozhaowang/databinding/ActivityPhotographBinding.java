/*
 * Holds ten views of the activity_photograph layout as final fields: a NavigationBar, a
 * LicensePlateView from com.winterpei, two LinearLayouts, a RelativeLayout, an ImageView and four
 * TextViews. The static inflate and bind methods go through DataBindingUtil or ViewDataBinding
 * with this layout id and cast to this abstract type. ActivityPhotographBindingImpl is the
 * concrete class that supplies the views to the protected constructor. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;
import com.winterpei.LicensePlateView;

public abstract class ActivityPhotographBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar naviBar;

  @NonNull
  public final LicensePlateView numberPlateEdt;

  @NonNull
  public final RelativeLayout numberPlateRl;

  @NonNull
  public final LinearLayout photoTitleLl;

  @NonNull
  public final ImageView photographIv;

  @NonNull
  public final LinearLayout platInfoLl;

  @NonNull
  public final TextView platProbTxt;

  @NonNull
  public final TextView platTitleTxt;

  @NonNull
  public final TextView platTypeTxt;

  @NonNull
  public final TextView submitTxt;

  /**
   * Four TextView parameters (platProbTxt, platTitleTxt, platTypeTxt, submitTxt) can be swapped
   * without a compile error, so this order must match the slots passed by
   * ActivityPhotographBindingImpl.
   */
  protected ActivityPhotographBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NavigationBar naviBar, LicensePlateView numberPlateEdt,
      RelativeLayout numberPlateRl, LinearLayout photoTitleLl, ImageView photographIv,
      LinearLayout platInfoLl, TextView platProbTxt, TextView platTitleTxt, TextView platTypeTxt,
      TextView submitTxt) {
    // _localFieldCount passes to ViewDataBinding unchanged; the concrete class gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.naviBar = naviBar;
    this.numberPlateEdt = numberPlateEdt;
    this.numberPlateRl = numberPlateRl;
    this.photoTitleLl = photoTitleLl;
    this.photographIv = photographIv;
    this.platInfoLl = platInfoLl;
    this.platProbTxt = platProbTxt;
    this.platTitleTxt = platTitleTxt;
    this.platTypeTxt = platTypeTxt;
    this.submitTxt = submitTxt;
  }

  @NonNull
  public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated view joins root. The cast throws if
    // the id maps to another binding class.
    return (ActivityPhotographBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_photograph, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Produces an unattached root; the caller places it in a container.
    return (ActivityPhotographBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_photograph, null, false, bindingComponent);
  }

  public static ActivityPhotographBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPhotographBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view that was inflated from activity_photograph.
    return (ActivityPhotographBinding)bind(bindingComponent, view, R.layout.activity_photograph);
  }
}
