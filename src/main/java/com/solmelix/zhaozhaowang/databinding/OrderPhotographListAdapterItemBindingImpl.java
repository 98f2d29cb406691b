/*
 * Binds one photograph order row: the constructor has mapBindings fill an array with the root
 * LinearLayout and the seven views whose ids sViewsWithIds lists, passes them to the superclass,
 * then schedules a first rebind. The dirty-flag word is guarded by this object's lock.
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view, since no variable or observed field is bound.
 */
package com.solmelix.zhaozhaowang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelix.zhaozhaowang.R;

public class OrderPhotographListAdapterItemBindingImpl extends OrderPhotographListAdapterItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the bindings array. Slot 0 is the root, so seven ids make the 8 slots
    // requested in the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.hunter_iv, 1);
    sViewsWithIds.put(R.id.hunter_car_type_iv, 2);
    sViewsWithIds.put(R.id.hunter_fire_iv, 3);
    sViewsWithIds.put(R.id.hunter_find_VIN_tv, 4);
    sViewsWithIds.put(R.id.hunter_find_carplate_tv, 5);
    sViewsWithIds.put(R.id.hunter_find_phone_tv, 6);
    sViewsWithIds.put(R.id.hunter_grad_tv, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public OrderPhotographListAdapterItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private OrderPhotographListAdapterItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments come from the slots above, e.g. bindings[2] is the TextView
    // R.id.hunter_car_type_iv and bindings[3] is the ImageView R.id.hunter_fire_iv. If the layout
    // has a view of another type there, its cast throws.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the rebind it requests sees every field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
