/*
 * Binds a list of visitor records to rows of two layouts, with the layout chosen by each record's
 * item type as registered in the init block. For each row, convert fills in the customer-type
 * label, the visit time and place, the head image and a grade or list marker, then sets nine flag
 * labels. The first layout also shows the name, the phone and watch icons, and the last-visit
 * details. The two private helpers keep the nine flag labels and the grade marker in step across
 * both layouts. Every bind runs on a view holder that may have shown another record, so each
 * branch sets both the "on" and the "off" state of a view.
 */
package com.meldazo.mendian.adpter.marking

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meldazo.base.util.WidgetTools
import com.meldazo.mendian.R
import com.meldazo.mendian.activity.ShowAty
import com.meldazo.mendian.module.marking.allshowVisitor
import com.meldazo.mendian.util.GlideTools
import com.meldazo.mendian.util.StringUtils

/**
 * Takes the record list at construction and passes it to BaseMultiItemQuickAdapter. That base
 * class picks the layout for each position from the item type the record reports, then calls
 * convert with the matching view holder.
 */
class ItemClickAdapter(data: List<allshowVisitor.ResultBean.DataBean>) : BaseMultiItemQuickAdapter<allshowVisitor.ResultBean.DataBean, BaseViewHolder>(data),BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * Maps each record item type to its row layout. A record whose type matches neither constant
     * gets no layout from these calls, and convert's else branch binds nothing for it.
     */
    init {

        addItemType(allshowVisitor.ResultBean.DataBean.CLICK_ITEM_VIEW, R.layout.item_click_view_new)
        addItemType(allshowVisitor.ResultBean.DataBean.CLICK_ITEM_CHILD_VIEW, R.layout.item_click_childviewnew)
    }
    /**
     * Sets one flag label to lit or unlit from a string flag. Only the exact string "1" counts as
     * lit, with the lit background and black text. Any other value, including empty, gets the
     * second background and #d2d2d2 text. Both branches set the background and the colour, so a
     * recycled label never keeps the previous record's state.
     */
    private fun lamp(old_customer_tv_09: TextView, property_user: String) {
        if (property_user=="1"){
            old_customer_tv_09.setBackgroundResource(R.drawable.bg_marking_old_custmer)
            old_customer_tv_09.setTextColor(Color.parseColor("#000000"))
        }else{
            old_customer_tv_09.setBackgroundResource(R.drawable.bg_marking_old_custmertwo)
            old_customer_tv_09.setTextColor(Color.parseColor("#d2d2d2"))
        }
    }
    /**
     * Shared by the grade cases A to S in the child layout. It clears the list-reason text, shows
     * the grade dot and hides the list dot. INVISIBLE rather than GONE keeps that dot's space, so
     * the row does not shift between records.
     */
    private fun viewHide(old_customer_text: TextView, new_customer_img: ImageView, old_customer_imgtwo: ImageView) {
        old_customer_text.text=""
        new_customer_img.visibility= View.VISIBLE
        old_customer_imgtwo.visibility= View.INVISIBLE
    }
    /**
     * Dispatches on the view type the adapter assigned to this holder, so the view IDs looked up
     * in each branch must exist in that branch's layout. Any other view type falls through to the
     * empty else branch.
     */
    override fun convert(helper: BaseViewHolder, dataBean: allshowVisitor.ResultBean.DataBean) {
        when (helper.itemViewType) {
            allshowVisitor.ResultBean.DataBean.CLICK_ITEM_VIEW -> {
                // The label is set in order: first from order_user, then overwritten by either
                // list identity. For example, order_user "1" with identity "黑名单" ends as "黑名单",
                // and order_user "0" with identity "A" ends as "意向客户".
                if (dataBean.order_user == "1") {
                    helper.setText(R.id.tv_customer_type,"老客户")
                } else {
                    helper.setText(R.id.tv_customer_type,"意向客户")
                }
                if (dataBean.identity.equals("红名单")){
                    helper.setText(R.id.tv_customer_type,"红名单")
                }
                if (dataBean.identity.equals("黑名单")){
                    helper.setText(R.id.tv_customer_type,"黑名单")
                }
                val tv_user_name = helper.getView<View>(R.id.tv_user_name) as TextView
                // The full name is fistname and name joined with no separator.
                // WidgetTools.setTextfive is called with an empty prefix here, while the later
                // calls pass label prefixes such as "店员：".
                WidgetTools.setTextfive(tv_user_name, "", dataBean.fistname + dataBean.name)
                // The phone icon is lit only when phone is non-empty. The watch icon below follows
                // the same rule with marknamesec.
                if (!TextUtils.isEmpty(dataBean.phone)) {
                    helper.getView<View>(R.id.imageView3).setBackgroundResource(R.mipmap.phonebright)
                } else {
                    helper.getView<View>(R.id.imageView3).setBackgroundResource(R.mipmap.phtonenotbri)

                }
                if (!TextUtils.isEmpty(dataBean.marknamesec)) {
                    helper.getView<View>(R.id.imageView4).setBackgroundResource(R.mipmap.watchbright)
                } else {
                    helper.getView<View>(R.id.imageView4).setBackgroundResource(R.mipmap.watchnotbri)
                }
                // Splits record_time on single spaces and drops trailing empty pieces, then uses
                // the second piece as the time text. For "a b", ss[1] is "b". Two adjacent spaces
                // would yield an empty middle piece at index 1.
                val ss = dataBean.record_time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // The time is followed by " • " and then the place. The place is store_name when
                // camera_position is empty, otherwise camera_position. For example, "b" and
                // camera_position "X" give "b • X".
                if (StringUtils.isEmpty(dataBean.camera_position)) {
                    val tv_mark_time = helper.getView<View>(R.id.tv_jindian_time) as TextView
                    WidgetTools.setTextfive(tv_mark_time, "", ss[1] + " • " + dataBean.store_name)
                } else {
                    val tv_mark_time = helper.getView<View>(R.id.tv_jindian_time) as TextView
                    WidgetTools.setTextfive(tv_mark_time, "", ss[1] + " • " + dataBean.camera_position)
                }

                val headurl = dataBean.visitor_head_img
                val image = helper.getView<View>(R.id.iv_user_head_view) as ImageView
                // Loads the head image through GlideTools, with icon_default_head_view passed as
                // the fallback image for this view.
                GlideTools.init(mContext).displaypic(image, headurl, R.mipmap.icon_default_head_view)
                val tv_enter_add_befor = helper.getView<View>(R.id.tv_enter_add_befor) as TextView
                WidgetTools.setTextfive(tv_enter_add_befor, "上次进店：", dataBean.last_store_name)
                val tv_user_name_add = helper.getView<View>(R.id.store_emplayee) as TextView
                WidgetTools.setTextfive(tv_user_name_add, "店员：", dataBean.user_name)
                val tv_user_jiedai = helper.getView<View>(R.id.tv_user_jiedai) as TextView
                WidgetTools.setTextfive(tv_user_jiedai, "接待：", dataBean.this_user_name)
                val tv_enter_store_time = helper.getView<View>(R.id.tv_enter_store_time) as TextView
                WidgetTools.setTextfive(tv_enter_store_time, "时间：", dataBean.last_record_time)
                val tv_hospitality = helper.getView<View>(R.id.tv_hospitality) as TextView
                WidgetTools.setTextfive(tv_hospitality, "待客时长：", dataBean.accept_time)
                //是否是一大表客人
                val type = dataBean.type
                val img = helper.getView<View>(R.id.img_yidabiao) as ImageView
                // Only type "1" shows the badge image and makes textView4 visible. Its text is "主"
                // when mark_type is exactly "0" and "关" for any other value. Every other type
                // replaces the badge with a colour background and removes textView4 with GONE.
                if (type == "1") {
                    img.setBackgroundResource(R.mipmap.isyidabiao)
                    val textView4=helper.getView<View>(R.id.textView4)
                    textView4.visibility=View.VISIBLE
                    if(dataBean.mark_type.equals("0")){
                        helper.setText(R.id.textView4,"主")
                    }else{
                        helper.setText(R.id.textView4,"关")
                    }


                } else {
                    //不是一大表
                    img.setBackgroundResource(R.color.viewfinder_frdame)
                    val textView4=helper.getView<View>(R.id.textView4)
                    textView4.visibility=View.GONE
                }
                //放大头像
                image.setOnClickListener { ShowAty.ShowPhotoView(mContext, dataBean.visitor_head_img) }

                //新老客户
                val identity = dataBean.identity
                val old_customer_img = helper.getView<View>(R.id.old_customer_img) as ImageView//A、B的颜色背景圆点
                val old_customer_imgtwo = helper.getView<View>(R.id.old_customer_imgtwo) as ImageView//白名单、屏蔽名单的背景圆点
                val old_customer_text = helper.getView<View>(R.id.old_customer_text) as TextView//屏蔽名单、白名单 的原因
                // Grades A, B, C, D and S each show their own dot on old_customer_img, hide the
                // list dot and clear the reason text. The two list identities do the reverse and
                // show type_detail_name as the reason. An identity matching none of these strings
                // changes none of the three views, so they keep what the holder's previous binding
                // set.
                if (identity == "A") {
                    old_customer_img.setBackgroundResource(R.mipmap.marking_customer_a)
                    old_customer_text.text=""
                    old_customer_img.visibility= View.VISIBLE
                    old_customer_imgtwo.visibility= View.INVISIBLE
                } else if (identity == "B") {
                    old_customer_img.setBackgroundResource(R.mipmap.marking_customer_b)
                    old_customer_text.text=""
                    old_customer_img.visibility= View.VISIBLE
                    old_customer_imgtwo.visibility= View.INVISIBLE
                } else if (identity == "C") {
                    old_customer_img.setBackgroundResource(R.mipmap.marking_customer_c)
                    old_customer_text.text=""
                    old_customer_img.visibility= View.VISIBLE
                    old_customer_imgtwo.visibility= View.INVISIBLE
                } else if (identity == "D") {
                    old_customer_img.setBackgroundResource(R.mipmap.marking_customer_d)
                    old_customer_text.text=""
                    old_customer_img.visibility= View.VISIBLE
                    old_customer_imgtwo.visibility= View.INVISIBLE
                } else if (identity == "S") {
                    old_customer_img.setBackgroundResource(R.mipmap.marking_customer_s)
                    old_customer_text.text=""
                    old_customer_img.visibility= View.VISIBLE
                    old_customer_imgtwo.visibility= View.INVISIBLE
                } else if (identity == "红名单") {
                    old_customer_imgtwo.setBackgroundResource(R.mipmap.icon_tianshi)
                    old_customer_img.visibility= View.INVISIBLE
                    old_customer_imgtwo.visibility= View.VISIBLE
                    old_customer_text.text=dataBean.type_detail_name
                } else if (identity == "黑名单") {
                    old_customer_imgtwo.setBackgroundResource(R.mipmap.icon_emo)
                    old_customer_img.visibility= View.INVISIBLE
                    old_customer_imgtwo.visibility= View.VISIBLE
                    old_customer_text.text=dataBean.type_detail_name
                }

                //灯泡亮灭
                val new_customer_tv_01 = helper.getView<View>(R.id.old_customer_tv_01) as TextView
                var order_user = dataBean.order_user

                lamp(new_customer_tv_01,order_user)

                val new_customer_tv_02 = helper.getView<View>(R.id.old_customer_tv_02) as TextView
                var repeat_user = dataBean.repeat_user
                lamp(new_customer_tv_02,repeat_user)

                val new_customer_tv_03 = helper.getView<View>(R.id.old_customer_tv_03) as TextView
                var sec_user = dataBean.sec_user
                lamp(new_customer_tv_03,sec_user)

                val new_customer_tv_04 = helper.getView<View>(R.id.old_customer_tv_04) as TextView
                var room_user = dataBean.room_user
                lamp(new_customer_tv_04,room_user)

                val new_customer_tv_05 = helper.getView<View>(R.id.old_customer_tv_05) as TextView
                var design_user = dataBean.design_user
                lamp(new_customer_tv_05,design_user)

                val new_customer_tv_06 = helper.getView<View>(R.id.old_customer_tv_06) as TextView
                var offer_user = dataBean.offer_user
                lamp(new_customer_tv_06,offer_user)

                val new_customer_tv_07 = helper.getView<View>(R.id.old_customer_tv_07) as TextView
                var clerk_recommend = dataBean.clerk_recommend
                lamp(new_customer_tv_07,clerk_recommend)

                val new_customer_tv_08 = helper.getView<View>(R.id.old_customer_tv_08) as TextView
                var design_recommend = dataBean.design_recommend
                lamp(new_customer_tv_08,design_recommend)

                val new_customer_tv_09 = helper.getView<View>(R.id.old_customer_tv_09) as TextView
                var property_user = dataBean.property_user
                lamp(new_customer_tv_09,property_user)

            }
            // The child layout binds a smaller set: the customer-type label, head image, time and
            // place, receptionist, type badge, hospitality time, grade marker and the nine flags.
            // It has no name, phone, watch, last-visit or clerk fields. Its head image, badge and
            // grade dot use different view IDs from the first layout.
            allshowVisitor.ResultBean.DataBean.CLICK_ITEM_CHILD_VIEW ->
                {
                    // This layout labels tv_customer_type only for the two list identities; every
                    // other identity shows it empty, so a reused row drops the previous row's text.
                    helper.setText(R.id.tv_customer_type,"")
                    if (dataBean.identity.equals("红名单")){
                        helper.setText(R.id.tv_customer_type,"红名单")
                    }
                    if (dataBean.identity.equals("黑名单")){
                        helper.setText(R.id.tv_customer_type,"黑名单")
                    }
                    // These four views are looked up once before the branches that use them.
                    // imaTwo is the badge for type "1", and new_customer_img holds the grade dot
                    // in this layout.
                    val image = helper.getView<View>(R.id.iv_user_head_view_new) as ImageView
                    val imaTwo = helper.getView<View>(R.id.img_yidabiaotwo) as ImageView
                    val new_customer_img = helper.getView<View>(R.id.new_customer_img) as ImageView
                    val old_customer_imgtwo = helper.getView<View>(R.id.old_customer_imgtwo) as ImageView
                    val headurl = dataBean.visitor_head_img
                    GlideTools.init(mContext).displaypic(image, headurl, R.mipmap.icon_default_head_view)
                    //放大头像
                    image.setOnClickListener { ShowAty.ShowPhotoView(mContext, dataBean.visitor_head_img) }

                    // The time and place follow the same rule as in the first layout: the second
                    // space-separated piece of record_time, " • ", and then camera_position, or
                    // store_name when that is empty.
                    val ss = dataBean.record_time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (StringUtils.isEmpty(dataBean.camera_position)) {
                        val tv_mark_time = helper.getView<View>(R.id.tv_jindian_time) as TextView
                        WidgetTools.setTextfive(tv_mark_time, "", ss[1] + " • " + dataBean.store_name)
                    } else {
                        val tv_mark_time = helper.getView<View>(R.id.tv_jindian_time) as TextView
                        WidgetTools.setTextfive(tv_mark_time, "", ss[1] + " • " + dataBean.camera_position)
                    }
                    //接待
                    val tv_user_jiedai = helper.getView<View>(R.id.tv_user_jiedai) as TextView
                    WidgetTools.setTextfive(tv_user_jiedai, "接待：", dataBean.this_user_name)
                    //是否是一大表客人
                    val type = dataBean.type
                    // The badge rule matches the first layout, but applies to img_yidabiaotwo:
                    // type "1" shows the badge with "主" or "关" in textView4 depending on
                    // mark_type, and any other type hides textView4 with GONE.
                    if (type=="1"){
                        imaTwo.setBackgroundResource(R.mipmap.isyidabiao)
                        val textView4=helper.getView<View>(R.id.textView4)
                        textView4.visibility=View.VISIBLE
                        if(dataBean.mark_type.equals("0")){
                            helper.setText(R.id.textView4,"主")
                        }else{
                            helper.setText(R.id.textView4,"关")
                        }
                    }else{
                        imaTwo.setBackgroundResource(R.color.viewfinder_frdame)
                        val textView4=helper.getView<View>(R.id.textView4)
                        textView4.visibility=View.GONE
                    }
                    //待客时长
                    val tv_hospitality_new = helper.getView<View>(R.id.tv_hospitality) as TextView
                    WidgetTools.setTextfive(tv_hospitality_new, "待客时长：", dataBean.accept_time)

                    //新老客户
                    val identity = dataBean.identity
                    val old_customer_text = helper.getView<View>(R.id.old_customer_text) as TextView//屏蔽名单、白名单 的原因
                    // Grades A to S set their dot and then call viewHide, which does the same
                    // three steps as the first layout's inline code. The list identities show the
                    // second dot with type_detail_name. Unmatched identities again leave all three
                    // views as the previous binding left them.
                    if (identity == "A") {
                        new_customer_img.setBackgroundResource(R.mipmap.marking_customer_a)
                        viewHide(old_customer_text, new_customer_img, old_customer_imgtwo)
                    } else if (identity == "B") {
                        new_customer_img.setBackgroundResource(R.mipmap.marking_customer_b)
                        viewHide(old_customer_text, new_customer_img, old_customer_imgtwo)
                    } else if (identity == "C") {
                        new_customer_img.setBackgroundResource(R.mipmap.marking_customer_c)
                        viewHide(old_customer_text, new_customer_img, old_customer_imgtwo)
                    } else if (identity == "D") {
                        new_customer_img.setBackgroundResource(R.mipmap.marking_customer_d)
                        viewHide(old_customer_text, new_customer_img, old_customer_imgtwo)
                    } else if (identity == "S") {
                        new_customer_img.setBackgroundResource(R.mipmap.marking_customer_s)
                        viewHide(old_customer_text, new_customer_img, old_customer_imgtwo)
                    } else if (identity == "红名单") {
                        old_customer_imgtwo.setBackgroundResource(R.mipmap.icon_tianshi)
                        new_customer_img.visibility= View.INVISIBLE
                        old_customer_imgtwo.visibility= View.VISIBLE
                        old_customer_text.text=dataBean.type_detail_name
                    } else if (identity == "黑名单") {
                        old_customer_imgtwo.setBackgroundResource(R.mipmap.icon_emo)
                        new_customer_img.visibility= View.INVISIBLE
                        old_customer_imgtwo.visibility= View.VISIBLE
                        old_customer_text.text=dataBean.type_detail_name
                    }
                    //灯泡亮灭
                    val new_customer_tv_01 = helper.getView<View>(R.id.new_customer_tv_01) as TextView
                    var order_user = dataBean.order_user
                    lamp(new_customer_tv_01,order_user)
                    val new_customer_tv_02 = helper.getView<View>(R.id.new_customer_tv_02) as TextView
                    var repeat_user = dataBean.repeat_user
                    lamp(new_customer_tv_02,repeat_user)
                    val new_customer_tv_03 = helper.getView<View>(R.id.new_customer_tv_03) as TextView
                    var sec_user = dataBean.sec_user
                    lamp(new_customer_tv_03,sec_user)
                    val new_customer_tv_04 = helper.getView<View>(R.id.new_customer_tv_04) as TextView
                    var room_user = dataBean.room_user
                    lamp(new_customer_tv_04,room_user)
                    val new_customer_tv_05 = helper.getView<View>(R.id.new_customer_tv_05) as TextView
                    var design_user = dataBean.design_user
                    lamp(new_customer_tv_05,design_user)
                    val new_customer_tv_06 = helper.getView<View>(R.id.new_customer_tv_06) as TextView
                    var offer_user = dataBean.offer_user
                    lamp(new_customer_tv_06,offer_user)
                    val new_customer_tv_07 = helper.getView<View>(R.id.new_customer_tv_07) as TextView
                    var clerk_recommend = dataBean.clerk_recommend
                    lamp(new_customer_tv_07,clerk_recommend)
                    val new_customer_tv_08 = helper.getView<View>(R.id.new_customer_tv_08) as TextView
                    var design_recommend = dataBean.design_recommend
                    lamp(new_customer_tv_08,design_recommend)
                    val new_customer_tv_09 = helper.getView<View>(R.id.new_customer_tv_09) as TextView
                    var property_user = dataBean.property_user
                    lamp(new_customer_tv_09,property_user)
                }
            else -> {
            }
        }
    }
}
