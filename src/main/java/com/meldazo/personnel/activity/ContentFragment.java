/*
 * Shows a horizontal strip of avatar images under a title, or only the title as a tip when the
 * name list is empty. The host passes a clickable layout, a title and a callback. onCreateView
 * binds the views and then fires the callback, after which the host fills the strip through
 * initDataZz. A finger lift on the strip is passed on as a click on the host's layout.
 */
package com.meldazo.personnel.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.meldazo.base.util.GlideTools;
import com.meldazo.personnel.R;
import com.meldazo.personnel.util.WidgetTools;

import java.util.ArrayList;

public class ContentFragment extends Fragment {
    private View view;
    RecyclerView recyclerView;
    LinearLayout contentLayout;
    TextView zuzhangNumView;
    TextView tipView;

    private String visitor_id;

    RelativeLayout clickLayout;
    String title;
    /**
     * Called at the end of onCreateView, once every view field is bound, so it is the first point
     * where initDataZz can run.
     */
    CompeletListener completeListener;
    public ContentFragment() {
    }

    public ContentFragment(RelativeLayout clickLayout, String frgatext,CompeletListener depleltelistener) {
        this.clickLayout = clickLayout;
        title = frgatext;
        this.completeListener=depleltelistener;
    }
    /**
     * Needs onCreateView to have run, since the view fields are null before it. imgs is padded in
     * place, so the caller's list grows.
     */
    public void initDataZz(ArrayList<String> imgs,ArrayList<String> namelist) {
        tipView.setText(title);
        if(namelist.size()>0&&namelist!=null){
            tipView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }else {
            contentLayout.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
        }
        //头像数量少于人数时用空串补齐
        int Nuber=namelist.size()-imgs.size();
        if (Nuber!=0){
            for (int i = 0; i < Nuber; i++) {
                imgs.add("");
            }
        }
        // The label reads 等N人, where N is the number of names, e.g. 等5人.
        WidgetTools.setTextfive(zuzhangNumView, "", "等"+namelist.size()+"人");
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zumodify, imgs) {
            @Override
            protected void convert(BaseViewHolder bgaViewHolder, String pic) {
                ImageView img_zu = (ImageView) bgaViewHolder.getView(R.id.img_modify);//设置图片
                GlideTools.init(recyclerView).displaypic(img_zu, pic, R.mipmap.icon_default_head_view);
            }
        });
    }

    public void initDatachushi() {
        tipView.setText(title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.content_frag, container, false);
        Bundle bundle = getArguments();

        recyclerView = (RecyclerView) view.findViewById(R.id.rl_image_zuzhang);
        contentLayout = (LinearLayout) view.findViewById(R.id.ly_content);
        tipView = (TextView) view.findViewById(R.id.tv_tishi);
        // Passes a finger lift on as a click on the host layout. Returning false leaves the event
        // to the RecyclerView, so scrolling still works.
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
        // Fired last, so a handler that calls initDataZz finds zuzhangNumView already set.
        if (completeListener != null) {
            completeListener.oncomplete();
        }

        return view;

    }
    public interface CompeletListener {
         void oncomplete();
    }
}
