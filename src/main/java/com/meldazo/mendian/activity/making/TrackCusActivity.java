/*
 * Shows a single-page ViewPager holding one TrackFragment, plus two dropdown menus that filter,
 * sort or search that fragment's list. onCreate records the screen width, builds the search
 * dialog, finds the pager and posts a message to the handler. When that message runs, the handler
 * builds the page list once, removes any TrackFragment the support fragment manager already holds,
 * sets the adapter and asks the fragment for the "1" range. Every popup and search listener calls
 * genzongzhongFragment, which is only assigned once that handler message has run.
 */
package com.meldazo.mendian.activity.making;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.example.zhouwei.library.CustomPopWindow;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.view.fragment.SelectSuccess;
import com.meldazo.mendian.view.fragment.TrackFragment;
import com.wyt.searchbox.SearchFragment;
import com.wyt.searchbox.custom.IOnSearchClickListener;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the header views registered in initView; the popup entries
 * use their own anonymous listeners.
 */
public class TrackCusActivity extends BaseActivity implements View.OnClickListener{
    private TrackFragment genzongzhongFragment;
    /**
     * Passed unchanged as the first constructor argument of the TrackFragment built in the
     * handler.
     */
    int trackType = 2;
    private RelativeLayout mBtSousuoDitu;
    private RelativeLayout mTitlebar;
    private TextView enter_shop_shaixuan;
    private RelativeLayout mRetrieveBack;
    private TextView mJinrizhuizong;
    private RelativeLayout mRlJinrizhuizong;
    private Savaselect savaselect;
    private ArrayList<Pair<String, Fragment>> items;
    ViewPager viewPager;
    /**
     * Pixel width of the default display, read in onCreate; it is the popup width in showPopMenu
     * and the horizontal offset in showPopMenuthree.
     */
    private int screenWidth;
    /**
     * Guards the handler so the page list and adapter are built only once, even if the public
     * sendMessage is called again.
     */
    private boolean IS_LOADED = false;
    /**
     * Holds whichever popup was shown last, so the dismiss calls and the fragment methods that
     * receive it act on the most recent window.
     */
    private CustomPopWindow mCustomPopWindow;
    private SearchFragment searchFragment;
    private void initView() {
        mBtSousuoDitu = (RelativeLayout) findViewById(R.id.bt_sousuo_ditu);
        mBtSousuoDitu.setOnClickListener(this);
        mTitlebar = (RelativeLayout) findViewById(R.id.titlebar);
        mTitlebar.setOnClickListener(this);
        enter_shop_shaixuan = (TextView) findViewById(R.id.enter_shop_shaixuan);
        mRetrieveBack = (RelativeLayout) findViewById(R.id.retrieve_back);
        mRetrieveBack.setOnClickListener(this);
        mJinrizhuizong = (TextView) findViewById(R.id.jinrizhuizong);
        mJinrizhuizong.setOnClickListener(this);
        mRlJinrizhuizong = (RelativeLayout) findViewById(R.id.rl_jinrizhuizong);
        mRlJinrizhuizong.setOnClickListener(this);
    }

    private boolean flag = false;

    /**
     * Opens a full-width dropdown under the rl_jinrizhuizong row with four range choices, and each
     * choice updates the label, sends a range string and closes the popup. For example, rl_mark_02
     * shows "最近三天" and sends "3", while rl_mark_04 sends an empty string.
     */
    private void showPopMenu() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_marking_zhuizong_menu, null);
        // Assigned before the listeners are attached, so each listener's dismiss closes this popup
        // unless a later menu has replaced the field.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .size(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(mRlJinrizhuizong, 0, 0);
        RelativeLayout selectmeschedule= (RelativeLayout) popView.findViewById(R.id.rl_mark_01);
        RelativeLayout zaijinsantian= (RelativeLayout) popView.findViewById(R.id.rl_mark_02);
        RelativeLayout zaijinqitain= (RelativeLayout) popView.findViewById(R.id.rl_mark_03);
        RelativeLayout quanbukehu = (RelativeLayout) popView.findViewById(R.id.rl_mark_04);

        selectmeschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mJinrizhuizong.setText("今日跟踪");
                genzongzhongFragment.sendMessagethree("1");
                mCustomPopWindow.dissmiss();
            }
        });
        zaijinsantian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mJinrizhuizong.setText("最近三天");
                genzongzhongFragment.sendMessagethree("3");
                mCustomPopWindow.dissmiss();
            }
        });
        zaijinqitain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mJinrizhuizong.setText("最近七天");
                genzongzhongFragment.sendMessagethree("7");

                mCustomPopWindow.dissmiss();
            }
        });
        quanbukehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mJinrizhuizong.setText("全部客户");
                genzongzhongFragment.sendMessagethree("");
                mCustomPopWindow.dissmiss();
            }
        });
    }

    /**
     * Unlike the range menu, the sort, tag and date entries do not dismiss here; they pass the
     * popup to the fragment, which receives it to close. Only the search entry closes it directly.
     */
    private void showPopMenuthree() {
        //处理popWindow 显示内容
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_marking_my_menu, null);
        LinearLayout storeone = (LinearLayout) popView.findViewById(R.id.Addnewcustomersone);
        LinearLayout storetwo = (LinearLayout) popView.findViewById(R.id.Addnewcustomerstwo);
        LinearLayout slet = (LinearLayout) popView.findViewById(R.id.Addnewcustomersthree);
        LinearLayout time= (LinearLayout) popView.findViewById(R.id.time_select);
        storeone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genzongzhongFragment.dengjipaixu(mCustomPopWindow);
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns a string, and only the text before its first space reaches
                // the fragment; a value with no space is passed whole as split[0].
                DateUtils.getselecttimetntershop(TrackCusActivity.this, new SelectSuccess() {
                    @Override
                    public void onsuccess(String time) {
                        String[] split=time.split(" ");
                        genzongzhongFragment.timeselect(mCustomPopWindow,split[0]);
                    }
                });
            }
        });
        storetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genzongzhongFragment.biaoqianshaixuan(mCustomPopWindow);
            }
        });
        slet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search dialog built in onCreate; its listener forwards the keyword to
                // the fragment.
                searchFragment.show(getFragmentManager(), "SearchFragment");
                mCustomPopWindow.dissmiss();
            }
        });
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .create()
                .showAsDropDown(mTitlebar,screenWidth, 0);
    }

    @Override
    public void onClick(View view) {
        // The title bar and the rl_jinrizhuizong row also send clicks here, but they match no
        // case, so only these three ids do anything.
        switch (view.getId()) {
            case R.id.bt_sousuo_ditu:
                showPopMenuthree();
                break;
            case R.id.retrieve_back:
                finish();
                break;
            case R.id.jinrizhuizong:
                showPopMenu();
                break;

        }
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            Log.e("tag", "IS_LOADED=" + IS_LOADED);
            if (!IS_LOADED) {//未加载时初始化
                IS_LOADED = true;
                savaselect = new Savaselect();
                items = new ArrayList<>();
                genzongzhongFragment = new TrackFragment(trackType, savaselect, "1");
                genzongzhongFragment.setTabPos(0);
                items.add(new Pair<String, Fragment>("跟踪中", genzongzhongFragment));
                // A recreated activity can get TrackFragment instances back from the fragment
                // manager. FragmentPagerAdapter reuses a fragment it finds there instead of
                // calling getItem, so the old fragment would be shown in place of the new
                // genzongzhongFragment.
                FragmentTransaction stale = getSupportFragmentManager().beginTransaction();
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    if (f instanceof TrackFragment) {
                        stale.remove(f);
                    }
                }
                // commitNow completes the removal synchronously, before the new adapter starts
                // adding its page.
                stale.commitNow();
                MyAdaptertwo myAdapter = new MyAdaptertwo(getSupportFragmentManager());
                viewPager.setAdapter(myAdapter);
                // Loads the initial list with "1", the same value the "今日跟踪" menu entry sends.
                genzongzhongFragment.sendMessagethree("1");
            }
        }

        ;
    };

    /**
     * Reads the items list built in the handler, so it must not be created before that list
     * exists; with one entry it yields a single page titled "跟踪中".
     */
    public class MyAdaptertwo extends FragmentPagerAdapter {
        public MyAdaptertwo(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).first;
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position).second;
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_cus);
        //获取屏幕宽度
        WindowManager wm = getWindowManager();
        // Used as a pixel width for the popups.
        screenWidth = wm.getDefaultDisplay().getWidth();
        searchFragment = SearchFragment.newInstance();
        searchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String keyWord) {
                // Passes the keyword typed in the search dialog straight to the tracking fragment.
                genzongzhongFragment.search(keyWord);

            }
        });
        viewPager = (ViewPager) findViewById(R.id.main_vp);
        // Only queues the message, so initView below still runs before the pages are built.
        sendMessage();
        initView();

    }
    /**
     * Posts an empty message; the handler ignores its content and acts only on the IS_LOADED flag.
     */
    public void sendMessage() {
        Message message = handler.obtainMessage();
        message.sendToTarget();
    }
}
