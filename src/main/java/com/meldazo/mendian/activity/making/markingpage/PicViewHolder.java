/*
 * Binds one picture-answer question row. It shows the numbered question title with a required
 * marker and loads the current answer into the main image. The delete icon is shown only when an
 * answer exists. Taps on either image go to the shared item listener along with the row position
 * and the bound question object, so the listener decides how to pick or remove the picture.
 */
package com.meldazo.mendian.activity.making.markingpage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.base.util.GlideTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;

public class PicViewHolder extends TypeAbstractViewHolder {
    //问题显现
    private TextView tv_question;
    private ImageView imageView_pic01;
    private ImageView imageView_pic02;

    public PicViewHolder(View itemView) {
        super(itemView);
        tv_question = itemView.findViewById(R.id.tv_question);
        imageView_pic01 = itemView.findViewById(R.id.imageView_pic01);
        imageView_pic02 = itemView.findViewById(R.id.imageView_pic02);
    }

    @Override
    public void bindHolder(markquestions.ResultBean.DataBean data, final int position,final Context context, final MarKQuestionItemviewOnClickListener listener) {
        //问题显现
        String markname = data.getMarkname();
        final String answer = data.getAnswer();
        // An empty answer means no picture yet, so the delete icon is hidden; any other value
        // shows it. The answer must not be null here, because equals is called on it.
        if (answer.equals("")){
            imageView_pic02.setVisibility(View.GONE);
        }else {
            imageView_pic02.setVisibility(View.VISIBLE);
        }
        // Only the exact string "1" marks the question as required and adds the suffix. For
        // example, position 3 with markname X shows "3.X  (必填)"; any other value shows "3.X".
        if (data.getIs_must().equals("1")) {
            tv_question.setText(position+"."+markname+"  (必填)");
        }else {
            tv_question.setText(position+"."+markname);
        }
        // The answer string is passed as the image source, together with the add-picture icon
        // resource.
        GlideTools.init(context).displaypic(imageView_pic01,answer,R.mipmap.icon_addpic_unfocused);
        imageView_pic01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.PicClick(imageView_pic01,position,data);
                }
            }
        });
        imageView_pic02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空回答内容
                data.setAnswer("");

                if (listener != null){
                    listener.PicDeleteClick(imageView_pic02,position,data);
                }
            }
        });
    }
}
