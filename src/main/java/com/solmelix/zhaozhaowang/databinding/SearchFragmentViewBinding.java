/*
 * Typed holder for the search_fragment_view layout: it exposes the six views that carry ids as
 * final fields and offers static factories that either inflate the layout or attach to a view
 * already inflated from it. Every factory hands the layout resource id to the data binding
 * framework and casts the returned binding, so the cast only holds while this layout's generated
 * binding is this type. Overloads without a DataBindingComponent pass the framework's default
 * component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelix.zhaozhaowang.R;

/**
 * SearchFragmentViewBindingImpl is the concrete subclass; callers receive it through the static
 * factories below rather than constructing it.
 */
public abstract class SearchFragmentViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final LinearLayout hunterSearchLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchPlateEdt;

  @NonNull
  public final TextView searchTxt;

  @NonNull
  public final EditText searchVinEdt;

  /**
   * Subclasses pass views already located in the tree; _localFieldCount is the number of
   * observable fields ViewDataBinding must track, which the subclass gives as 0.
   */
  protected SearchFragmentViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTxt, LinearLayout hunterSearchLl,
      RecyclerView recyclerView, EditText searchPlateEdt, TextView searchTxt,
      EditText searchVinEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTxt = emptyTxt;
    this.hunterSearchLl = hunterSearchLl;
    this.recyclerView = recyclerView;
    this.searchPlateEdt = searchPlateEdt;
    this.searchTxt = searchTxt;
    this.searchVinEdt = searchVinEdt;
  }

  @NonNull
  public static SearchFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (SearchFragmentViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.search_fragment_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the top view gets no parent layout params and is left detached for
    // the caller to add.
    return (SearchFragmentViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.search_fragment_view, null, false, bindingComponent);
  }

  public static SearchFragmentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFragmentViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the top view of an inflated search_fragment_view layout, since the layout
    // id is checked against the view.
    return (SearchFragmentViewBinding)bind(bindingComponent, view, R.layout.search_fragment_view);
  }
}
