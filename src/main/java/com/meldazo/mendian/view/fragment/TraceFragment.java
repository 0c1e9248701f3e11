/*
 * Hosts three tabs, 跟踪中, 已流失 and 已成交, backed by TrackFragment, LossFragment and DealFragment in a
 * ViewPager linked to a TabLayout. The tabs are built inside a Handler when onCreateView calls
 * sendMessage, and IS_LOADED stops them from being built twice. All three tabs share one
 * Savaselect; the staff-filter dialog writes the chosen user into it before asking the tabs to
 * reload. A popup menu under the title bar forwards sorting, tag filtering, date filtering and
 * search to the tracking tab. The role saved under FHConfig.IDENFINE decides whether the filter
 * button or the plain title is shown.
 */
package com.meldazo.mendian.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.zhouwei.library.CustomPopWindow;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.widget.ScrollableDialog;
import com.google.android.material.tabs.TabLayout;
import com.wyt.searchbox.SearchFragment;
import com.wyt.searchbox.custom.IOnSearchClickListener;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class TraceFragment extends BaseFragment implements View.OnClickListener {

    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Passed unchanged to all three tab fragments; nothing in this class changes it from 0.
     */
    int pageType = 0;
    private LossFragment yiliushiFragment;
    private DealFragment yichengjiaoFragment;
    private TrackFragment genzongzhongFragment;
    private CustomPopWindow mCustomPopWindow;
    private int screenWidth;
    private ArrayList<Pair<String, Fragment>> items;
    private SearchFragment searchFragment;
    private RelativeLayout mBtSousuoDitu;
    private RelativeLayout mTitlebar;
    private RelativeLayout mEnterShopShai;
    private TextView mEnterShopTitle;
    private TextView enter_shop_shaixuan;
    private String uid;
    private Savaselect savaselect;
    /**
     * Set once the tabs are built; any later handled message does nothing.
     */
    private boolean IS_LOADED = false;
    private String clerkposition;
    /**
     * Always true here; passed to the tracking tab when the loss tab is selected.
     */
    private boolean shifou = true;
    /**
     * Becomes true the first time the deal tab is selected; until then, the staff filter does not
     * reload the deal tab.
     */
    private boolean flag = false;

    private void initView(View view) {
        mBtSousuoDitu = view.findViewById(R.id.bt_sousuo_ditu);
        mBtSousuoDitu.setOnClickListener(this);
        mTitlebar = view.findViewById(R.id.titlebar);
        mTitlebar.setOnClickListener(this);
        mEnterShopShai = view.findViewById(R.id.enter_shop_shai);
        mEnterShopShai.setOnClickListener(this);
        mEnterShopTitle = view.findViewById(R.id.enter_shop_title);
        mEnterShopTitle.setOnClickListener(this);
        enter_shop_shaixuan = view.findViewById(R.id.enter_shop_shaixuan);
        // The role "店员" hides the filter button and shows the plain title instead. Any other role,
        // including the empty default, shows the filter.
        if (clerkposition.equals("店员")) {
            mEnterShopShai.setVisibility(View.GONE);
            mEnterShopTitle.setVisibility(View.VISIBLE);
        } else {
            mEnterShopShai.setVisibility(View.VISIBLE);
            mEnterShopTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Used as the horizontal offset when the popup is shown below the title bar.
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        searchFragment = SearchFragment.newInstance();
        searchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String keyword) {
                // genzongzhongFragment is created in the handler, so search results can reach it
                // only after the tabs have been built.
                genzongzhongFragment.search(keyword);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhuizong, container, false);
        uid = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID, "");
        clerkposition = (String) SPUtils.getSp(getActivity(), FHConfig.IDENFINE, "");
        viewPager = view.findViewById(R.id.main_vp);
        tabLayout = view.findViewById(R.id.main_tab_layout);
        sendMessage();
        initView(view);
        return view;
    }

    /**
     * Each call inflates a new menu and replaces mCustomPopWindow, so the handlers (which read the
     * field when tapped) always pass or dismiss the popup that is showing.
     */
    private void showPopMenuthree() {
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.pop_marking_my_menu, null);
        LinearLayout Addnewcustomersone = rootview.findViewById(R.id.Addnewcustomersone);
        LinearLayout Addnewcustomerstwo = rootview.findViewById(R.id.Addnewcustomerstwo);
        LinearLayout Addnewcustomersthree = rootview.findViewById(R.id.Addnewcustomersthree);
        LinearLayout ly_zidingyi = rootview.findViewById(R.id.ly_zidingyi);
        LinearLayout time_select = rootview.findViewById(R.id.time_select);
        Addnewcustomersone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genzongzhongFragment.dengjipaixu(mCustomPopWindow);
            }
        });
        time_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.getselecttimetntershopthree(getContext(), new SelectSuccess() {
                    @Override
                    public void onsuccess(String date) {
                        // Keeps the text before the first space; for example, "a b" becomes "a",
                        // and a string with no space is passed whole.
                        String[] split = date.split(" ");
                        genzongzhongFragment.timeselect(mCustomPopWindow,split[0]);
                    }
                });
            }
        });
        Addnewcustomerstwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genzongzhongFragment.biaoqianshaixuan(mCustomPopWindow);
            }
        });
        Addnewcustomersthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed after the search dialog opens; the entered keyword reaches
                // the tracking tab through the listener set in onCreate.
                searchFragment.show(getActivity().getFragmentManager(), "SearchFragment");
                mCustomPopWindow.dissmiss();
            }
        });
        ly_zidingyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAty.ZiActivity(getActivity(), "");
                mCustomPopWindow.dissmiss();
            }
        });
        // Shown as a dropdown anchored to the title bar and shifted right by the screen width.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(rootview)
                .create()
                .showAsDropDown(mTitlebar, screenWidth, 0);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("tag", "IS_LOADED=" + IS_LOADED);
            if (!IS_LOADED) {
                IS_LOADED = true;
                savaselect = new Savaselect();
                items = new ArrayList<>();
                // All three tabs receive the same Savaselect instance, so a filter written into it
                // is seen by each tab.
                genzongzhongFragment = new TrackFragment(pageType,savaselect,"0");
                genzongzhongFragment.setTabPos(0);
                items.add(new Pair<>("跟踪中", genzongzhongFragment));
                yiliushiFragment =new LossFragment(pageType,savaselect);
                yiliushiFragment.setTabPos(1);
                items.add(new Pair<>("已流失", yiliushiFragment));
                yichengjiaoFragment = new DealFragment(pageType,savaselect,uid);
                yichengjiaoFragment.setTabPos(2);
                items.add(new Pair<>("已成交", yichengjiaoFragment));
                // Uses the child fragment manager; getItem returns the fragments built above, so
                // the casts in onPageSelected match the order 0, 1, 2.
                final MyAdaptertwo adapter = new MyAdaptertwo(getChildFragmentManager());
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(final int position) {
                        Log.i("TAG", "position:" + position);
                        // 判断当前点击的哪条tab
                        if (position == 0) {
                            mBtSousuoDitu.setVisibility(View.VISIBLE);
                            ((TrackFragment) adapter.getItem(position)).sendMessage();

                        } else if (position == 1) {
                            mBtSousuoDitu.setVisibility(View.GONE);
                            ((LossFragment) adapter.getItem(position)).sendMessage();
                            ((TrackFragment) adapter.getItem(0)).shuaxinkListenertwo(shifou);
                            ((TrackFragment) adapter.getItem(0)).shuaxinkListener(new TrackFragment.GenZongShuaXinListener() {
                                @Override
                                public void yilishishaxin() {
                                    ((LossFragment) adapter.getItem(position)).requestmakingyiliushidata("2", "", true);//2已流失
                                }
                            });
                        } else {
                            flag=true;
                            mBtSousuoDitu.setVisibility(View.GONE);
                            ((DealFragment) adapter.getItem(position)).sendMessage();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // items is filled before the adapter is attached, which getCount and getItem need.
                viewPager.setAdapter(adapter);
                // Tab labels come from getPageTitle, that is, the first element of each pair.
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    };

    /**
     * Posts an empty message; the tabs are built later, when the handler processes it.
     */
    public void sendMessage() {
        handler.obtainMessage().sendToTarget();
    }

    /**
     * Serves the prebuilt fragments in items and never creates new ones, so items must be filled
     * before this adapter is used.
     */
    public class MyAdaptertwo extends FragmentPagerAdapter {

        public MyAdaptertwo(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position).second;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).first;
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks on titlebar and enter_shop_title are also routed here but match no case, so they
        // do nothing.
        switch (v.getId()) {
            case R.id.bt_sousuo_ditu:
                showPopMenuthree();
                break;
            case R.id.enter_shop_shai:
                final ScrollableDialog dlhouse = new ScrollableDialog();
                dlhouse.show(getChildFragmentManager(), "tag.Dialog");
                // After a staff member is picked, the id and name are stored in the shared
                // Savaselect and the label is updated. Tracking and loss always reload, and deal
                // reloads only if it has been opened.
                dlhouse.onRefreshlisten(new ScrollableDialog.onCallback() {
                    @Override
                    public void Refresh(String num,String text) {
                        savaselect.setSerchuid(num);
                        savaselect.setUser_name(text);
                        genzongzhongFragment.sendMessagetwo(num);
                        enter_shop_shaixuan.setText(text);
                        yiliushiFragment.sendMessagetwo();
                        if(flag){
                           yichengjiaoFragment.sendMessagetwo();
                        }
                    }
                });
                break;
        }
    }
}
