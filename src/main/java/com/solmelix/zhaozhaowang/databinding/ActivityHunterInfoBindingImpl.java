/*
 * Concrete binding for activity_hunter_info that locates views by id and keeps a dirty flag with
 * nothing to apply. The public constructor calls mapBindings to walk the root and fill an 18-slot
 * array: slot 0 holds the root and slots 1 to 17 hold the ids listed in sViewsWithIds. The private
 * constructor casts each slot to its view type, hands it to ActivityHunterInfoBinding, tags the
 * root and marks everything dirty. executeBindings then only clears the flag under the object
 * lock.
 */
package com.solmelix.zhaozhaowang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;

public class ActivityHunterInfoBindingImpl extends ActivityHunterInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each R.id to its bindings slot. For example, R.id.hunter_info_btn maps to 17, so
    // bindings[17] is cast to Button and becomes hunterInfoBtn.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.navi_bar, 1);
    sViewsWithIds.put(R.id.info_ll, 2);
    sViewsWithIds.put(R.id.hunter_info_iv, 3);
    sViewsWithIds.put(R.id.hunter_info_cartype_tv, 4);
    sViewsWithIds.put(R.id.hunter_info_plate_tv, 5);
    sViewsWithIds.put(R.id.hunter_info_vin_tv, 6);
    sViewsWithIds.put(R.id.hunter_info_time_tv, 7);
    sViewsWithIds.put(R.id.hunter_info_source_txt, 8);
    sViewsWithIds.put(R.id.hunter_info_out_iv, 9);
    sViewsWithIds.put(R.id.hunter_info_address_tv, 10);
    sViewsWithIds.put(R.id.relative_address, 11);
    sViewsWithIds.put(R.id.mapview_location, 12);
    sViewsWithIds.put(R.id.hunter_address_iv, 13);
    sViewsWithIds.put(R.id.hunter_info_info_hint, 14);
    sViewsWithIds.put(R.id.hunter_info_info_ll, 15);
    sViewsWithIds.put(R.id.hunter_info_phone_tv, 16);
    sViewsWithIds.put(R.id.hunter_info_btn, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityHunterInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 covers slot 0 for the root plus the 17 mapped slots, and 17 is the highest index read
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityHunterInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[17]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (com.baidu.mapapi.map.MapView) bindings[12]
        , (com.solmelix.mylibrary.widget.toolbar.NavigationBar) bindings[1]
        , (android.widget.RelativeLayout) bindings[11]
        );
    // The root must be a LinearLayout or this cast throws. Its tag is cleared before setRootTag
    // stores this binding on the root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll replaces
    // that with 0x1 and schedules a rebind.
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
        // After construction mDirtyFlags is 0x1, so this answers true until executeBindings has
        // run and reset it to 0.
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
    // Reads and zeroes the flags in one locked step so a concurrent invalidateAll is not lost; no
    // view is updated from them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
