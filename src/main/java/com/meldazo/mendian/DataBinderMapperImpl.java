/*
 * Lets the data binding runtime turn an inflated view into the binding class for its layout. A
 * layout resource id is first mapped to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP.
 * The view's tag must then equal that layout's expected string, or the call throws. Two nested
 * lookups give the reverse paths: from a property id to its name, and from a tag string to a
 * layout resource id. All three tables are filled in static initialisers and are only read
 * afterwards.
 */
package com.meldazo.mendian;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.databinding.ActivityListBindingImpl;
import com.meldazo.mendian.databinding.ItemEmtemBindingImpl;
import com.meldazo.mendian.databinding.ItemEmtemFiveBindingImpl;
import com.meldazo.mendian.databinding.ItemEmtemOffBindingImpl;
import com.meldazo.mendian.databinding.ItemEmtemOfffBindingImpl;
import com.meldazo.mendian.databinding.ItemEmtemThreeBindingImpl;
import com.meldazo.mendian.databinding.MineFragmentLayoutBindingImpl;
import com.meldazo.mendian.databinding.OrderInfoContenttwoBindingImpl;
import com.meldazo.mendian.databinding.SimpleItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each LAYOUT_ constant below numbers one layout from 1 to 9, so that 0 can mean "not one of
 * ours".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLIST = 1;

  private static final int LAYOUT_ITEMEMTEM = 2;

  private static final int LAYOUT_ITEMEMTEMFIVE = 3;

  private static final int LAYOUT_ITEMEMTEMOFF = 4;

  private static final int LAYOUT_ITEMEMTEMOFFF = 5;

  private static final int LAYOUT_ITEMEMTEMTHREE = 6;

  private static final int LAYOUT_MINEFRAGMENTLAYOUT = 7;

  private static final int LAYOUT_ORDERINFOCONTENTTWO = 8;

  private static final int LAYOUT_SIMPLEITEM = 9;

  /**
   * Maps R.layout resource ids to the LAYOUT_ constants. SparseIntArray.get returns 0 for a
   * missing key, which the getDataBinder methods treat as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Adding a layout needs four matching edits: an entry here, a LAYOUT_ constant, a switch case
    // in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emtem, LAYOUT_ITEMEMTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emtem_five, LAYOUT_ITEMEMTEMFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emtem_off, LAYOUT_ITEMEMTEMOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emtem_offf, LAYOUT_ITEMEMTEMOFFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emtem_three, LAYOUT_ITEMEMTEMTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_layout, LAYOUT_MINEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_info_contenttwo, LAYOUT_ORDERINFOCONTENTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_item, LAYOUT_SIMPLEITEM);
  }

  /**
   * Returns a one-element list holding the library's baseAdapters mapper, so the runtime can
   * consult that mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get gives null for an id with no entry, so any id outside 0 to 13 yields null.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return InnerBrLookup.sKeys.get(localizedId);
  }

  /**
   * Resolves the layout, requires a tag, then builds the matching binding only when the tag is
   * exactly "layout/<name>_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_emtem_five maps to 3 (LAYOUT_ITEMEMTEMFIVE). Any resource id not
    // in the table maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch, so a known layout with no tag fails here rather
      // than with the per-layout message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIST: {
          // The check uses equals on the tag object, so a tag with the right text but a type other
          // than String still fails the match.
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          // A known layout whose view carries a different tag is treated as an error rather than
          // returning null.
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMTEM: {
          if ("layout/item_emtem_0".equals(tag)) {
            return new ItemEmtemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emtem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMTEMFIVE: {
          if ("layout/item_emtem_five_0".equals(tag)) {
            return new ItemEmtemFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emtem_five is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMTEMOFF: {
          if ("layout/item_emtem_off_0".equals(tag)) {
            return new ItemEmtemOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emtem_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMTEMOFFF: {
          if ("layout/item_emtem_offf_0".equals(tag)) {
            return new ItemEmtemOfffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emtem_offf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMTEMTHREE: {
          if ("layout/item_emtem_three_0".equals(tag)) {
            return new ItemEmtemThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emtem_three is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTLAYOUT: {
          if ("layout/mine_fragment_layout_0".equals(tag)) {
            return new MineFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERINFOCONTENTTWO: {
          if ("layout/order_info_contenttwo_0".equals(tag)) {
            return new OrderInfoContenttwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_info_contenttwo is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLEITEM: {
          if ("layout/simple_item_0".equals(tag)) {
            return new SimpleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not know.
    return null;
  }

  /**
   * This is the reverse of the tag check: a tag string gives back its R.layout id, and 0 means not
   * found.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check matters because HashMap would otherwise look up the null key and return null,
    // and unboxing that null would throw.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/simple_item_0" gives R.layout.simple_item, while any other string gives
    // null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The variant for a layout with several root views reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels exist, so a known layout with a tagged view still ends at return null. No
      // layout here is bound through this multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Indexed by the BR constants. The 15 passed to the constructor is only an initial capacity, and
   * 14 keys from 0 to 13 are stored.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "presenter");
      sKeys.put(3, "data");
      sKeys.put(4, "imagebean");
      sKeys.put(5, "user_name");
      sKeys.put(6, "custorphone");
      sKeys.put(7, "ordernum");
      sKeys.put(8, "custorname");
      sKeys.put(9, "remark");
      sKeys.put(10, "ordername");
      sKeys.put(11, "orderbean");
      sKeys.put(12, "recudesum");
      sKeys.put(13, "buttonname");
    }
  }

  /**
   * Maps each expected tag string to its layout resource id. Its keys are the same strings that
   * getDataBinder compares tags against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_list_0", com.meldazo.mendian.R.layout.activity_list);
      sKeys.put("layout/item_emtem_0", com.meldazo.mendian.R.layout.item_emtem);
      sKeys.put("layout/item_emtem_five_0", com.meldazo.mendian.R.layout.item_emtem_five);
      sKeys.put("layout/item_emtem_off_0", com.meldazo.mendian.R.layout.item_emtem_off);
      sKeys.put("layout/item_emtem_offf_0", com.meldazo.mendian.R.layout.item_emtem_offf);
      sKeys.put("layout/item_emtem_three_0", com.meldazo.mendian.R.layout.item_emtem_three);
      sKeys.put("layout/mine_fragment_layout_0", com.meldazo.mendian.R.layout.mine_fragment_layout);
      sKeys.put("layout/order_info_contenttwo_0", com.meldazo.mendian.R.layout.order_info_contenttwo);
      sKeys.put("layout/simple_item_0", com.meldazo.mendian.R.layout.simple_item);
    }
  }
}
