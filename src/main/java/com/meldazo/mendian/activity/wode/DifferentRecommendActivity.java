/*
 * Screen for cross-industry recommendations, with a title bar and two buttons that switch between
 * the customer fragment and the home-page fragment in one container. onCreate binds the views and
 * listeners, takes the support FragmentManager and shows tab 0. SelectFragment hides whichever
 * fragments exist, creates and adds the requested one on first use, shows it and commits.
 * Switching back and forth therefore only hides and shows the same two instances, so each keeps
 * its views and lists.
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;

/**
 * act-我的-异业推荐
 */
public class DifferentRecommendActivity extends BaseActivity implements View.OnClickListener{

    private Button mBtnRecommendFromCuntom, mBtnRecommendFromMain;
    private RelativeLayout mRlLeft, mRlRight;
    private TextView mTvCenter;
    private ImageView mIvGoBack, mIvSearch;
    private FragmentManager mFragmentManager;
    /**
     * Holds the transaction most recently started by SelectFragment; a new one is begun on each
     * call.
     */
    private FragmentTransaction mFragmentTransaction;
    /**
     * Created lazily on the first request for its tab and kept for the activity's lifetime.
     */
    private DiffRecommFromCustomFrag mFragRecommFromCustom;
    private DiffRecommFromMainFrag mFragRecommFromMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_different_recommend );
        initView ();
        setEvent();

        // Must be assigned before SelectFragment runs, since it starts its transaction from this
        // manager.
        mFragmentManager = getSupportFragmentManager();
        // Tab 0 shows the customer fragment on open.
        SelectFragment(0);
    }

    /**
     * setOnCleckListener事件
     */
    private void setEvent() {
        mRlLeft.setOnClickListener(this);
        mRlRight.setOnClickListener(this);
        mBtnRecommendFromCuntom.setOnClickListener(this);
        mBtnRecommendFromMain.setOnClickListener(this);
    }

    private void initView() {
        mRlLeft = (RelativeLayout)findViewById(R.id.rl_left);
        mIvGoBack = (ImageView) findViewById(R.id.leftIv);
        mTvCenter = (TextView)findViewById(R.id.centerTv);
        mIvSearch = (ImageView)findViewById(R.id.mIvSearch);
        mRlRight = (RelativeLayout)findViewById(R.id.rl_right);
        mBtnRecommendFromCuntom = (Button)findViewById(R.id.btn_recommend_from_cuntom);
        mBtnRecommendFromMain = (Button)findViewById(R.id.btn_recommend_from_mine);

        mIvGoBack.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        mRlRight.setVisibility(View.VISIBLE);
        mTvCenter.setText("异业推荐");
        mTvCenter.setTextSize(16);
        // The right slot shows a search icon, and its click only shows a test toast.
        mIvSearch.setBackgroundResource(R.mipmap.order_search_list);
    }

    /**
     * 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The back area closes the activity, and the two buttons map to tab 0 and tab 1 of
        // SelectFragment.
        switch (view.getId ()){
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                Toast.makeText(this,"测试搜索按钮",Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_recommend_from_cuntom:
                SelectFragment(0);
                break;
            case R.id.btn_recommend_from_mine:

                SelectFragment(1);
                break;
        }
    }

    /**
     * 选择要显示的fragment
     * @param tab
     */
    private void SelectFragment(int tab) {
        // A fresh transaction each time, because a committed transaction cannot be reused.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Hiding every existing fragment first leaves only the requested one visible.
        hideFragment(mFragmentTransaction);
        switch (tab) {
            case 0:
                // The fragment is added to frame_common only on its first selection; later
                // selections just show it again.
                if (null == mFragRecommFromCustom) {
                    mFragRecommFromCustom = new DiffRecommFromCustomFrag();
                    mFragmentTransaction.add(R.id.frame_common, mFragRecommFromCustom);
                }
                mFragmentTransaction.show(mFragRecommFromCustom);
                break;
            case 1:
                if (null == mFragRecommFromMain) {
                    mFragRecommFromMain = new DiffRecommFromMainFrag();
                    mFragmentTransaction.add(R.id.frame_common, mFragRecommFromMain);
                }
                mFragmentTransaction.show(mFragRecommFromMain);
                break;
             default:
                 break;
        }
        // Adds, hides and shows take effect together once this commit runs.
        mFragmentTransaction.commit();
    }

    /**
     * 隐藏其他fragment
     * @param transaction transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks skip fragments not yet created, for example the home-page fragment
        // before button 1 is first pressed.
        if (null != mFragRecommFromCustom) {
            transaction.hide(mFragRecommFromCustom);
        }
        if (null != mFragRecommFromMain) {
            transaction.hide(mFragRecommFromMain);
        }
    }

}
