/*
 * Binds the header row of the design editor: the house image, the chosen style name, and three
 * text fields for a VR link, a video link and a title. Text watchers write edits in those fields
 * straight back into the work bean, so the bean holds the latest typed values without any
 * callback. Taps on the style area and on the scan icon are passed to the adapter's listener
 * together with the bean, and the caller does the choosing and the link lookup.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.marking.textwatcher;
import com.meldazo.mendian.module.mine.worksReeditBean;
import com.meldazo.mendian.util.GlideTools;

public class DesignHeaderViewHolder extends DesignAbstractViewHolder {

    private ImageView iv_scan;
    private EditText et_scan;
    private ImageView imageview;
    private RelativeLayout rl_style;
    private TextView tv_style;
    private EditText et_biaoti;
    private EditText et_video;
    private RelativeLayout rl_left;
    private TextView tv_title;


    public DesignHeaderViewHolder(View itemView) {
        super(itemView);

        imageview = itemView.findViewById(R.id.imageview);
        rl_style = itemView.findViewById(R.id.rl_style);
        tv_style = itemView.findViewById(R.id.tv_style);
        iv_scan = itemView.findViewById(R.id.iv_scan);
        et_scan = itemView.findViewById(R.id.et_scan);
        et_video = itemView.findViewById(R.id.et_video);
        et_biaoti = itemView.findViewById(R.id.et_biaoti);

    }

    @Override
    public void bindHoldertwo(Context context,
                              int position,
                              final worksReeditBean.ResultBean.DataBean workDataBean,
                              final DesignItemviewOnClickListener listener1) {


        String originalImage = workDataBean.getHouse_img();
        GlideTools.init(context).displaypic(imageview, originalImage, R.mipmap.icon_touxiang);

        tv_style.setText(workDataBean.getVr_choosestylename());

        et_scan.setText(workDataBean.getVr_link());
        et_video.setText(workDataBean.getVideo_link());
        et_biaoti.setText(workDataBean.getVr_title());

        textwatcher textWatcher1, textWatcher2, textWatcher3;
        // Each field keeps its current watcher in its tag, and removing it before adding a new one
        // stops watchers from piling up when the holder is bound again, which would otherwise
        // apply each edit once for every past bind.
        if (null != et_scan.getTag() && et_scan.getTag() instanceof TextWatcher) {
            et_scan.removeTextChangedListener((TextWatcher) et_scan.getTag());
        }
        if (null != et_video.getTag() && et_video.getTag() instanceof TextWatcher) {
            et_video.removeTextChangedListener((TextWatcher) et_video.getTag());
        }
        if (null != et_biaoti.getTag() && et_biaoti.getTag() instanceof TextWatcher) {
            et_biaoti.removeTextChangedListener((TextWatcher) et_biaoti.getTag());
        }

        textWatcher1 = new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                workDataBean.setVr_link(data);
            }
        };
        textWatcher2 = new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                workDataBean.setVideo_link(data);
            }
        };
        textWatcher3 = new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                workDataBean.setVr_title(data);
            }
        };


        // The tag is stored right after the watcher is added, so the next bind can find this
        // watcher and remove it.
        et_scan.addTextChangedListener(textWatcher1);
        et_scan.setTag(textWatcher1);

        et_video.addTextChangedListener(textWatcher2);
        et_video.setTag(textWatcher2);

        et_biaoti.addTextChangedListener(textWatcher3);
        et_biaoti.setTag(textWatcher3);

        // The listener is the one passed in at bind time, and if it is null the taps do nothing.
        rl_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {
                    // Passes the tapped style layout along with the position and the bean.
                    listener1.choosestytle(position, workDataBean, rl_style);
                }
            }
        });
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {
                    listener1.getvrlink(position, workDataBean);
                }
            }
        });
    }
}
