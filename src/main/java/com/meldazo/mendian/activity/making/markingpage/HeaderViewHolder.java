/*
 * Binds the header row of the marking form, which has three parts: a grid of customer types, a
 * second grid of labels for the selected type, and editable customer fields. All three read from
 * and write to one shared Markquestionsone object. Selecting a type stores its id in that object
 * and rebuilds the label grid. The stored type id also decides which field groups are shown or
 * hidden. The text fields copy each edit back into the object through watchers kept in each view's
 * tag, so every bind removes the old watcher before setting new text. Taps on sex, appointment
 * time, avatar, birthday and the scan icon are passed to the click listener when one is set.
 */
package com.meldazo.mendian.activity.making.markingpage;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.Markquestionsone;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;
import com.meldazo.mendian.activity.making.markingpage.model.CustomerTypeBean;
import com.meldazo.mendian.adpter.marking.textwatcher;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

//客户信息
public class HeaderViewHolder extends TypeAbstractViewHolder {
    private CircleImageView avatar_r;
    private TextView tv_sex_r;
    private ImageView iv_sex_r;
    private EditText et_name_r, et_teleNum_r, tv_appointment_watch_r, dingdan_tv_url, tv_loupanxinxi, tv_chengjiaoe;
    private TextView et_birthday, tv_appointment_time_r;
    private RecyclerView rl_leixing;
    private LinearLayout ll_sex_r;
    private ImageView dingdan_iv_scan;
    /**
     * While this is "1", a tap on a label first clears every selected label, so only the tapped
     * label ends up selected.
     */
    String selectType = "1";
    private LinearLayout ly_01;
    private LinearLayout ly_02;
    private LinearLayout ly_03;
    private LinearLayout ly_04;
    private LinearLayout ly_05;
    private LinearLayout ly_06;
    private LinearLayout ll_time;
    private LinearLayout ll_time_t;
    private LinearLayout ll_chengjiaoe;
    private RelativeLayout relativeLayout3;
    private LinearLayout ly_03t;
    /**
     * Holds the second grid, the labels of the selected type; setLabel attaches a new adapter to
     * it each time it runs.
     */
    RecyclerView rl_fenlei;

    /**
     * The holder is reused across binds, so only view lookups happen here and all data-dependent
     * work is done in bindHoldertwo.
     */
    public HeaderViewHolder(View itemView) {
        super(itemView);
        avatar_r = itemView.findViewById(R.id.avatar_r);
        tv_sex_r = itemView.findViewById(R.id.tv_sex_r);
        iv_sex_r = itemView.findViewById(R.id.iv_sex_r);
        et_name_r = itemView.findViewById(R.id.et_name_r);
        ll_sex_r = itemView.findViewById(R.id.ll_sex_r);
        et_teleNum_r = itemView.findViewById(R.id.et_teleNum_r);
        tv_appointment_watch_r = itemView.findViewById(R.id.tv_appointment_watch_r);
        et_birthday = itemView.findViewById(R.id.et_birthday);
        dingdan_tv_url = itemView.findViewById(R.id.dingdan_tv_url);
        dingdan_iv_scan = itemView.findViewById(R.id.dingdan_iv_scan);
        tv_appointment_time_r = itemView.findViewById(R.id.tv_appointment_time_r);
        tv_loupanxinxi = itemView.findViewById(R.id.tv_loupanxinxi);
        tv_chengjiaoe = itemView.findViewById(R.id.tv_chengjiaoe);
        rl_leixing = itemView.findViewById(R.id.rl_leixing);
        rl_fenlei = itemView.findViewById(R.id.rl_fenlei);
        ly_01 = itemView.findViewById(R.id.ly_01);
        ly_02 = itemView.findViewById(R.id.ly_02);
        ly_03 = itemView.findViewById(R.id.ly_03);
        ly_04 = itemView.findViewById(R.id.ly_04);
        ly_05 = itemView.findViewById(R.id.ly_05);
        ll_time = itemView.findViewById(R.id.ll_time);
        ll_time_t = itemView.findViewById(R.id.ll_time_t);
        ly_03t = itemView.findViewById(R.id.ly_03t);
        ll_chengjiaoe = itemView.findViewById(R.id.ll_chengjiaoe);
        ly_06 = itemView.findViewById(R.id.ly_06);
        relativeLayout3 = itemView.findViewById(R.id.relativeLayout3);
    }

    //选择类型
    @Override
    public void bindHoldertwo(final Context mContext, final int position, final Markquestionsone questionsOne, final MarKQuestionItemviewOnClickListener itemviewOnClickListener) {
        //第一个列表
        final GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        // Shows three type cells per row; a new layout manager and a new adapter replace the
        // previous ones on every bind.
        rl_leixing.setLayoutManager(mLayoutManager);
        // The adapter is given the object's own list, so edits to its items, such as label
        // selection flags, land directly in questionsOne's data.
        final List<CustomerTypeBean.ResultBean.DataBean> data = questionsOne.getData();

        rl_leixing.setAdapter(new BaseQuickAdapter<CustomerTypeBean.ResultBean.DataBean, BaseViewHolder>(R.layout.fenleiadapter_item, data) {
            @Override
            protected void convert(BaseViewHolder helper, final CustomerTypeBean.ResultBean.DataBean item) {
                WidgetTools.setTextfive((TextView) helper.getView(R.id.tv_customer_r), "", item.getName());
                final List<CustomerTypeBean.ResultBean.DataBean.LabelBean> label = item.getLabel();
                // Both values are read again each time a cell is drawn and are compared with
                // equals, so neither may be null at this point.
                final String type_id = questionsOne.getType_id();
                final String entertype = questionsOne.getEntertype();
                // When entertype is "5", the grid is drawn in a locked style: the selected cell
                // has black text, the others grey, and the click handler below returns early so
                // the type cannot change.
                if(entertype.equals("5")){
                    if (type_id.equals(item.getType_id())) {
                        helper.getView(R.id.tv_customer_r).setBackgroundResource(R.drawable.bg_marking_type_selected);
                        ((TextView) helper.getView(R.id.tv_customer_r)).setTextColor(0xFF000000);
                        // Only the cell that matches the stored type id fills the label grid; for
                        // example, with type_id "2", the cell whose type id is "2" shows its
                        // labels in rl_fenlei.
                        if (label != null) {
                            setLabel(label,entertype);
                        }
                    } else {
                        helper.getView(R.id.tv_customer_r).setBackgroundResource(R.drawable.bg_marking_type_four_select);
                        ((TextView) helper.getView(R.id.tv_customer_r)).setTextColor(0xFFBCBCBC);
                    }
                }else {
                    if (type_id.equals(item.getType_id())) {
                        helper.getView(R.id.tv_customer_r).setBackgroundResource(R.drawable.bg_marking_type_selected);
                        if (label != null) {
                            setLabel(label,entertype);
                        }
                    } else {
                        helper.getView(R.id.tv_customer_r).setBackgroundResource(R.drawable.bg_marking_type_select);
                    }
                }

                helper.getView(R.id.ll_customer_r).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In the locked mode the tap does nothing: no field is changed and the
                        // listener is not called.
                        if(entertype.equals("5")){
                            return;
                        }
                        // Both fields get the same id; getType_id is what drives the highlighted
                        // cell and the field visibility further down.
                        questionsOne.setType_id(item.getType_id());  //相当于顾客类型的id;
                        questionsOne.setUsertype(item.getType_id());  //相当于顾客类型的id;
                        // This refreshes only the type grid, so the highlight moves to the tapped
                        // cell; the visibility of the field groups is recalculated only when
                        // bindHoldertwo runs again.
                        notifyDataSetChanged();
                        // Rebuilds the second grid from the labels of the newly chosen type.
                        setLabel(label,entertype);
                        if (itemviewOnClickListener != null) {
                            // The listener receives the header position together with the updated
                            // shared object.
                            itemviewOnClickListener.PersonTypyClick(position, questionsOne);
                        }
                    }
                });
            }

            //渲染第二个列表
            private void setLabel(final List<CustomerTypeBean.ResultBean.DataBean.LabelBean> label,String entertype) {
                // Sets a default choice: if no label is flagged "1", the first label is marked.
                // For example, flags ["0","0"] become ["1","0"], so a non-empty label list always
                // shows one checked entry.
                if (label.size() > 0 ) {
                    if(isSelect(label)){
                        label.get(0).setIf_sel_del("1");
                    }
                }
                // Shows two label cells per row; a new adapter is created on every call, so the
                // labels' current flags are drawn from scratch.
                final GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
                rl_fenlei.setLayoutManager(mLayoutManager);
                rl_fenlei.setAdapter(new BaseQuickAdapter<CustomerTypeBean.ResultBean.DataBean.LabelBean, BaseViewHolder>(R.layout.markquestionsadapter_item, label) {
                    @Override
                    protected void convert(BaseViewHolder helper, final CustomerTypeBean.ResultBean.DataBean.LabelBean item) {
                        TextView inboundListLocation = helper.getView(R.id.inboundListLocation);
                        ImageView agree_provision_chk = helper.getView(R.id.agree_provision_chk);
                        LinearLayout ly_agree_provision_chk = helper.getView(R.id.ly_agree_provision_chk);
                        inboundListLocation.setText(item.getType_detail_name());
                        // A flag of "0" shows an empty box and any other value shows a checked
                        // box; the flag must not be null.
                        if (item.getIf_sel_del().equals("0")) {
                            agree_provision_chk.setImageResource(R.drawable.marking_check);
                        } else {
                            agree_provision_chk.setImageResource(R.drawable.marking_cheched);
                        }

                        ly_agree_provision_chk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //这里写数据
                                if(selectType.equals("1")) {
                                    // Clears every selected label before the tapped one is marked,
                                    // which keeps the selection to a single label.
                                    for (int i = 0; i < label.size(); i++) {
                                        if (label.get(i).getIf_sel_del().equals("1")) {
                                            label.get(i).setIf_sel_del("0");
                                        }
                                    }
                                }
                                // Marks the tapped label; notifyDataSetChanged here belongs to the
                                // label adapter, so all check icons are redrawn.
                                item.setIf_sel_del("1");
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

            //判断第二个类型是不是有type为1
            private boolean isSelect(List<CustomerTypeBean.ResultBean.DataBean.LabelBean> label) {
                // Returns true only when no label is flagged "1". For example, flags ["0","1"]
                // return false at index 1, while an empty list returns true.
                boolean isSele = true;
                for (int i = 0; i < label.size(); i++) {
                    if(label.get(i).getIf_sel_del().equals("1")){
                        isSele=false;
                        break;
                    }else {
                        isSele=true;
                    }
                }
                return isSele;
            }
        });

        // Each type id shows its own set of field groups: "1" and "4" show everything except
        // ll_time_t, "2" hides the listed groups, and "5" and "6" show only the first three
        // groups. Any group a branch does not set, and every group for other ids, keeps the
        // visibility the recycled view already had.
        if (questionsOne.getType_id().equals("1") || questionsOne.getType_id().equals("4")) {
            ly_01.setVisibility(View.VISIBLE);
            ly_02.setVisibility(View.VISIBLE);
            ly_03.setVisibility(View.VISIBLE);
            ly_04.setVisibility(View.VISIBLE);
            ly_05.setVisibility(View.VISIBLE);
            ll_time.setVisibility(View.VISIBLE);
            ll_chengjiaoe.setVisibility(View.VISIBLE);
            ly_06.setVisibility(View.VISIBLE);
            relativeLayout3.setVisibility(View.VISIBLE);
            ly_03t.setVisibility(View.VISIBLE);
            ll_time_t.setVisibility(View.GONE);
        } else if (questionsOne.getType_id().equals("2")) {
            ly_01.setVisibility(View.GONE);
            ly_02.setVisibility(View.GONE);
            ly_03.setVisibility(View.GONE);
            ly_04.setVisibility(View.GONE);
            ly_05.setVisibility(View.GONE);
            ll_time.setVisibility(View.GONE);
            ll_chengjiaoe.setVisibility(View.GONE);
            ly_06.setVisibility(View.GONE);
            relativeLayout3.setVisibility(View.GONE);
            ll_time_t.setVisibility(View.GONE);
        } else if (questionsOne.getType_id().equals("5")) {
            ly_01.setVisibility(View.VISIBLE);
            ly_02.setVisibility(View.VISIBLE);
            ly_03.setVisibility(View.VISIBLE);
            ly_04.setVisibility(View.GONE);
            ly_05.setVisibility(View.GONE);
            ll_time.setVisibility(View.VISIBLE);
            ly_03t.setVisibility(View.GONE);
            ll_chengjiaoe.setVisibility(View.GONE);
            ly_06.setVisibility(View.GONE);
        } else if (questionsOne.getType_id().equals("6")) {
            ly_01.setVisibility(View.VISIBLE);
            ly_02.setVisibility(View.VISIBLE);
            ly_03.setVisibility(View.VISIBLE);
            ly_04.setVisibility(View.GONE);
            ly_05.setVisibility(View.GONE);
            ll_time.setVisibility(View.GONE);
            ll_chengjiaoe.setVisibility(View.GONE);
            ly_06.setVisibility(View.GONE);
            ll_time_t.setVisibility(View.GONE);
        }

        //客户信息赋值
        String image = questionsOne.getImage();
        // While the avatar loads, or if the load fails, the default avatar icon is shown.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.icon_touxiang)
                .error(R.mipmap.icon_touxiang)
                .priority(Priority.HIGH);
        Glide.with(mContext).load(image)
                .apply(options)
                .into(avatar_r);
        //移除监听
        if (et_name_r.getTag() != null && et_name_r.getTag() instanceof TextWatcher) {
            // The watchers from the previous bind are removed first. Without this, the setText
            // calls below would fire them, and the watchers would pile up on every bind.
            et_name_r.removeTextChangedListener((TextWatcher) et_name_r.getTag());
        }
        if (et_teleNum_r.getTag() != null && et_teleNum_r.getTag() instanceof TextWatcher) {
            et_teleNum_r.removeTextChangedListener((TextWatcher) et_teleNum_r.getTag());
        }
        if (tv_appointment_watch_r.getTag() != null && tv_appointment_watch_r.getTag() instanceof TextWatcher) {
            tv_appointment_watch_r.removeTextChangedListener((TextWatcher) tv_appointment_watch_r.getTag());
        }
        if (tv_loupanxinxi.getTag() != null && tv_loupanxinxi.getTag() instanceof TextWatcher) {
            tv_loupanxinxi.removeTextChangedListener((TextWatcher) tv_loupanxinxi.getTag());
        }
        if (dingdan_tv_url.getTag() != null && dingdan_tv_url.getTag() instanceof TextWatcher) {
            dingdan_tv_url.removeTextChangedListener((TextWatcher) dingdan_tv_url.getTag());
        }
        if (tv_chengjiaoe.getTag() != null && tv_chengjiaoe.getTag() instanceof TextWatcher) {
            tv_chengjiaoe.removeTextChangedListener((TextWatcher) tv_chengjiaoe.getTag());
        }
        // Text is filled in while no watcher is attached, so loading the values does not write
        // them back into the object.
        et_name_r.setText(questionsOne.getName());
        et_teleNum_r.setText(questionsOne.getPhone());
        tv_appointment_watch_r.setText(questionsOne.getWechat());
        // Birthday and appointment time have no watchers; they change only through the click
        // callbacks below.
        et_birthday.setText(questionsOne.getBirthday());
        tv_loupanxinxi.setText(questionsOne.getBuild_info());
        tv_chengjiaoe.setText(questionsOne.getTurnover());
        dingdan_tv_url.setText(questionsOne.getDesign_scheme());
        tv_appointment_time_r.setText(questionsOne.getPlantime());
        //性别
        if (questionsOne.getSex().equals("1")) {
            // A sex value of "1" shows male and any other value shows female; getSex must not be
            // null.
            tv_sex_r.setText("男");
        } else {
            tv_sex_r.setText("女");
        }

        // Each watcher copies the field's full current text into its own property of questionsOne
        // after every change, so the shared object always matches what is on screen.
        textwatcher textwatcher = new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                questionsOne.setName(s.toString());
            }
        };


        textwatcher textwatcher1 = new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                questionsOne.setPhone(s.toString());
            }
        };

        textwatcher textwatcher2 = new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                questionsOne.setWechat(s.toString());
            }
        };

        textwatcher textwatcher3 = new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                questionsOne.setBuild_info(s.toString());
            }
        };

        textwatcher textwatcher4 = new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                questionsOne.setTurnover(s.toString());
            }
        };

        textwatcher textwatcher5 = new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                questionsOne.setDesign_scheme(s.toString());
            }
        };

        /**
         * 添加TextChangedListener
         */
        et_name_r.addTextChangedListener(textwatcher);
        // The watcher is kept in the view's tag so the next bind can find and remove it.
        et_name_r.setTag(textwatcher);
        et_teleNum_r.addTextChangedListener(textwatcher1);
        et_teleNum_r.setTag(textwatcher1);
        tv_appointment_watch_r.addTextChangedListener(textwatcher2);
        tv_appointment_watch_r.setTag(textwatcher2);
        tv_loupanxinxi.addTextChangedListener(textwatcher3);
        tv_loupanxinxi.setTag(textwatcher3);
        // The watcher numbering does not follow the field order: watcher 5 stores the design
        // scheme and watcher 4 stores the turnover.
        dingdan_tv_url.addTextChangedListener(textwatcher5);
        dingdan_tv_url.setTag(textwatcher5);
        tv_chengjiaoe.addTextChangedListener(textwatcher4);
        tv_chengjiaoe.setTag(textwatcher4);
        ll_sex_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择性别
                if (itemviewOnClickListener != null) {
                    // The listener receives the row, the text view and the icon view, along with
                    // the position and the shared object.
                    itemviewOnClickListener.onsexProgressClick(ll_sex_r, tv_sex_r, iv_sex_r, position, questionsOne);
                }
            }
        });

        tv_appointment_time_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择时间
                if (itemviewOnClickListener != null) {
                    // The time picker work is left to the listener, which receives the text view
                    // to update and the shared object.
                    itemviewOnClickListener.onappointmentProgressClick(tv_appointment_time_r, position, questionsOne);
                }
            }
        });

        avatar_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择头像
                if (itemviewOnClickListener != null) {
                    // Choosing an avatar is left to the listener, which receives the avatar view,
                    // the position and the shared object.
                    itemviewOnClickListener.onheadPortraitProgressClick(avatar_r, position, questionsOne);
                }
            }
        });

        et_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemviewOnClickListener != null) {
                    // Choosing the birthday is left to the listener; et_birthday has no watcher,
                    // so this callback is how the value changes.
                    itemviewOnClickListener.CustomerBirthdayClick(et_birthday, position, questionsOne);
                }
            }
        });

        dingdan_iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemviewOnClickListener != null) {
                    // The scan icon hands the design-scheme field to the listener, so a scanned
                    // value set into it passes through textwatcher5 into the object.
                    itemviewOnClickListener.DesignClick(dingdan_tv_url, position, questionsOne);
                }
            }
        });
    }
}
