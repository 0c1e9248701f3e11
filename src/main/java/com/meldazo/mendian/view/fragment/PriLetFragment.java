/*
 * Shows a header with a back button and a city label, and places a PrivateletterFragment into the
 * containerr view. The label starts from the city saved under FHConfig.KEY_CHENGSHI, or "全国" when
 * nothing is saved. Tapping the label opens a CityPicker with a fixed hot-city list. Picking a
 * city saves its name under that same key, shows it, and calls the child's refresh with the name
 * and code. The root view is inflated once and then reused, so the views, the hot cities and the
 * child fragment are set up only on the first onCreateView.
 */
package com.meldazo.mendian.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.adpter.data.IndustryBean;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Only onCreate, onCreateView and the picker callbacks touch the state below; city keeps the last
 * value read from preferences and is also reused as the located city.
 */
public class PriLetFragment extends BaseFragment {

    View rootView;
    private RelativeLayout rl_left;
    private TextView marking_fragment_title;
    private TextView marking_fragment;
    private RelativeLayout rl_privateletter;
    private PrivateletterFragment privateletterFragment;
    /**
     * Replaced in initView by the saved city, falling back to "全国" when the saved value is empty.
     */
    private String city = "全国";
    private String province;
    private String adCode;
    private List<HotCity> hotCities;
    private boolean enable;
    private int anim;
    private List<IndustryBean.ResultBean.DataBean> industryData;
    /**
     * The activity captured in onCreate, later used as the preferences context inside the pick
     * callback.
     */
    Context context3;
    /**
     * Rebuilds the hot-city list from scratch each call; the first entry "全国" carries an empty
     * code. It runs right after initView, but the list is read only when the label is tapped, so
     * it is filled by then.
     */
    private void HotCity() {
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("全国", "全国", ""));
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("西安", "西安", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        hotCities.add(new HotCity("成都", "成都", "101210101"));
        hotCities.add(new HotCity("武汉", "武汉", "101210101"));
    }

    /**
     * Reads views through rootView rather than the parameter; onCreateView assigns rootView before
     * calling this, so both refer to the same view.
     */
    private void initView(View view) {
        rl_left = rootView.findViewById(R.id.rl_left);
        rl_left.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                // The back button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        marking_fragment = rootView.findViewById(R.id.marking_fragment);
        // The cast requires the stored value to be a String; the empty default is turned into "全国"
        // on the next line.
        city = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_CHENGSHI, "");//城市 上次选择城市
        if (city.equals("")) city="全国";
        marking_fragment.setText(city);
        marking_fragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enable and anim keep their defaults of false and 0, because nothing in this
                // class assigns them.
                CityPicker.from(getActivity()) //activity或者fragment
                        .enableAnimation(enable)
                        .setAnimationStyle(anim)
                        .setLocatedCity(null)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                marking_fragment.setText(String.format(data.getName()));
                                // Saving before refresh matters: PrivateletterFragment.requestData
                                // reads the city back from this preference key, not from the value
                                // passed to refresh.
                                SPUtils.setSP(context3, FHConfig.KEY_CHENGSHI, String.format(data.getName()));
                                // Passes the picked city's name and code; refresh stores them and
                                // restarts loading from the child's first load state.
                                privateletterFragment.refresh(String.format(data.getName()),data.getCode());
                            }

                            @Override
                            public void onCancel() {
                                Toast.makeText(getActivity(), "取消选择", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onLocate() {
                                // Reports the located city 3000 ms after the picker asks. It
                                // reuses the current city, while province and adCode are still
                                // unassigned, so they are null.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //定位完成之后更新数据
                                        CityPicker.from(getActivity()).locateComplete(new LocatedCity(city, province, adCode), 132);
                                    }
                                }, 3000);
                            }
                        })
                        .show();
            }
        });

    }

    /**
     * Each call sets a new click listener on rl_privateletter, replacing any earlier one, so only
     * the latest callback is invoked.
     */
    public void cutover(final ClickCallback callback) {
        rl_privateletter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onsuccess();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the pick callback has a context when saving the city.
        context3 =getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment's view is recreated, the cached root is reused. It must first be
        // detached from its old parent, because Android throws IllegalStateException when a view
        // that already has a parent is added again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.findfragment, container, false);
        initView(rootView);
        HotCity();
        privateletterFragment = new PrivateletterFragment();
        // Uses the activity's fragment manager, so the child is managed by the activity rather
        // than by this fragment's child manager; commit is applied asynchronously.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.containerr, privateletterFragment).commit();
        return rootView;
    }


    interface ClickCallback {
        void onsuccess();
    }
}
