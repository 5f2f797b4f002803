/*
 * Turns a layout resource id into a generated binding object for Android data binding. The static
 * map converts the resource id to a small internal number. getDataBinder uses that number,
 * together with the root view's tag, to pick and construct the binding class. collectDependencies
 * supplies the base adapters mapper as a further mapper for the framework to consult.
 */
package com.sydarix.pfu.essentials.essentials;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.DatabindingBinding;

import com.sydarix.tvaplus.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal ids used below
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.databinding, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so any layout missing from the map skips
    // the block and yields null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Internal id 1 accepts only this exact tag; any other non-null tag throws instead of
          // returning null.
          if ("layout/databinding_0".equals(tag)) {
            return new DatabindingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for databinding is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked here, and no binding is built, so this overload returns
    // null for a mapped layout too.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
