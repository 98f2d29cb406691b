/*
 * Gives final-field access to six views of activity_search_hunter: two ImageViews, an EditText, a
 * TextView, a SmartRefreshLayout and a RecyclerView. Every static inflate or bind call resolves
 * through DataBindingUtil or ViewDataBinding with this layout id and is cast to this abstract
 * type. ActivitySearchHunterBindingImpl is the concrete class that fills the fields. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solmelix.zhaozhaowang.R;

public abstract class ActivitySearchHunterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchDeleteIv;

  @NonNull
  public final TextView searchTxt;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * backIv and searchDeleteIv share the ImageView type, so swapping them compiles but crosses the
   * fields. ActivitySearchHunterBindingImpl depends on this parameter order.
   */
  protected ActivitySearchHunterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, EditText edtSearch, RecyclerView recyclerView,
      ImageView searchDeleteIv, TextView searchTxt, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.edtSearch = edtSearch;
    this.recyclerView = recyclerView;
    this.searchDeleteIv = searchDeleteIv;
    this.searchTxt = searchTxt;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivitySearchHunterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchHunterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only when activity_search_hunter maps to a subclass of this type.
    // attachToRoot with a non-null root adds the view to root.
    return (ActivitySearchHunterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_search_hunter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchHunterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchHunterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root comes back unattached.
    return (ActivitySearchHunterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_search_hunter, null, false, bindingComponent);
  }

  public static ActivitySearchHunterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchHunterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_search_hunter.
    return (ActivitySearchHunterBinding)bind(bindingComponent, view, R.layout.activity_search_hunter);
  }
}
