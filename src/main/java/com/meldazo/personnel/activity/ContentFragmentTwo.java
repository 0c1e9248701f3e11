/*
 * Uses the same layout and lifecycle as ContentFragment, but the strip lists strings as text cells
 * instead of images. onCreateView binds the views, passes finger lifts on the strip to the host's
 * layout and then calls the listener. After that, initDataZz can set the title, switch between the
 * strip and the tip, and attach the adapter.
 */
package com.meldazo.personnel.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.StringUtils;
import com.meldazo.personnel.R;

import java.util.ArrayList;

public class ContentFragmentTwo extends Fragment {
    private View view;
    RecyclerView recyclerView;
    LinearLayout contentLayout;
    TextView zuzhangNumView;
    TextView tipView;

    private String visitor_id;

    RelativeLayout clickLayout;
    String title;
    CompeletListener completeListener;
    /**
     * The no-argument constructor leaves clickLayout, title and completeListener null, so no
     * clicks are passed on and no callback fires.
     */
    public ContentFragmentTwo() {
    }

    /**
     * clickLayout may be null; the touch handler then passes nothing on.
     */
    public ContentFragmentTwo(RelativeLayout clickLayout, String title, CompeletListener depleltelistener) {
        this.clickLayout = clickLayout;
        this.title = title;
        this.completeListener=depleltelistener;
    }
    /**
     * Unlike ContentFragment, imgs is shown as given, with no padding to the name count and no
     * count label. namelist only decides whether the strip or the tip is visible.
     */
    public void initDataZz(ArrayList<String> imgs,ArrayList<String> namelist) {
        tipView.setText(title);
        if(namelist.size()>0){
            tipView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }else {
            contentLayout.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_towsdf, imgs) {
            @Override
            protected void convert(BaseViewHolder bgaViewHolder, String pic) {
                TextView img_zu = (TextView) bgaViewHolder.getView(R.id.img_modify);//设置文字
                // Empty entries show 无 instead of a blank cell. Other entries get two trailing
                // spaces, which space out neighbouring names in the horizontal row.
                if (StringUtils.isEmpty(pic)) {
                    img_zu.setText("无");
                } else {
                    img_zu.setText(pic+"  ");
                }

            }
        });
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.content_frag, container, false);
        Bundle bundle = getArguments();

        recyclerView = (RecyclerView) view.findViewById(R.id.rl_image_zuzhang);
        contentLayout = (LinearLayout) view.findViewById(R.id.ly_content);
        tipView = (TextView) view.findViewById(R.id.tv_tishi);
        // Returns false so the RecyclerView still gets the event and can scroll. Only ACTION_UP
        // reaches the host layout.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && clickLayout != null) {

                    clickLayout.performClick();
                }
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        zuzhangNumView=(TextView)view.findViewById(R.id.tv_zuzhang_num);
        // Runs after all view lookups, so a call to initDataZz from the listener finds its views
        // bound.
        if (completeListener != null) {
            completeListener.oncomplete();
        }

        return view;

    }
    public interface CompeletListener {
         void oncomplete();
    }
}
