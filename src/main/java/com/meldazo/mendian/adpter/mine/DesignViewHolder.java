/*
 * Binds one photo row of the design editor: the photo, a numbered heading, and two text fields for
 * a title and an introduction. Unlike the header, typed text is not written into the bean here.
 * Each change goes to the listener's mingcheng or jieshao with the position, the bean and the new
 * text, and a tap on the picture area goes to choosepic.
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

public class DesignViewHolder extends DesignAbstractViewHolder {

    private ImageView img_design01;
    private TextView tv_tuwenbianji;
    private EditText et_biaoti_01;
    private EditText et_jieshao;
    private ImageView fiv_img_design;
    private RelativeLayout rl_pic;


    public DesignViewHolder(View itemView) {
        super(itemView);
        img_design01 = itemView.findViewById(R.id.img_design01);
        fiv_img_design = itemView.findViewById(R.id.fiv_img_design);
        et_jieshao = itemView.findViewById(R.id.et_jieshao);
        et_biaoti_01 = itemView.findViewById(R.id.et_biaoti_01);
        tv_tuwenbianji = itemView.findViewById(R.id.tv_tuwenbianji);
        rl_pic = itemView.findViewById(R.id.rl_pic);
    }

    @Override
    public void bindHolder(final worksReeditBean.ResultBean.DataBean.PhotoeditorBean workDataBean,
                           final int position, Context context,
                           final DesignItemviewOnClickListener itemviewOnClickListener) {

        String originalImage = workDataBean.getDecorate_img();

        GlideTools.init(context).displaypicthree(fiv_img_design, originalImage);

        // The position still counts the header row, so the first photo shows "1.图文编辑".
        tv_tuwenbianji.setText((position) + ".图文编辑");

        rl_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemviewOnClickListener != null) {
                    itemviewOnClickListener.choosepic(position, workDataBean);
                }
            }
        });


        textwatcher textWatcher1, textWatcher2;
        // The old watcher is removed before setText, so filling the field with this row's text is
        // not reported as an edit of the row the holder showed before.
        if (et_biaoti_01.getTag() != null && et_biaoti_01.getTag() instanceof TextWatcher) {
            et_biaoti_01.removeTextChangedListener((TextWatcher) et_biaoti_01.getTag());
        }
        et_biaoti_01.setText(workDataBean.getEditor());
        textWatcher1 = new textwatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (itemviewOnClickListener != null) {
                    itemviewOnClickListener.mingcheng(position, workDataBean, editable.toString());
                }
            }
        };

        // The new watcher is added after setText, so the initial fill does not call mingcheng, and
        // only user edits do.
        et_biaoti_01.addTextChangedListener(textWatcher1);
        et_biaoti_01.setTag(textWatcher1);

        if (et_jieshao.getTag() != null && et_jieshao.getTag() instanceof TextWatcher) {
            et_jieshao.removeTextChangedListener((TextWatcher) et_jieshao.getTag());
        }

        // Uses the same remove, fill, then add order as the title field, for the same reason.
        et_jieshao.setText(workDataBean.getEditor_note());


        textWatcher2 = new textwatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

                if (itemviewOnClickListener != null) {
                    itemviewOnClickListener.jieshao(position, workDataBean, editable.toString());
                }
            }
        };
        et_jieshao.addTextChangedListener(textWatcher2);
        et_jieshao.setTag(textWatcher2);
    }

}
