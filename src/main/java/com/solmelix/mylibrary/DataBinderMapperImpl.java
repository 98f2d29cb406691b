/*
 * Supplies a data-binding mapper that maps nothing. Every lookup returns null or 0, so a mapper
 * chain that consults it finds no bindings, layouts or BR names here.
 */
package com.solmelix.mylibrary;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * 本库的绑定映射（本库没有绑定布局）
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An empty list means this mapper adds no further mappers for the framework to collect.
    return Collections.emptyList();
  }
}
