/*
 * Holds typed references to the views of the mine_fragment_layout layout and offers static
 * factories that inflate that layout or bind an already inflated view through the data binding
 * library. Each overload without a component fetches DataBindingUtil's default component and
 * passes it to the matching overload. That overload calls the ViewDataBinding base helpers with
 * R.layout.mine_fragment_layout and casts the result to this type. The view references are set
 * once in the constructor and never reassigned, so callers read them straight off the returned
 * object. The class is abstract, so instances come from those helpers, which build a concrete
 * subclass for the layout.
 */
package com.meldazo.mendian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.R;
import com.meldazo.mendian.widget.CircleImageView;

/**
 * The public final fields mirror view ids in the layout, turned into camel case; for example, the
 * id fragment_mine_name becomes the field fragmentMineName.
 */
public abstract class MineFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bangdingshebei;

  @NonNull
  public final TextView ceshiTest;

  @NonNull
  public final TextView fragmentMineName;

  @NonNull
  public final TextView fragmentMinePhone;

  @NonNull
  public final TextView fragmentMineShenfen;

  @NonNull
  public final RelativeLayout fragmentPrivacy;

  @NonNull
  public final RelativeLayout fragmentSettingpage;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final RelativeLayout kechengpeixun;

  @NonNull
  public final LinearLayout lyPersonnelManager;

  @NonNull
  public final FrameLayout newsContentFragment;

  @NonNull
  public final RelativeLayout rlFromManager;

  @NonNull
  public final RelativeLayout rlPersonnelManager;

  @NonNull
  public final RelativeLayout rlReportReward;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout rlSellLearn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMarketNumber;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvXikexiangqing;

  @NonNull
  public final TextView tvXikezhi;

  @NonNull
  public final CircleImageView userheaderPic;

  @NonNull
  public final RelativeLayout versionRl;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final RelativeLayout yingxiaogongju;

  @NonNull
  public final RelativeLayout yiyetuijian;

  @NonNull
  public final TextView yonghudianhua;

  @NonNull
  public final RelativeLayout zhanghaoguanli;

  @NonNull
  public final RelativeLayout zhanghaoyue;

  /**
   * The view arguments follow the same alphabetical order as the fields, and a subclass must pass
   * them in exactly that order. Neighbouring parameters share types, such as the many
   * RelativeLayouts and TextViews, so a swap would still compile but point fields at the wrong
   * views.
   */
  protected MineFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bangdingshebei, TextView ceshiTest, TextView fragmentMineName,
      TextView fragmentMinePhone, TextView fragmentMineShenfen, RelativeLayout fragmentPrivacy,
      RelativeLayout fragmentSettingpage, ImageView imageView2, ImageView ivEnter,
      RelativeLayout kechengpeixun, LinearLayout lyPersonnelManager, FrameLayout newsContentFragment,
      RelativeLayout rlFromManager, RelativeLayout rlPersonnelManager,
      RelativeLayout rlReportReward, RelativeLayout rlSelect, RelativeLayout rlSellLearn,
      TextView textView, TextView tvMarketNumber, TextView tvShop, TextView tvXikexiangqing,
      TextView tvXikezhi, CircleImageView userheaderPic, RelativeLayout versionRl,
      TextView versionTv, RelativeLayout yingxiaogongju, RelativeLayout yiyetuijian,
      TextView yonghudianhua, RelativeLayout zhanghaoguanli, RelativeLayout zhanghaoyue) {
    // _localFieldCount sizes the base class's table of observed local fields, which it uses to
    // track change events.
    super(_bindingComponent, _root, _localFieldCount);
    this.bangdingshebei = bangdingshebei;
    this.ceshiTest = ceshiTest;
    this.fragmentMineName = fragmentMineName;
    this.fragmentMinePhone = fragmentMinePhone;
    this.fragmentMineShenfen = fragmentMineShenfen;
    this.fragmentPrivacy = fragmentPrivacy;
    this.fragmentSettingpage = fragmentSettingpage;
    this.imageView2 = imageView2;
    this.ivEnter = ivEnter;
    this.kechengpeixun = kechengpeixun;
    this.lyPersonnelManager = lyPersonnelManager;
    this.newsContentFragment = newsContentFragment;
    this.rlFromManager = rlFromManager;
    this.rlPersonnelManager = rlPersonnelManager;
    this.rlReportReward = rlReportReward;
    this.rlSelect = rlSelect;
    this.rlSellLearn = rlSellLearn;
    this.textView = textView;
    this.tvMarketNumber = tvMarketNumber;
    this.tvShop = tvShop;
    this.tvXikexiangqing = tvXikexiangqing;
    this.tvXikezhi = tvXikezhi;
    this.userheaderPic = userheaderPic;
    this.versionRl = versionRl;
    this.versionTv = versionTv;
    this.yingxiaogongju = yingxiaogongju;
    this.yiyetuijian = yiyetuijian;
    this.yonghudianhua = yonghudianhua;
    this.zhanghaoguanli = zhanghaoguanli;
    this.zhanghaoyue = zhanghaoyue;
  }

  /**
   * Uses the component registered with DataBindingUtil as the default, which is null when none has
   * been set.
   */
  public static MineFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Giving a parent lets the root's layout parameters be built for that container, and with
   * attachToRoot true the inflated view is also added to it.
   */
  @NonNull
  public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take the component as a plain Object. The base bind looks up the binding
   * for this layout id, and the cast expects it to be this class's subclass.
   */
  @Deprecated
  public static MineFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MineFragmentLayoutBinding)bind(component, view, R.layout.mine_fragment_layout);
  }

  @Deprecated
  @NonNull
  public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MineFragmentLayoutBinding)inflateInternal(inflater, R.layout.mine_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false matches the parentless overload above, so the root's layout
    // parameters are not resolved against any container.
    return (MineFragmentLayoutBinding)inflateInternal(inflater, R.layout.mine_fragment_layout, null, false, component);
  }
}
