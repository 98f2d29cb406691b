package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the mapper that Android's data binding compiler generates. DataBindingUtil 1.3.1
 * creates it with {@code new DataBinderMapper()}; a plain instance hands every call on to the
 * app's own mapper, com.solmelix.zhaozhaowang.DataBinderMapperImpl, which overrides them all.
 */
public class DataBinderMapper {
  public static int TARGET_MIN_SDK = 14;

  private DataBinderMapper mImpl;

  private DataBinderMapper impl() {
    if (mImpl == null) {
      mImpl = new com.solmelix.zhaozhaowang.DataBinderMapperImpl();
    }
    return mImpl;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return impl().getDataBinder(bindingComponent, view, layoutId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return impl().getDataBinder(bindingComponent, view, layoutId);
  }

  public int getLayoutId(String tag) {
    return impl().getLayoutId(tag);
  }

  public String convertBrIdToString(int id) {
    return impl().convertBrIdToString(id);
  }

  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
