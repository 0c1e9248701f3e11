/*
 * Shows the details of one area passed in as the Serializable extra "result" by
 * OrientationResultActivity. onCreate binds the views, then setData copies titles and text from
 * content0 and content1 into fixed text views, and initListView shows content2's list in
 * fengshuiLayout or hides that layout when the list is missing or empty. setListViewHeight sizes
 * the list to all of its rows, and onResume scrolls the page back to the top.
 */
package com.meldazo.ccdemo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.ccdemo.adapter.RoomResultAdapter;
import com.meldazo.ccdemo.modle.EntityGuaXiangDetail;
import com.meldazo.ccdemo.modle.EntityGuaXiangOne;
import com.meldazo.ccdemo.modle.FSListView;

/**
 * 方位信息详情
 */

public class RoomResultActivity extends BaseActivity {
    TextView titleView, titleView1, titleView2,titleView3, titleView4,contentView1, contentView2,fateView,ratioView;
    ImageView backImage;
    /**
     * The area being shown; read once in onCreate and not replaced afterwards.
     */
    EntityGuaXiangOne result;
    AbActivity abActivity;
    FSListView listView;
    LinearLayout fengshuiLayout;
   ScrollView scrollView;
    Context context;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_result);
        initView();
        context = this;
        ActivityManager.getInstance().pushOneActivity(this);
        abActivity = new AbActivity(context);
        //从上个界面传输过来的结果 方位信息
        result = (EntityGuaXiangOne) getIntent().getSerializableExtra("result");
        //初始化工具栏 ,默认退出
        initToolBar();
        // setData needs result, getContent0() and getContent1() to be non-null, and initListView
        // needs result; only the titles and lists inside them are checked.
        setData();
        initListView();
    }

    /**
     * The list is shown only when content2 exists and holds at least one entry, so
     * setListViewHeight never runs with an empty adapter from here.
     */
    private void initListView() {
        if (result.getContent2()!=null){
            if (result.getContent2().getContent()!=null&&result.getContent2().getContent().size()>0){
                fengshuiLayout.setVisibility(View.VISIBLE);
                RoomResultAdapter adapter = new RoomResultAdapter(context,result.getContent2().getContent());
                listView.setAdapter(adapter);
                setListViewHeight(listView);
            }else{
                fengshuiLayout.setVisibility(View.GONE);
            }
        }else{
            fengshuiLayout.setVisibility(View.GONE);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreate, starts the page at its top.
        scrollView.smoothScrollTo(0, 0);
    }
    /**
     * Measures each row with an unspecified size through measure(0, 0), sums the heights and adds
     * one divider between each pair, then fixes that as the list's height so every row is laid out
     * without the list scrolling itself. With three rows of 120 px and a 2 px divider the height
     * becomes 360 + 2 × 2 = 364.
     */
    private void setListViewHeight(FSListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Nothing is changed while no adapter is set.
        if (adapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Fills fixed slots: only the first entry of content0 is shown, and content1's entries 0, 1
     * and 2 go to fateView, ratioView and contentView2, each only when the list is long enough and
     * the entry is non-null, so a short list leaves the later views with their layout text. Each
     * entry read must be an EntityGuaXiangDetail for the cast to succeed.
     */
    private void setData() {
        if (result.getContent0().getTitle() != null && !TextUtils.isEmpty(result.getContent0().getTitle())) {
            titleView1.setText(result.getContent0().getTitle());
        }
        if (result.getContent0().getContent() != null&&result.getContent0().getContent().size()>0) {
            contentView1.setText(((EntityGuaXiangDetail) result.getContent0().getContent().get(0)).getContent());
        }
        if (result.getContent1().getTitle() != null && !TextUtils.isEmpty(result.getContent1().getTitle())) {
            // content1's title is shown in two places, titleView2 and titleView4.
            titleView2.setText(result.getContent1().getTitle());
            titleView4.setText(result.getContent1().getTitle());
        }
        if (result.getContent1().getContent() != null&&result.getContent1().getContent().size()>0&&result.getContent1().getContent().get(0)!=null) {
            fateView.setText(((EntityGuaXiangDetail) result.getContent1().getContent().get(0)).getContent());
        }
        if (result.getContent1().getContent() != null&&result.getContent1().getContent().size()>1&&result.getContent1().getContent().get(1)!=null) {
            ratioView.setText(((EntityGuaXiangDetail) result.getContent1().getContent().get(1)).getContent());
        }
        if (result.getContent1().getContent() != null&&result.getContent1().getContent().size()>2&&result.getContent1().getContent().get(2)!=null) {
            contentView2.setText(((EntityGuaXiangDetail) result.getContent1().getContent().get(2)).getContent());

        }
    }

    /**
     * 初始化header栏
     */
    private void initToolBar() {
        backImage.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        backImage.setBackgroundResource(R.mipmap.icon_back);
        // The title is a fixed string here, unlike OrientationResultActivity, which shows the
        // direction from its intent.
        titleView.setText("布局分析");
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Must run right after setContentView, since every later step in onCreate uses these views.
     */
    private void initView() {
        backImage = (ImageView) findViewById(R.id.img_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView4 = (TextView) findViewById(R.id.tv_title4);
        titleView1 = (TextView) findViewById(R.id.tv_title1);
        contentView1 = (TextView) findViewById(R.id.tv_content1);
        titleView2 = (TextView) findViewById(R.id.tv_title2);
        fateView = (TextView) findViewById(R.id.tv_fate);
        ratioView = (TextView) findViewById(R.id.tv_ratio);
        contentView2 = (TextView) findViewById(R.id.tv_content2);
        titleView3 = (TextView) findViewById(R.id.tv_title3);
        listView=(FSListView)findViewById(R.id.listView);
        fengshuiLayout=(LinearLayout)findViewById(R.id.ly_fengshui);
        scrollView=(ScrollView)findViewById(R.id.scrollView);
    }
}
