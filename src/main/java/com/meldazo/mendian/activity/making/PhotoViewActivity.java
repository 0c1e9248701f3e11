/*
 * Full-screen photo viewer: pages through image paths from the launching intent and shows a
 * "current/total" counter at the top. onCreate sets the layout, then loads the list so its size is
 * known before the views are wired. A page listener keeps the counter and currentPos in step with
 * swiping. The back button in the top bar closes the screen.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.marking.PhotoPagerAdapter;
import com.meldazo.mendian.util.Util;
import com.meldazo.mendian.util.Utils;

import java.util.ArrayList;

/**
 * 图片浏览
 */
public class PhotoViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the ArrayList of image paths; the launching intent must carry it, since
     * initData reads its size right away.
     */
    public static final String PHOTO_LIST = "photo_list";
    private ViewPager mPager;
    private TextView mIndictorView;
    private int mLenght;
    private int currentPos;
    private ArrayList<String> mPhotoLists = new ArrayList<>();
    private PhotoPagerAdapter mAdapter;
    private ImageView mShareView;
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;

    private void initData() {
        mPhotoLists = getIntent().getStringArrayListExtra(PHOTO_LIST);
        // Saved once so the counter always shows the total from launch.
        mLenght = mPhotoLists.size();
    }

    private void initView() {
        mIndictorView = findViewById(R.id.indictor_view);
        // The pager starts on the first page, so the counter starts at 1.
        mIndictorView.setText("1/" + mLenght);
        mShareView = findViewById(R.id.share_view);
        mShareView.setOnClickListener(this);
        mPager = findViewById(R.id.photo_pager);
        mPager.setCurrentItem(currentPos);
        mAdapter = new PhotoPagerAdapter(this, mPhotoLists, false);
        // Leaves a 30 dp gap between pages, converted to pixels for this screen.
        mPager.setPageMargin(Utils.dip2px(this, 30.0F));
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so on page index 2 of 5 this shows "3/5".
                mIndictorView.setText(String.valueOf(position + 1).concat("/").concat(String.valueOf(mLenght)));
                currentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        Util.hideSoftInputMethod(this, mIndictorView);


        mLayTopLeftTv = (RelativeLayout) findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = (TextView) findViewById(R.id.layTop_title);
        mLayTopTitle.setText("图片浏览");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layTop_left_tv) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view_layout);
        // initData must run before initView, because the counter text needs mLenght.
        initData();
        initView();
    }
}
