/*
 * Collects static one-call launchers that each build an explicit Intent for one screen, copy the
 * caller's arguments into extras under fixed string keys, and start that screen from the given
 * Context. The class keeps no state, and each method stands alone without calling another. Plain
 * strings go in through putExtra, while beans and lists are put into a Bundle with
 * putSerializable, so the started screen receives a deserialized copy rather than the caller's
 * objects. No FLAG_ACTIVITY_NEW_TASK is added anywhere, so callers pass an Activity as the
 * Context.
 */
package com.meldazo.mendian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldazo.base.db.DbRecordBeanData;
import com.meldazo.base.db.FromManagerBeanData;
import com.meldazo.mendian.activity.making.AllocationActivity;
import com.meldazo.mendian.activity.making.AllocationSelectActivity;
import com.meldazo.mendian.activity.making.BindQrCodeActivity;
import com.meldazo.mendian.activity.making.CommentActivity;
import com.meldazo.mendian.activity.making.ConRefInfoActivity;
import com.meldazo.mendian.activity.making.DrainingActivity;
import com.meldazo.mendian.activity.making.MoreDetailsActivity;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.activity.making.PhotoViewActivity;
import com.meldazo.mendian.activity.making.ReferraActivitythree;
import com.meldazo.mendian.activity.making.RelationHistoryActivity;
import com.meldazo.mendian.activity.making.RobCustomerActivity;
import com.meldazo.mendian.activity.making.TestWebActivity;
import com.meldazo.mendian.activity.making.TrackCusActivity;
import com.meldazo.mendian.activity.making.XiansuoActivity;
import com.meldazo.mendian.activity.making.ZiActivity;
import com.meldazo.mendian.activity.making.bean.robCustomerInfoBean;
import com.meldazo.mendian.activity.making.holder.QuestionActivity;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetail;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetailModify;
import com.meldazo.mendian.activity.wode.ChangePasswordActivity;
import com.meldazo.mendian.activity.wode.CloudBarActivity;
import com.meldazo.mendian.activity.wode.CloudrefActivity;
import com.meldazo.mendian.activity.wode.CloundDouyinActivity;
import com.meldazo.mendian.activity.wode.CloundFissionActivity;
import com.meldazo.mendian.activity.wode.CloundShopActivity;
import com.meldazo.mendian.activity.wode.CloundWxtActivity;
import com.meldazo.mendian.activity.wode.CrossReActivity;
import com.meldazo.mendian.activity.wode.DesignerListActivity;
import com.meldazo.mendian.activity.wode.FromManagerActivity;
import com.meldazo.mendian.activity.wode.FromManagerActivitytwo;
import com.meldazo.mendian.activity.wode.InformationAndSecurity;
import com.meldazo.mendian.activity.wode.ManCusActivity;
import com.meldazo.mendian.activity.wode.MarketingToolActivity;
import com.meldazo.mendian.activity.wode.MineMessageActivity;
import com.meldazo.mendian.activity.wode.SelectActivity;
import com.meldazo.mendian.activity.wode.SetActivity;
import com.meldazo.mendian.activity.wode.addVideoActivity;
import com.meldazo.mendian.activity.wode.bean.CloundFissionBean;
import com.meldazo.mendian.gongju.EditActivity;
import com.meldazo.mendian.gongju.NewActivity;
import com.meldazo.mendian.module.marking.allshowVisitor;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;
import com.meldazo.mendian.module.mine.NewZhuanjietBaen;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;
import com.meldazo.mendian.view.dialog.DialogActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields or constructors of its own; every launcher is reached statically, for example
 * ShowAty.SetActivity(this) from inside an Activity.
 */
public class ShowAty {
    public static void AllocationActivity(Context context, String times) {
        Intent intent = new Intent(context,AllocationActivity.class);
        // The string is stored as given under "times"; a null argument is stored as a null extra,
        // which the receiving screen reads back as null.
        intent.putExtra("times",times);

        context.startActivity(intent);
    }
    public static void AllocationSelectActivity(Context context, List<DbRecordBeanData> dataBean) {
        Intent intent = new Intent(context,AllocationSelectActivity.class);
        Bundle bundle = new Bundle();
        // The cast succeeds only when the List implementation is itself Serializable (ArrayList
        // is); otherwise it throws ClassCastException here. Each DbRecordBeanData element must be
        // Serializable as well, or parceling fails when startActivity sends the Intent.
        bundle.putSerializable("dataBean", (Serializable) dataBean);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }
    public static void BindQrCodeActivity(Context context) {
        Intent intent = new Intent(context,BindQrCodeActivity.class);

        context.startActivity(intent);
    }
    public static void ChangePasswordActivity(Context context) {
        Intent intent = new Intent(context,ChangePasswordActivity.class);

        context.startActivity(intent);
    }
    public static void CloudBarActivity(Context context) {
        Intent intent = new Intent(context,CloudBarActivity.class);

        context.startActivity(intent);
    }
    public static void CloudrefActivity(Context context) {
        Intent intent = new Intent(context,CloudrefActivity.class);

        context.startActivity(intent);
    }
    public static void CloundDouyinActivity(Context context) {
        Intent intent = new Intent(context,CloundDouyinActivity.class);

        context.startActivity(intent);
    }
    public static void CloundFissionActivity(Context context) {
        Intent intent = new Intent(context,CloundFissionActivity.class);

        context.startActivity(intent);
    }
    public static void CloundShopActivity(Context context) {
        Intent intent = new Intent(context,CloundShopActivity.class);

        context.startActivity(intent);
    }
    public static void CloundWxtActivity(Context context) {
        Intent intent = new Intent(context,CloundWxtActivity.class);

        context.startActivity(intent);
    }
    public static void CommentActivity(Context context, String num, String aweme_id) {
        Intent intent = new Intent(context,CommentActivity.class);
        // Both values travel as strings under "num" and "aweme_id"; CommentActivity has to read
        // exactly these keys.
        intent.putExtra("num",num);
        intent.putExtra("aweme_id",aweme_id);


        context.startActivity(intent);
    }
    public static void CrossReActivity(Context context) {
        Intent intent = new Intent(context,CrossReActivity.class);

        context.startActivity(intent);
    }
    public static void DesignerListActivity(Context context) {
        Intent intent = new Intent(context,DesignerListActivity.class);

        context.startActivity(intent);
    }
    public static void EditActivity(Context context, CloundFissionBean.ResultBean.InfoBean info, String type) {
        Intent intent = new Intent(context,EditActivity.class);
        // The type argument is stored under the key "activity_id", so EditActivity looks it up by
        // that name rather than by "type".
        intent.putExtra("activity_id",type);

        context.startActivity(intent);
    }
    public static void FromManagerActivity(Context context) {
        Intent intent = new Intent(context,FromManagerActivity.class);

        context.startActivity(intent);
    }
    public static void FromManagerActivitytwo(Context context) {
        Intent intent = new Intent(context,FromManagerActivitytwo.class);

        context.startActivity(intent);
    }
    public static void InformationAndSecurity(Context context) {
        Intent intent = new Intent(context,InformationAndSecurity.class);

        context.startActivity(intent);
    }
    public static void ManCusActivity(Context context) {
        Intent intent = new Intent(context,ManCusActivity.class);

        context.startActivity(intent);
    }
    public static void MarketingToolActivity(Context context) {
        Intent intent = new Intent(context,MarketingToolActivity.class);

        context.startActivity(intent);
    }
    public static void MoreDetailsActivity(Context context,String only_unique) {
        Intent intent = new Intent(context,MoreDetailsActivity.class);
        // The identifier goes under "only_unique"; the key matches the parameter name one to one.
        intent.putExtra("only_unique", only_unique);

        context.startActivity(intent);
    }
    public static void NewActivity(Context context, CloundFissionBean.ResultBean.InfoBean info) {
        Intent intent = new Intent(context,NewActivity.class);
        Bundle bundle = new Bundle();
        // The bean is sent whole under "info", so its nested objects must be Serializable too for
        // the Intent to be parceled.
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }
    public static void QuestionActivity(Context context, List<robCustomerInfoBean.ResultBean.ChatBean> chat) {
        Intent intent = new Intent(context,QuestionActivity.class);
        Bundle bundle = new Bundle();
        // Same cast rule as for AllocationSelectActivity: the chat list must be a Serializable
        // List implementation, or this line throws ClassCastException.
        bundle.putSerializable("chat", (Serializable) chat);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }
    public static void RefactorMarkingDetailModify(Context context, String record_id, String store_id, String visitor_id,
                                                   String firsrname, String name, String visitor_head_img, String mbeandata, String entrytype) {
        Intent intent = new Intent(context,RefactorMarkingDetailModify.class);
        // Eight strings are copied one to one, but two keys differ from the parameter names:
        // firsrname goes under "firstname" and visitor_head_img under "visitor_head_imgg". The
        // receiving screen must read these exact keys, so renaming a key on only one side loses
        // that value.
        intent.putExtra("record_id", record_id);
        intent.putExtra("store_id", store_id);
        intent.putExtra("visitor_id", visitor_id);
        intent.putExtra("firstname", firsrname);
        intent.putExtra("name", name);
        intent.putExtra("visitor_head_imgg", visitor_head_img);
        intent.putExtra("mbeandata", mbeandata);
        intent.putExtra("entrytype", entrytype);

        context.startActivity(intent);
    }
    public static void ReferraActivitythree(Context context, NewZhuanjietBaen dataBeantwo) {
        Intent intent = new Intent(context,ReferraActivitythree.class);
        Bundle bundle = new Bundle();
        // The whole NewZhuanjietBaen is sent under "dataBeantwo"; its fields reach the receiver as
        // a copy.
        bundle.putSerializable("dataBeantwo", dataBeantwo);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }
    public static void RobCustomerActivity(Context context) {
        Intent intent = new Intent(context,RobCustomerActivity.class);

        context.startActivity(intent);
    }
    public static void SelectActivity(Context context, List<FromManagerBeanData> dataBean) {
        Intent intent = new Intent(context,SelectActivity.class);
        Bundle bundle = new Bundle();
        // Uses the same "dataBean" key as AllocationSelectActivity but carries FromManagerBeanData
        // elements, so each receiver casts the extra to its own element type.
        bundle.putSerializable("dataBean", (Serializable) dataBean);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }
    public static void SetActivity(Context context) {
        Intent intent = new Intent(context,SetActivity.class);

        context.startActivity(intent);
    }
    public static void ShowConRefInfo(Context context, yonghujibenxinxi.ResultBean.DataBean dataBean) {
        // Despite the method name, the target is ConRefInfoActivity; the single bean travels under
        // "dataBean".
        Intent intent = new Intent(context,ConRefInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }
    public static void ShowCustomerDetails(Context context, allshowVisitor.ResultBean.DataBean dataBean,String type) { // 客户详情
        Intent intent = new Intent(context,NewMarkingHomePage.class);
        // Unlike the bean-passing launchers, this copies four fields out of dataBean instead of
        // serializing it. A null dataBean therefore throws NullPointerException at the first
        // getter, and NewMarkingHomePage receives only visitor_id, store_id, record_id and
        // this_user_name plus the type argument.
        intent.putExtra("visitor_id", dataBean.getVisitor_id());
        intent.putExtra("store_id", dataBean.getStore_id());
        intent.putExtra("record_id", dataBean.getRecord_id());
        intent.putExtra("type", type);
        intent.putExtra("this_user_name", dataBean.getThis_user_name());


        context.startActivity(intent);
    }
    public static void ShowDraining(Context context) {
        Intent intent = new Intent(context,DrainingActivity.class);

        context.startActivity(intent);
    }
    public static void ShowImportantCustomer(Context context, ArrayList<allshowVisitor.ResultBean.DataBean> data) {
        Intent intent = new Intent(context,DialogActivity.class);
        // The list is wrapped in a fresh ResultBean inside a new allshowVisitor, so DialogActivity
        // receives the whole outer type rather than a bare list. For example, a list of three
        // visitors arrives as ZdBean.getResult().getData() with three entries.
        allshowVisitor.ResultBean result = new allshowVisitor.ResultBean();
        result.setData(data);
        allshowVisitor user = new allshowVisitor();
        user.setResult(result);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ZdBean", user);
        intent.putExtras(bundle);


        context.startActivity(intent);
    }
    public static void ShowMineMessage(Context context) {
        Intent intent = new Intent(context,MineMessageActivity.class);

        context.startActivity(intent);
    }
    public static void ShowOrderInfo(Context context, String orderType, String activityType,
                                     String name, String phone, String visitor_id, String marknamesec) {
        Intent intent = new Intent(context,OrderInfoActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("activityType", activityType);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("visitor_id", visitor_id);
        intent.putExtra("marknamesec", marknamesec);


        context.startActivity(intent);
    }
    public static void ShowPhotoView(Context context, String avatar) {
        Intent intent = new Intent(context,PhotoViewActivity.class);
        //列表数据
        ArrayList<String> list = new ArrayList<>();
        // PhotoViewActivity takes a list of photos under "photo_list"; here it always gets a
        // one-element list holding avatar, and a null avatar becomes a single null entry.
        list.add(avatar);
        intent.putStringArrayListExtra("photo_list", list);


        context.startActivity(intent);
    }
    public static void ShowRefactorMarkingDetails(Context context, allshowVisitor.ResultBean.DataBean dataBean, String isUpAvatar) {
        Intent intent = new Intent(context,RefactorMarkingDetail.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        intent.putExtras(bundle);
        // The bean arrives through the Bundle and isUpAvatar is then added as a plain string. Both
        // land in the same extras map, so swapping these two calls changes nothing.
        intent.putExtra("isUpAvatar", isUpAvatar);


        context.startActivity(intent);
    }
    public static void ShowRelationHistory(Context context, String record_id) {
        Intent intent = new Intent(context,RelationHistoryActivity.class);
        // RelationHistoryActivity and ZiActivity both expect the record id under the same
        // "record_id" key.
        intent.putExtra("record_id", record_id);

        context.startActivity(intent);
    }
    public static void ShowTrackCus(Context context) {
        Intent intent = new Intent(context,TrackCusActivity.class);

        context.startActivity(intent);
    }
    public static void TestWebActivity(Context context) {
        Intent intent = new Intent(context,TestWebActivity.class);

        context.startActivity(intent);
    }
    public static void XiansuoActivity(Context context) { //线索管理
        Intent intent = new Intent(context,XiansuoActivity.class);

        context.startActivity(intent);
    }
    public static void ZiActivity(Context context, String record_id) { // 详情页面
        Intent intent = new Intent(context,ZiActivity.class);
        intent.putExtra("record_id", record_id);

        context.startActivity(intent);
    }

    public static void addVideoActivity(Context context) {
        Intent intent = new Intent(context,addVideoActivity.class);

        context.startActivity(intent);
    }
    public static void homeactivity(Context context) {
        // HomeActivity needs no import because it sits in this same package; WelcomeActivity
        // starts the same screen once a stored login flag is found.
        Intent intent = new Intent(context,HomeActivity.class);

        context.startActivity(intent);
    }

}
