/*
 * Gives typed access to fifteen views of the mine_fragment_view layout: eight LinearLayouts, six
 * TextViews and the minePic ImageView. The protected constructor stores them once in final fields.
 * The static factories obtain an instance through DataBindingUtil.inflate for a new tree or the
 * inherited bind for an existing one, both keyed by R.layout.mine_fragment_view. Overloads without
 * a component supply DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.solmelix.zhaozhaowang.R;

public abstract class MineFragmentViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mineAbout;

  @NonNull
  public final TextView mineCacheCount;

  @NonNull
  public final LinearLayout mineCleanCache;

  @NonNull
  public final LinearLayout mineContact;

  @NonNull
  public final LinearLayout mineFeedback;

  @NonNull
  public final TextView mineLogout;

  @NonNull
  public final LinearLayout mineNewVersion;

  @NonNull
  public final TextView mineNickname;

  @NonNull
  public final LinearLayout minePayDetail;

  @NonNull
  public final ImageView minePic;

  @NonNull
  public final TextView minePoints;

  @NonNull
  public final LinearLayout minePointsDetail;

  @NonNull
  public final TextView mineProcessing;

  @NonNull
  public final LinearLayout mineUpdatePwd;

  @NonNull
  public final TextView versionTxt;

  /**
   * Parameters run in alphabetical field order, which mixes types. Eight are LinearLayouts and six
   * are TextViews, so swapping two of the same type compiles but binds the wrong view; a subclass
   * must follow this order exactly.
   */
  protected MineFragmentViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mineAbout, TextView mineCacheCount,
      LinearLayout mineCleanCache, LinearLayout mineContact, LinearLayout mineFeedback,
      TextView mineLogout, LinearLayout mineNewVersion, TextView mineNickname,
      LinearLayout minePayDetail, ImageView minePic, TextView minePoints,
      LinearLayout minePointsDetail, TextView mineProcessing, LinearLayout mineUpdatePwd,
      TextView versionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineAbout = mineAbout;
    this.mineCacheCount = mineCacheCount;
    this.mineCleanCache = mineCleanCache;
    this.mineContact = mineContact;
    this.mineFeedback = mineFeedback;
    this.mineLogout = mineLogout;
    this.mineNewVersion = mineNewVersion;
    this.mineNickname = mineNickname;
    this.minePayDetail = minePayDetail;
    this.minePic = minePic;
    this.minePoints = minePoints;
    this.minePointsDetail = minePointsDetail;
    this.mineProcessing = mineProcessing;
    this.mineUpdatePwd = mineUpdatePwd;
    this.versionTxt = versionTxt;
  }

  @NonNull
  public static MineFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree joins root. Otherwise root only lends layout parameters,
    // and a null root leaves none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If the library binds this layout id to an unrelated class, this cast throws
    // ClassCastException.
    return (MineFragmentViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_fragment_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller attaches the root view itself.
    return (MineFragmentViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_fragment_view, null, false, bindingComponent);
  }

  public static MineFragmentViewBinding bind(@NonNull View view) {
    // bind takes a view already inflated from mine_fragment_view and builds no new views, with the
    // default component filling the missing argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineFragmentViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Unlike inflate, the bind overloads carry no @NonNull on their result.
    return (MineFragmentViewBinding)bind(bindingComponent, view, R.layout.mine_fragment_view);
  }
}
