/*
 * Gives typed access to the mine_activity_feedback layout's EditText, NavigationBar and
 * RecyclerView. Every static inflate or bind overload ends in a library call keyed by
 * R.layout.mine_activity_feedback, and the result is cast to this type. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The protected constructor assigns the
 * three final fields once.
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

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public abstract class MineActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText mineFeedbackEdittext;

  @NonNull
  public final NavigationBar naviBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each parameter has a different type, so a subclass passing them out of order fails to compile
   * rather than binding the wrong view.
   */
  protected MineActivityFeedbackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText mineFeedbackEdittext, NavigationBar naviBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineFeedbackEdittext = mineFeedbackEdittext;
    this.naviBar = naviBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is only a source of layout parameters unless attachToRoot is true, in which case the
    // new tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActivityFeedbackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_feedback, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent with attachToRoot false, so the returned tree is unattached and has no
    // parent-derived layout parameters.
    return (MineActivityFeedbackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_feedback, null, false, bindingComponent);
  }

  public static MineActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineActivityFeedbackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from mine_activity_feedback, because bind wraps it instead of inflating
    // anew.
    return (MineActivityFeedbackBinding)bind(bindingComponent, view, R.layout.mine_activity_feedback);
  }
}
