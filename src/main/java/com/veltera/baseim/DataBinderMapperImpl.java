/*
 * Maps layout ids and binding property ids for data binding in this module. Both lookup tables for
 * layouts are empty, so both getDataBinder methods always return null, and binding creation is
 * left to the base adapters mapper listed as a dependency. Property ids are turned back into names
 * through InnerBrLookup.
 */
package com.veltera.baseim;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table, so get returns 0 for every layoutId and the tag check below is never reached.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts registered in the table need a tag; 0 means the layout is unknown here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used when the tag is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, for example 23 or above.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 23 fits ids 0 through 22 put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addFriendSetting");
      sKeys.put(2, "check");
      sKeys.put(3, "ctime");
      sKeys.put(4, "diamond");
      sKeys.put(5, "icon");
      sKeys.put(6, "id");
      sKeys.put(7, "info");
      sKeys.put(8, "initialLetter");
      sKeys.put(9, "inviteInfo");
      sKeys.put(10, "isFriends");
      sKeys.put(11, "link");
      sKeys.put(12, "money");
      sKeys.put(13, "name");
      sKeys.put(14, "number");
      sKeys.put(15, "password");
      sKeys.put(16, "phone");
      sKeys.put(17, "pingin");
      sKeys.put(18, "remark");
      sKeys.put(19, "sex");
      sKeys.put(20, "status");
      sKeys.put(21, "type");
      sKeys.put(22, "utime");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty map, so getLayoutId returns 0 for any tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
