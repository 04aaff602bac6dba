/*
 * Data-binding mapper for this module. It owns no layouts of its own, so every binding request
 * returns null. Actual bindings come from the three mappers listed in collectDependencies.
 * Property ids are turned back into names with the same table BR defines.
 */
package com.welvorio;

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
   * Empty lookup, so get returns the default 0 for every layout id and the tag checks below never
   * run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive id would mean a layout this module binds; such a root view must carry its
    // generated tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null tells the caller this mapper does not bind the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty or null array returns before views[0] is read.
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
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // sKeys is empty, so every tag currently yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get gives null for an unknown id: 22 yields "mes", 42 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.veltera.baseim.DataBinderMapperImpl());
    result.add(new com.veltera.im.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 42 covers ids 0 through 41. SparseArray keeps keys sorted, so the order of the
     * puts, with _all placed after 3, does not matter.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      sKeys.put(1, "Message");
      sKeys.put(2, "MyCollection");
      sKeys.put(3, "UserInfo");
      sKeys.put(0, "_all");
      sKeys.put(4, "addFriendSetting");
      sKeys.put(5, "addfrirnd");
      sKeys.put(6, "avatarUrl");
      sKeys.put(7, "bitmap");
      sKeys.put(8, "chatMessage");
      sKeys.put(9, "check");
      sKeys.put(10, "ctime");
      sKeys.put(11, "diamond");
      sKeys.put(12, "draft");
      sKeys.put(13, "editType");
      sKeys.put(14, "icon");
      sKeys.put(15, "id");
      sKeys.put(16, "info");
      sKeys.put(17, "initialLetter");
      sKeys.put(18, "inviteInfo");
      sKeys.put(19, "isFriends");
      sKeys.put(20, "isMes");
      sKeys.put(21, "link");
      sKeys.put(22, "mes");
      sKeys.put(23, "model");
      sKeys.put(24, "money");
      sKeys.put(25, "name");
      sKeys.put(26, "nickname");
      sKeys.put(27, "number");
      sKeys.put(28, "password");
      sKeys.put(29, "phone");
      sKeys.put(30, "pingin");
      sKeys.put(31, "remark");
      sKeys.put(32, "sendtime");
      sKeys.put(33, "sex");
      sKeys.put(34, "status");
      sKeys.put(35, "temp");
      sKeys.put(36, "title");
      sKeys.put(37, "titleText");
      sKeys.put(38, "type");
      sKeys.put(39, "user");
      sKeys.put(40, "userinfo");
      sKeys.put(41, "utime");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 0 matches the empty layout table; nothing is ever added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
