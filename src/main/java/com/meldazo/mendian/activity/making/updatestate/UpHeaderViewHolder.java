/*
 * Holds the header row of the update screen and wires its fields to an Updatetimeone bean. The
 * constructor looks up the views once. bindHoldertwo, called on each bind, hands the image
 * RecyclerView to the listener, installs text watchers that copy typed text into the bean and
 * shows the bean's two formatted values. It also routes clicks on the date, time and two state
 * fields to the listener together with the views, position and bean. Picking dates, times and
 * states is left to the listener.
 */
package com.meldazo.mendian.activity.making.updatestate;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.Updatetimeone;
import com.meldazo.mendian.activity.making.dialog.LoadingDialog;
import com.meldazo.mendian.adpter.marking.GridImageAdapter;
import com.meldazo.mendian.adpter.marking.textwatcher;
import com.meldazo.mendian.util.MaxLengthWatcher;
import com.meldazo.mendian.widget.CircleImageView;
import com.meldazo.mendian.widget.TitleBar;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UpHeaderViewHolder extends UpAbstractViewHolder {

    private Context mContext;
    private TextView tv_sex_r;
    private CircleImageView avatar_r;
    private LinearLayout markingqiehuan, markingqiehuantwo;
    private EditText marking_yigenzong_jg, marking_yiliushi_jg;
    private TextView tv_save, tv_savetwo;
    private TextView marking_yuyueriqi, marking_yuyueshijian;
    private RecyclerView recyclerView;
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;

    //更新 第二部分
    private TextView mMarkingGenzongzhuangtai;
    private FrameLayout mMarkingXialaGenzong;
    private TextView markingStute;
    private TitleBar titleBar;
    String extraText;
    private String selectType = "1";
    private String result = "";
    private String track_status = "0";
    private EditText mMarkingYichengjiaoJg;
    private LinearLayout mMarkingqiehuanYichengjiao;
    private LoadingDialog mProgressDialog;
    public UpHeaderViewHolder(View itemView) {
        super(itemView);
        avatar_r = (CircleImageView) itemView.findViewById(R.id.avatar_r);
        marking_yuyueriqi = (TextView) itemView.findViewById(R.id.marking_yuyueriqi);
        marking_yuyueshijian = (TextView) itemView.findViewById(R.id.marking_yuyueshijian);
        markingqiehuan = (LinearLayout) itemView.findViewById(R.id.markingqiehuan);
        markingqiehuantwo = (LinearLayout) itemView.findViewById(R.id.markingqiehuantwo);
        tv_save = (TextView) itemView.findViewById(R.id.marking_save);
        tv_savetwo = (TextView) itemView.findViewById(R.id.marking_savetwo);
        marking_yigenzong_jg = (EditText) itemView.findViewById(R.id.marking_yigenzong_jg);
        marking_yiliushi_jg = (EditText) itemView.findViewById(R.id.marking_yiliushi_jg);
        // Attached once for the holder's life, unlike the watchers in bindHoldertwo, which are
        // swapped on each bind.
        marking_yiliushi_jg.addTextChangedListener(new MaxLengthWatcher(mContext, 60, marking_yiliushi_jg));
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        mMarkingGenzongzhuangtai = (TextView) itemView.findViewById(R.id.marking_genzongzhuangtai);
        mMarkingXialaGenzong = (FrameLayout) itemView.findViewById(R.id.marking_xiala_genzong);
        markingStute = (TextView) itemView.findViewById(R.id.marking_zhuangtai);
        mMarkingYichengjiaoJg = (EditText) itemView.findViewById(R.id.marking_yichengjiao_jg);
        mMarkingqiehuanYichengjiao = (LinearLayout) itemView.findViewById(R.id.markingqiehuan_yichengjiao);
    }

    @Override
    public void bindHoldertwo(final Context context, final int position, final Updatetimeone updatetimeone, final UpItemviewOnClickListener listener) {

        // A null listener is allowed; every listener call in this method is guarded, so nothing is
        // reported or routed without one.
        if (listener != null) {
            listener.getadapter(recyclerView);
        }

        // Holders are reused for other positions, so the watcher from the previous bind is removed
        // first; left in place, it would keep writing into the earlier row's bean. The watcher is
        // found through the view's tag.
        if (marking_yigenzong_jg.getTag() != null && marking_yigenzong_jg.getTag() instanceof TextWatcher) {
            marking_yigenzong_jg.removeTextChangedListener((TextWatcher) marking_yigenzong_jg.getTag());
        }

        textwatcher genzongWatcher = new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit copies the full field text into track_results.
                updatetimeone.setTrack_results(s.toString());
            }
        };

        marking_yigenzong_jg.addTextChangedListener(genzongWatcher);
        // Stored in the tag so the next bind can find and remove it.
        marking_yigenzong_jg.setTag(genzongWatcher);

        // Same swap for the loss field, whose text goes to setLoss.
        if (marking_yiliushi_jg.getTag() != null && marking_yiliushi_jg.getTag() instanceof TextWatcher) {
            marking_yiliushi_jg.removeTextChangedListener((TextWatcher) marking_yiliushi_jg.getTag());
        }

        textwatcher lossWatcher = new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updatetimeone.setLoss(s.toString());
            }
        };

        marking_yiliushi_jg.addTextChangedListener(lossWatcher);
        marking_yiliushi_jg.setTag(lossWatcher);

        marking_yuyueriqi.setText(updatetimeone.getFormat1());
        marking_yuyueshijian.setText(updatetimeone.getFormat2());
        // setOnClickListener replaces any earlier listener, so unlike the text watchers these need
        // no removal and always capture the current position and bean.
        marking_yuyueshijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both the date and the time views are passed so the listener can update
                    // either one.
                    listener.appointmentClick(marking_yuyueriqi, marking_yuyueshijian, position, updatetimeone);
                }
            }
        });

        marking_yuyueriqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.dateClick(marking_yuyueriqi, marking_yuyueshijian, position, updatetimeone);
                }

            }
        });

        markingStute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the state text, both toggle layouts, the save view and
                    // the markingqiehuan_yichengjiao layout, along with the position and the bean.
                    listener.stateClick(markingStute, markingqiehuan, markingqiehuantwo, tv_save, tv_save, mMarkingqiehuanYichengjiao, position, updatetimeone);
                }

            }
        });


        mMarkingGenzongzhuangtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // The tracking-state field reports only itself, the position and the bean.
                    listener.GenstateClick(mMarkingGenzongzhuangtai, position, updatetimeone);
                }
            }
        });

    }
}
