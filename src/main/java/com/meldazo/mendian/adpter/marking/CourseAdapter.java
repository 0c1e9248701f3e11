/*
 * Binds a list of DealInfoBean records into a two-sided timeline for a ListView: rows at even
 * positions use the left layout and rows at odd positions use the right layout. getViewTypeCount
 * and getItemViewType report these two row kinds, so a recycled view always comes back with the
 * layout that matches its side. getView inflates or reuses a row, keeps its child views in a
 * ViewHolder tag, then fills it by the record's info_type: "1", "2", or any other value. Each bind
 * also puts a click listener on the row's timeline container that checks uid and then opens one of
 * three activities, shows a toast, or shows a dialog. The visitor_id and pagetype given to the
 * constructor are passed into those launches, and the mViewHolder field is shared state that every
 * getView call overwrites.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meldazo.base.dialog.PersonnelDialogHelptwo;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.MarkingActivity;
import com.meldazo.mendian.activity.making.RobCustomerInfoActivity;
import com.meldazo.mendian.activity.wode.BillingInformationActivity;
import com.meldazo.mendian.module.marking.DealInfoBean;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

public class CourseAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the caller's list by reference, not a copy. getCount and every getView read it live,
     * so the caller must change it on the UI thread and then call notifyDataSetChanged. It must
     * not be null, because getCount calls size() on it.
     */
    private List<DealInfoBean> mData;

    /**
     * Shared across all getView calls rather than kept per row. Each call sets it, either to a new
     * holder or to the recycled view's tag, before any child view is touched, so it only ever
     * refers to the row currently being bound.
     */
    private ViewHolder mViewHolder;

    /**
     * Returned for even positions and selects the left layout. The name does not describe what the
     * row shows.
     */
    private static final int VIDOE_TYPE = 0;//代表视频
    private static final int CARD_TYPE_ONE = 1;//类型一
    /**
     * Must equal the number of distinct values getItemViewType can return (0 and 1). The ListView
     * keeps one recycling pool per type and uses this count to size them.
     */
    private static final int CARD_COUNT = 2;
    private LayoutInflater mInflate;
    private String visitor_head_img;
    private String firstname;
    private String name;
    private String phone;
    private String record_time;
    /**
     * Not part of any row; it is the same for the whole list and goes into every MarkingActivity
     * and BillingInformationActivity launch.
     */
    private String visitor_id;
    /**
     * Passed unchanged as the "pagetype" extra on every MarkingActivity launch.
     */
    private String pagetype;

    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;
    /**
     * Shows a single-button dialog with longData as its message, built on the adapter's mContext.
     * The confirm callback is empty, so pressing the button runs no further code here. The click
     * listeners use it when a record's db_set is not "1".
     */
    public void alertmessagetwo(Context context, String longData) {
        PersonnelDialogHelptwo simpleDialogHelp = new PersonnelDialogHelptwo();
        simpleDialogHelp.showDownloadDialog(mContext, longData, "确定", new PersonnelDialogHelptwo.ClickListener() {
                    @Override
                    public void confirm() {
                    }
                }
        );
    }
    /**
     * Only context, data, visitor_id and pagetype are read by the methods shown. The other strings
     * are stored in fields.
     */
    public CourseAdapter(Context context, List<DealInfoBean> data,String visitor_head_img,String firstname,String name,String phone,String record_time,String visitor_id,String pagetype) {
        mContext = context;
        mData = data;
        // The inflater is created once from the context and reused for every row that getView
        // inflates.
        mInflate = LayoutInflater.from(mContext);
        this.visitor_head_img = visitor_head_img;
        this.firstname = firstname;
        this.name = name;
        this.phone = phone;
        this.record_time = record_time;
        this.visitor_id = visitor_id;
        this.pagetype = pagetype;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, so getView is never called.
        return mData.size();
    }
    @Override
    public Object getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException from List.get.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with a record if the list is reordered
        // or items are inserted.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return CARD_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The side alternates by position alone, not by content. For example, position 4 gives 4 %
        // 2 = 0, so VIDOE_TYPE and the left layout; position 7 gives 1, so CARD_TYPE_ONE and the
        // right layout.
        int type = position % 2;
        //奇数为1，偶数为0
        if (type != 0) {
            return CARD_TYPE_ONE;
        } else {
            return VIDOE_TYPE;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The type decides both which layout to inflate and which holder fields (left or right)
        // the fill code uses, so the two switches below must agree.
        int type = getItemViewType(position);

        View mView = convertView;
        // A non-null convertView is reused. Because there are two view types, the ListView only
        // hands back a view inflated for this same type, so its tag is a holder with the matching
        // side's fields.
        if (mView == null) {
            switch (type) {
                //根据类型加载不同的布局文件
                case VIDOE_TYPE:
                    mViewHolder = new ViewHolder();
                    // Passing parent with attachToRoot false lets the layout's own layout params
                    // resolve against the list without adding the view to it; the ListView adds
                    // the returned view itself.
                    mView = mInflate.inflate(R.layout.time_layout_courier_item_left, parent,false);
                    mViewHolder.mTitleView = (TextView) mView.findViewById(R.id.tv_marking_riqi_left);
                    mViewHolder.mInfoView = (TextView) mView.findViewById(R.id.tv_marking_shijian_left);
                    mViewHolder.mFooterView = (TextView) mView.findViewById(R.id.tv_marking_jieguo_left);
                    // The three indicator TextViews have the same ids in both layouts, so one set
                    // of holder fields serves both sides.
                    mViewHolder.tv_phone_type= (TextView) mView.findViewById(R.id.tv_phone_type);//手机标识
                    mViewHolder.tv_wechat_type= (TextView) mView.findViewById(R.id.tv_wechat_type);//微信标识
                    mViewHolder.tv_relation_type= (TextView) mView.findViewById(R.id.tv_relation_type);//关系标识
                    // The clickable container of a left row. The *_right holder fields stay null
                    // in a left holder, so left-row code must only touch *_left fields.
                    mViewHolder.mtime_left= (LinearLayout) mView.findViewById(R.id.time_left);
                    mViewHolder.tv_marking_leixing_left= (TextView) mView.findViewById(R.id.tv_marking_leixing_left);//成交额，类型
                    mViewHolder.tv_marking_baobei_left= (ImageView) mView.findViewById(R.id.tv_marking_baobei_left);//报备
                    mViewHolder.tv_marking_baobei_left_b= (ImageView) mView.findViewById(R.id.tv_marking_baobei_left_b);//报备
                    mViewHolder.tv_marking_type_left= (TextView) mView.findViewById(R.id.tv_marking_type_left);//客户类型
                    break;
                case CARD_TYPE_ONE:
                    mViewHolder = new ViewHolder();
                    mView = mInflate.inflate(R.layout.time_layout_courier_item_right, parent,false);
                    mViewHolder.mTitleView = (TextView) mView.findViewById(R.id.tv_marking_riqi);
                    mViewHolder.mInfoView = (TextView) mView.findViewById(R.id.tv_marking_shijian);
                    mViewHolder.mFooterView = (TextView) mView.findViewById(R.id.tv_marking_jieguo);
                    mViewHolder.tv_phone_type= (TextView) mView.findViewById(R.id.tv_phone_type);//手机标识
                    mViewHolder.tv_wechat_type= (TextView) mView.findViewById(R.id.tv_wechat_type);//微信标识
                    mViewHolder.tv_relation_type= (TextView) mView.findViewById(R.id.tv_relation_type);//关系标识
                    // Same for right rows: the *_left fields of this holder stay null.
                    mViewHolder.mtime_right= (LinearLayout) mView.findViewById(R.id.time_right);
                    mViewHolder.tv_marking_leixing_right= (TextView) mView.findViewById(R.id.tv_marking_leixing_right);//成交额，类型
                    mViewHolder.tv_marking_baobei_right= (ImageView) mView.findViewById(R.id.tv_marking_baobei_right);//报备
                    mViewHolder.tv_marking_baobei_right_b= (ImageView) mView.findViewById(R.id.tv_marking_baobei_right_b);//报备
                    mViewHolder.tv_marking_type_right= (TextView) mView.findViewById(R.id.tv_marking_type_right);//客户类型
                    break;
            }
            // The holder is stored on the view so later reuses skip findViewById.
            mView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) mView.getTag();
        }
        // The fill code sets every attribute that any branch changes, because a recycled row may
        // have been bound to a record of another info_type. For example, the badges set to GONE by
        // a type "2" row are set back to VISIBLE by a type "1" row.
        switch (type) {
            case VIDOE_TYPE:
                // info_type "1": shows record_time, store name, clerk, the tag kind, the report
                // image and the three phone/WeChat/relation badges. info_type "2" and other values
                // are handled below. getInfo_type must not return null here, because equals is
                // called on it.
                if (mData.get(position).getInfo_type().equals("1")){
                    WidgetTools.setTextfive(mViewHolder.tv_marking_type_left,"客户类型：" ,mData.get(position).getType_name());
                    mViewHolder.tv_marking_type_left.setVisibility(View.VISIBLE);
                    // Clears the second image, which a type "2" row on this recycled view may have
                    // set.
                    mViewHolder.tv_marking_baobei_left_b.setBackgroundResource(0);
                    // The same timeline background is set on every type "1" and "2" left row. The
                    // rob branch chooses between two backgrounds, so it has to be reset here.
                    mViewHolder.mtime_left.setBackgroundResource(R.mipmap.marking_timeline_bj);
                    mViewHolder.mTitleView.setText(mData.get(position).getRecord_time());
                    mViewHolder.mInfoView.setText(mData.get(position).getStore_name());
                    mViewHolder.mFooterView.setVisibility(View.VISIBLE);
                    WidgetTools.setTextfive(mViewHolder.mFooterView,"店员：" ,mData.get(position).getUser_name());
                    // Only baobei equal to "1" shows the report image; any other value clears it
                    // with resource 0.
                    if (mData.get(position).getBaobei().equals("1")){
                        mViewHolder.tv_marking_baobei_left.setBackgroundResource(R.drawable.marking_baobei_bj);
                    }else{
                        mViewHolder.tv_marking_baobei_left.setBackgroundResource(0);
                    }
                    // tag_type "2" shows the "修改打标" label; every other value, including an empty
                    // string, shows "进店打标".
                    if (mData.get(position).getTag_type().equals("2")){
                        mViewHolder.tv_marking_leixing_left.setText("类型：修改打标");
                    }else{
                        mViewHolder.tv_marking_leixing_left.setText("类型：进店打标");
                    }
                    // Each of the three badges is styled the same way: flag "1" gives
                    // bg_markingtwo with black text (#000000), any other value gives
                    // bg_markingthree with grey text (#8E8E8E).
                    if (mData.get(position).getPhone_type().equals("1")){
                        mViewHolder.tv_phone_type.setBackgroundResource(R.drawable.bg_markingtwo);//手机
                        mViewHolder.tv_phone_type.setTextColor(Color.parseColor("#000000"));
                    }else{
                        mViewHolder.tv_phone_type.setBackgroundResource(R.drawable.bg_markingthree);//手机
                        mViewHolder.tv_phone_type.setTextColor(Color.parseColor("#8E8E8E"));
                    }
                    if (mData.get(position).getWechat_type().equals("1")){
                        mViewHolder.tv_wechat_type.setBackgroundResource(R.drawable.bg_markingtwo);//微信
                        mViewHolder.tv_wechat_type.setTextColor(Color.parseColor("#000000"));
                    }else{
                        mViewHolder.tv_wechat_type.setBackgroundResource(R.drawable.bg_markingthree);//微信
                        mViewHolder.tv_wechat_type.setTextColor(Color.parseColor("#8E8E8E"));
                    }
                    if (mData.get(position).getRelation_type().equals("1")){
                        mViewHolder.tv_relation_type.setBackgroundResource(R.drawable.bg_markingtwo);//关系
                        mViewHolder.tv_relation_type.setTextColor(Color.parseColor("#000000"));
                    }else{
                        mViewHolder.tv_relation_type.setBackgroundResource(R.drawable.bg_markingthree);//关系
                        mViewHolder.tv_relation_type.setTextColor(Color.parseColor("#8E8E8E"));
                    }
                    // Shown again because the other two branches hide these badges.
                    mViewHolder.tv_phone_type.setVisibility(View.VISIBLE);
                    mViewHolder.tv_wechat_type.setVisibility(View.VISIBLE);
                    mViewHolder.tv_relation_type.setVisibility(View.VISIBLE);

                }else if (mData.get(position).getInfo_type().equals("2")){
                    // info_type "2": a deal row. It shows the amount in place of the tag kind and
                    // hides the three badges. The second image reflects mark_baobei and is only
                    // touched when mark_baobei is non-null.
                    String b=mData.get(position).getMark_baobei();
                    if (b!=null) {
                        if (b.equals("1")) {
                            mViewHolder.tv_marking_baobei_left_b.setBackgroundResource(R.drawable.marking_baobei_bj);
                        } else {
                            mViewHolder.tv_marking_baobei_left_b.setBackgroundResource(0);
                        }
                    }
                    mViewHolder.mTitleView.setText(mData.get(position).getRecord_time());
                    // String concatenation, so a recudesum of "120" shows "成交额：120", and a null
                    // shows "成交额：null".
                    mViewHolder.tv_marking_leixing_left.setText("成交额："+mData.get(position).getRecudesum());
                    mViewHolder.mInfoView.setText(mData.get(position).getStore_name());
                    // The first image always gets the deal background on this branch, whatever
                    // baobei holds.
                    mViewHolder.tv_marking_baobei_left.setBackgroundResource(R.drawable.marking_chengjiao_bj);
                    WidgetTools.setTextfive(mViewHolder.mFooterView,"店员：" , mData.get(position).getUser_name());
                    WidgetTools.setTextfive(mViewHolder.tv_marking_type_left,"客户类型：" ,mData.get(position).getType_name());
                    mViewHolder.tv_marking_type_left.setVisibility(View.VISIBLE);
                    mViewHolder.mtime_left.setBackgroundResource(R.mipmap.marking_timeline_bj);
                    mViewHolder.mFooterView.setVisibility(View.VISIBLE);
                    mViewHolder.tv_phone_type.setVisibility(View.GONE);
                    mViewHolder.tv_wechat_type.setVisibility(View.GONE);
                    mViewHolder.tv_relation_type.setVisibility(View.GONE);

                } else {
                    // Any info_type other than "1" or "2" is treated as a rob-order row. cz_type
                    // "1" gets the highlighted icon and normal timeline background, any other
                    // non-null value gets the grey icon and the alternate background.
                    String b=mData.get(position).getCz_type();
                    if (b!=null) {
                        if (b.equals("1")) {
                            mViewHolder.tv_marking_baobei_left.setBackgroundResource(R.mipmap.icon_qiangdan_l);
                            mViewHolder.mtime_left.setBackgroundResource(R.mipmap.marking_timeline_bj);
                        } else {
                            mViewHolder.tv_marking_baobei_left.setBackgroundResource(R.mipmap.icon_qiangdan_hui);
                            mViewHolder.mtime_left.setBackgroundResource(R.mipmap.marking_timeline_b);
                        }
                    }
                    // Rob rows show rob_time, not record_time, in the title.
                    mViewHolder.mTitleView.setText(mData.get(position).getRob_time());
                    mViewHolder.mInfoView.setText(mData.get(position).getStore_name());
                    mViewHolder.tv_marking_leixing_left.setText("类型：抢单客户");
                    mViewHolder.tv_marking_baobei_left_b.setBackgroundResource(0);
                    // An empty user_name shows "店员：--" instead of a bare prefix. A null user_name
                    // would throw here, because equals is called on it.
                    if (!(mData.get(position).getUser_name().equals(""))){
                        mViewHolder.mFooterView.setText("店员：" + mData.get(position).getUser_name());
                    }else{
                        mViewHolder.mFooterView.setText("店员：--");
                    }
                    mViewHolder.tv_phone_type.setVisibility(View.GONE);
                    mViewHolder.tv_wechat_type.setVisibility(View.GONE);
                    mViewHolder.tv_relation_type.setVisibility(View.GONE);
                    // Rob rows hide the customer type line, which is why both other branches set
                    // it back to VISIBLE.
                    mViewHolder.tv_marking_type_left.setVisibility(View.GONE);
                }
                // A new listener is set on every bind, replacing the one from the view's previous
                // use. The captured final position therefore always refers to the record now
                // shown, and mData is read again at click time.
                mViewHolder.mtime_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null uid blocks every kind of navigation and only shows a toast. Only
                        // the null case is checked; an empty uid falls through.
                        if (mData.get(position).getUid()==null){
                            ToastUtils.showToast(mContext, "打标为工作人员，不能查看。");
                        }else{
                            // The click target follows the same info_type split as the display
                            // code above.
                            if (mData.get(position).getInfo_type().equals("1")) {
                                // A reported record (baobei "1") opens MarkingActivity with no
                                // permission check. Unreported records need db_set equal to "1".
                                if (mData.get(position).getBaobei().equals("1")) {
                                    String clickItemTime = mData.get(position).getRecord_time().toString();
                                    String clickItemStoreName = mData.get(position).getStore_name().toString();
                                    String uid = mData.get(position).getUid().toString();
                                    String record_id = mData.get(position).getRecord_id().toString();
                                    String userr_name = mData.get(position).getUser_name().toString();
                                    String store_id = mData.get(position).getStore_id();
                                    String relation_type = mData.get(position).getRelation_type();
                                    String only_unique = mData.get(position).getOnly_unique();
                                    String baobei = mData.get(position).getBaobei();
                                    String self_record_id = mData.get(position).getSelf_record_id();
                                    // Record fields plus the adapter-wide visitor_id and pagetype
                                    // go into the extras. MarkingActivity reads these keys, so
                                    // renaming one breaks that screen. Note the key is spelled
                                    // "userr_name".
                                    Intent in = new Intent(mContext, MarkingActivity.class);
                                    in.putExtra("clickItemTime", clickItemTime);
                                    in.putExtra("clickItemStoreName", clickItemStoreName);
                                    in.putExtra("uid", uid);
                                    in.putExtra("record_id", record_id);
                                    in.putExtra("visitor_id", visitor_id);
                                    in.putExtra("userr_name", userr_name);
                                    in.putExtra("store_id", store_id);
                                    in.putExtra("relation_type", relation_type);
                                    in.putExtra("only_unique", only_unique);
                                    in.putExtra("baobei", baobei);
                                    in.putExtra("self_record_id", self_record_id);
                                    in.putExtra("pagetype", pagetype);
                                    mContext.startActivity(in);
                                }else {
                                    //确定权限
                                    if (mData.get(position).getDb_set().equals("1")) {
                                        // Permitted by db_set "1": builds exactly the same intent
                                        // as the reported case above. A change to the extras must
                                        // be made in both places, and in the right-side listener
                                        // too.
                                        String clickItemTime = mData.get(position).getRecord_time().toString();
                                        String clickItemStoreName = mData.get(position).getStore_name().toString();
                                        String uid = mData.get(position).getUid().toString();
                                        String record_id = mData.get(position).getRecord_id().toString();
                                        String userr_name = mData.get(position).getUser_name().toString();
                                        String store_id = mData.get(position).getStore_id();
                                        String relation_type = mData.get(position).getRelation_type();
                                        String only_unique = mData.get(position).getOnly_unique();
                                        String baobei = mData.get(position).getBaobei();
                                        String self_record_id = mData.get(position).getSelf_record_id();
                                        mData.get(position).getOnly_unique();
                                        Intent in = new Intent(mContext, MarkingActivity.class);
                                        in.putExtra("clickItemTime", clickItemTime);
                                        in.putExtra("clickItemStoreName", clickItemStoreName);
                                        in.putExtra("uid", uid);
                                        in.putExtra("record_id", record_id);
                                        in.putExtra("visitor_id", visitor_id);
                                        in.putExtra("userr_name", userr_name);
                                        in.putExtra("store_id", store_id);
                                        in.putExtra("relation_type", relation_type);
                                        in.putExtra("only_unique", only_unique);
                                        in.putExtra("baobei", baobei);
                                        in.putExtra("self_record_id", self_record_id);
                                        in.putExtra("pagetype", pagetype);
                                        mContext.startActivity(in);
                                    }else{
                                        // Without permission the user gets the dialog instead of
                                        // navigation.
                                        alertmessagetwo(mContext,"您没有权限查看此信息");
                                    }
                                }
                            } else if (mData.get(position).getInfo_type().equals("2")) {
                                // A deal row opens the billing screen only when mark_baobei is
                                // exactly "1" (the constant-first equals makes null simply false)
                                // and recudesum is not empty. Otherwise the click does nothing.
                                String mark_baobei=mData.get(position).getMark_baobei();
                                String recudesum=mData.get(position).getRecudesum(); //成交额
                                if ("1".equals(mark_baobei)&&!recudesum.equals("")){
                                    String ordernum = mData.get(position).getOrdernum();
                                    // The billing screen gets only the adapter's visitor_id and
                                    // this record's ordernum.
                                    Intent intent = new Intent(mContext, BillingInformationActivity.class);
                                    intent.putExtra("visitor_id", visitor_id);
                                    intent.putExtra("ordernum", ordernum);
                                    mContext.startActivity(intent);
                                }
                            } else {
                                // A rob-order row opens the customer screen only when cz_type is
                                // "1". Any other value, including null, ignores the click.
                                if ("1".equals(mData.get(position).getCz_type())){
                                    Intent in = new Intent(mContext, RobCustomerInfoActivity.class);
                                    in.putExtra("customer_id",mData.get(position).getCustomer_id());
                                    mContext.startActivity(in);
                                }
                            }
                        }

                    }
                });
                // Prevents falling through into the right-side fill code.
                break;
            case CARD_TYPE_ONE:
                // Right-side type "1" row. It mirrors the left branch but builds the clerk text
                // itself, with "--" for an empty user_name, instead of calling WidgetTools.
                if (mData.get(position).getInfo_type().equals("1")){
                    WidgetTools.setTextfive(mViewHolder.tv_marking_type_right,"客户类型：" ,mData.get(position).getType_name());
                    mViewHolder.mTitleView.setText(mData.get(position).getRecord_time());
                    mViewHolder.mInfoView.setText(mData.get(position).getStore_name());
                    if (!(mData.get(position).getUser_name().equals(""))){
                        mViewHolder.mFooterView.setText("店员：" + mData.get(position).getUser_name());
                    }else{
                        mViewHolder.mFooterView.setText("店员：--");
                    }
                    mViewHolder.mFooterView.setVisibility(View.VISIBLE);
                    if (mData.get(position).getBaobei().equals("1")){
                        mViewHolder.tv_marking_baobei_right.setBackgroundResource(R.drawable.marking_baobei_bj);
                    }else{
                        mViewHolder.tv_marking_baobei_right.setBackgroundResource(0);
                    }
                    mViewHolder.tv_marking_type_right.setVisibility(View.VISIBLE);
                    // Clears the second image that a type "2" or rob row may have left on this
                    // recycled view.
                    mViewHolder.tv_marking_baobei_right_b.setBackgroundResource(0);
                    // Reset because the rob branch may have switched this container to the
                    // alternate timeline background.
                    mViewHolder.mtime_right.setBackgroundResource(R.mipmap.marking_timeline_bj);
                    if (mData.get(position).getTag_type().equals("2")){
                        mViewHolder.tv_marking_leixing_right.setText("类型：修改打标");
                    }else{
                        mViewHolder.tv_marking_leixing_right.setText("类型：进店打标");
                    }
                    // Same styling as on the left: "1" gives bg_markingtwo and black text, other
                    // values give bg_markingthree and grey text.
                    if (mData.get(position).getPhone_type().equals("1")){
                        mViewHolder.tv_phone_type.setBackgroundResource(R.drawable.bg_markingtwo);//手机
                        mViewHolder.tv_phone_type.setTextColor(Color.parseColor("#000000"));
                    }else{
                        mViewHolder.tv_phone_type.setBackgroundResource(R.drawable.bg_markingthree);//手机
                        mViewHolder.tv_phone_type.setTextColor(Color.parseColor("#8E8E8E"));
                    }
                    if (mData.get(position).getWechat_type().equals("1")){
                        mViewHolder.tv_wechat_type.setBackgroundResource(R.drawable.bg_markingtwo);//微信
                        mViewHolder.tv_wechat_type.setTextColor(Color.parseColor("#000000"));
                    }else{
                        mViewHolder.tv_wechat_type.setBackgroundResource(R.drawable.bg_markingthree);//微信
                        mViewHolder.tv_wechat_type.setTextColor(Color.parseColor("#8E8E8E"));
                    }
                    if (mData.get(position).getRelation_type().equals("1")){
                        mViewHolder.tv_relation_type.setBackgroundResource(R.drawable.bg_markingtwo);//关系
                        mViewHolder.tv_relation_type.setTextColor(Color.parseColor("#000000"));
                    }else{
                        mViewHolder.tv_relation_type.setBackgroundResource(R.drawable.bg_markingthree);//关系
                        mViewHolder.tv_relation_type.setTextColor(Color.parseColor("#8E8E8E"));
                    }
                    mViewHolder.tv_phone_type.setVisibility(View.VISIBLE);
                    mViewHolder.tv_wechat_type.setVisibility(View.VISIBLE);
                    mViewHolder.tv_relation_type.setVisibility(View.VISIBLE);
                }else if (mData.get(position).getInfo_type().equals("2")){
                    // Right-side deal row. Unlike the left side, a mark_baobei other than "1" puts
                    // the add_icon image in the second slot instead of clearing it. A null
                    // mark_baobei leaves the slot untouched.
                    String b=mData.get(position).getMark_baobei();
                    if (b!=null) {
                        if (b.equals("1")) {
                            mViewHolder.tv_marking_baobei_right_b.setBackgroundResource(R.drawable.marking_baobei_bj);
                        } else {
                            mViewHolder.tv_marking_baobei_right_b.setBackgroundResource(R.mipmap.add_icon);
                        }
                    }
                    WidgetTools.setTextfive(mViewHolder.tv_marking_type_right,"客户类型：" ,mData.get(position).getType_name());
                    mViewHolder.mTitleView.setText(mData.get(position).getRecord_time());
                    // Same concatenation as on the left: recudesum "120" shows "成交额：120".
                    mViewHolder.tv_marking_leixing_right.setText("成交额："+mData.get(position).getRecudesum());
                    mViewHolder.tv_marking_type_right.setVisibility(View.VISIBLE);
                    mViewHolder.mtime_right.setBackgroundResource(R.mipmap.marking_timeline_bj);
                    mViewHolder.mInfoView.setText(mData.get(position).getStore_name());
                    // The deal background always goes on the first image here, whatever baobei
                    // holds.
                    mViewHolder.tv_marking_baobei_right.setBackgroundResource(R.drawable.marking_chengjiao_bj);
                    if (!(mData.get(position).getUser_name().equals(""))){
                        mViewHolder.mFooterView.setText("店员：" + mData.get(position).getUser_name());
                    }else{
                        mViewHolder.mFooterView.setText("店员：--");
                    }
                    mViewHolder.mFooterView.setVisibility(View.VISIBLE);
                    mViewHolder.tv_phone_type.setVisibility(View.GONE);
                    mViewHolder.tv_wechat_type.setVisibility(View.GONE);
                    mViewHolder.tv_relation_type.setVisibility(View.GONE);

                }else {
                    // Right-side rob row: cz_type "1" gives the highlighted icon and normal
                    // background, other non-null values give the grey icon and the alternate
                    // timeline background.
                    String b=mData.get(position).getCz_type();
                    if (b!=null) {
                        if (b.equals("1")) {
                            mViewHolder.tv_marking_baobei_right.setBackgroundResource(R.mipmap.icon_qiangdan_l);
                            mViewHolder.mtime_right.setBackgroundResource(R.mipmap.marking_timeline_bj);
                        } else {
                            mViewHolder.tv_marking_baobei_right.setBackgroundResource(R.mipmap.icon_qiangdan_hui);
                            mViewHolder.mtime_right.setBackgroundResource(R.mipmap.marking_timeline_b);
                        }
                    }
                    mViewHolder.mTitleView.setText(mData.get(position).getRob_time());
                    mViewHolder.mInfoView.setText(mData.get(position).getStore_name());
                    mViewHolder.tv_marking_leixing_right.setText("类型：抢单客户");
                    // Clears the second image, which the right-side deal branch may have set to
                    // add_icon or the report image.
                    mViewHolder.tv_marking_baobei_right_b.setBackgroundResource(0);
                    if (!(mData.get(position).getUser_name().equals(""))){
                        mViewHolder.mFooterView.setText("店员：" + mData.get(position).getUser_name());
                    }else{
                        mViewHolder.mFooterView.setText("店员：--");
                    }
                    mViewHolder.tv_phone_type.setVisibility(View.GONE);
                    mViewHolder.tv_wechat_type.setVisibility(View.GONE);
                    mViewHolder.tv_relation_type.setVisibility(View.GONE);
                    // Hidden here, which is why the type "1" and "2" branches make it visible
                    // again.
                    mViewHolder.tv_marking_type_right.setVisibility(View.GONE);
                }
                // Same routing as the left listener, attached to the right container. It is
                // replaced on each bind so that position matches the record shown.
                mViewHolder.mtime_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null uid stops here with the toast, whatever the info_type.
                        if (mData.get(position).getUid()==null){
                            ToastUtils.showToast(mContext, "打标为工作人员，不能查看。");
                        }else{
                            if (mData.get(position).getInfo_type().equals("1")) {
                                // Reported records open MarkingActivity directly; the others go
                                // through the db_set check below.
                                if (mData.get(position).getBaobei().equals("1")) {
                                    String clickItemTime = mData.get(position).getRecord_time().toString();
                                    String clickItemStoreName = mData.get(position).getStore_name().toString();
                                    String uid = mData.get(position).getUid().toString();
                                    String record_id = mData.get(position).getRecord_id().toString();
                                    String userr_name = mData.get(position).getUser_name().toString();
                                    String store_id = mData.get(position).getStore_id();
                                    String relation_type = mData.get(position).getRelation_type();
                                    String only_unique = mData.get(position).getOnly_unique();
                                    String baobei = mData.get(position).getBaobei();
                                    String self_record_id = mData.get(position).getSelf_record_id();
                                    Intent in = new Intent(mContext, MarkingActivity.class);
                                    in.putExtra("clickItemTime", clickItemTime);
                                    in.putExtra("clickItemStoreName", clickItemStoreName);
                                    in.putExtra("uid", uid);
                                    in.putExtra("record_id", record_id);
                                    in.putExtra("visitor_id", visitor_id);
                                    in.putExtra("userr_name", userr_name);
                                    in.putExtra("store_id", store_id);
                                    in.putExtra("relation_type", relation_type);
                                    in.putExtra("only_unique", only_unique);
                                    in.putExtra("baobei", baobei);
                                    in.putExtra("self_record_id", self_record_id);
                                    in.putExtra("pagetype", pagetype);
                                    mContext.startActivity(in);
                                }else {
                                    //确定权限
                                    if (mData.get(position).getDb_set().equals("1")) {
                                        // Permitted by db_set "1": the same extras as the reported
                                        // case, including the adapter's visitor_id and pagetype.
                                        String clickItemTime = mData.get(position).getRecord_time().toString();
                                        String clickItemStoreName = mData.get(position).getStore_name().toString();
                                        String uid = mData.get(position).getUid().toString();
                                        String record_id = mData.get(position).getRecord_id().toString();
                                        String userr_name = mData.get(position).getUser_name().toString();
                                        String store_id = mData.get(position).getStore_id();
                                        String relation_type = mData.get(position).getRelation_type();
                                        String only_unique = mData.get(position).getOnly_unique();
                                        String baobei = mData.get(position).getBaobei();
                                        String self_record_id = mData.get(position).getSelf_record_id();
                                        Intent in = new Intent(mContext, MarkingActivity.class);
                                        in.putExtra("clickItemTime", clickItemTime);
                                        in.putExtra("clickItemStoreName", clickItemStoreName);
                                        in.putExtra("uid", uid);
                                        in.putExtra("record_id", record_id);
                                        in.putExtra("visitor_id", visitor_id);
                                        in.putExtra("userr_name", userr_name);
                                        in.putExtra("store_id", store_id);
                                        in.putExtra("relation_type", relation_type);
                                        in.putExtra("only_unique", only_unique);
                                        in.putExtra("baobei", baobei);
                                        in.putExtra("self_record_id", self_record_id);
                                        in.putExtra("pagetype", pagetype);
                                        mContext.startActivity(in);
                                    }else{
                                        // Same refusal dialog as on the left side.
                                        alertmessagetwo(mContext,"您没有权限查看此信息");
                                    }
                                }
                            } else if (mData.get(position).getInfo_type().equals("2")) {
                                String mark_baobei=mData.get(position).getMark_baobei();
                                String recudesum=mData.get(position).getRecudesum(); //成交额
                                // Opens billing only for mark_baobei "1" with a non-empty
                                // recudesum; any other combination ignores the click.
                                if ("1".equals(mark_baobei)&&!recudesum.equals("")){
                                    String ordernum = mData.get(position).getOrdernum();
                                    Intent intent = new Intent(mContext, BillingInformationActivity.class);
                                    intent.putExtra("visitor_id", visitor_id);
                                    intent.putExtra("ordernum", ordernum);
                                    mContext.startActivity(intent);
                                }
                            } else {
                                // Only cz_type "1" opens the customer screen, passing customer_id
                                // as the only extra.
                                if (mData.get(position).getCz_type().equals("1")){
                                    Intent in = new Intent(mContext, RobCustomerInfoActivity.class);
                                    in.putExtra("customer_id",mData.get(position).getCustomer_id());
                                    mContext.startActivity(in);
                                }
                            }
                        }

                    }
                });

                break;
        }

        // Returns the reused or newly inflated row, now filled and carrying a fresh listener.
        return mView;
    }

    /**
     * One holder class for both sides. Each holder only has the fields for its own layout filled,
     * plus the three shared badges and the title, info and footer views.
     */
    private static class ViewHolder {
        private TextView mTitleView;
        private TextView mInfoView;
        private TextView mFooterView;
        /**
         * The first and second images of a left row. The fill code uses the first for report, deal
         * or rob icons and the second for the deal row's mark_baobei.
         */
        private ImageView tv_marking_baobei_left;
        private ImageView tv_marking_baobei_left_b;
        private ImageView tv_marking_baobei_right;
        private ImageView tv_marking_baobei_right_b;
        private TextView tv_phone_type;//手机
        private TextView tv_wechat_type;//微信
        private TextView tv_relation_type;//关系
        /**
         * The clickable timeline containers. Each holder has only the one for its side; the other
         * stays null.
         */
        private LinearLayout mtime_left;
        private LinearLayout mtime_right;
        private TextView tv_marking_leixing_left;
        private TextView tv_marking_leixing_right;
        private TextView tv_marking_type_left;
        private TextView tv_marking_type_right;
    }

}
