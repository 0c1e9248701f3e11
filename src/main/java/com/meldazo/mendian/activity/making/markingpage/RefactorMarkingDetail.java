/*
 * Runs a visitor tagging screen that fills a server-supplied question list, a shared answer holder
 * (Markquestionsone) and an avatar photo, then submits them through
 * RefactorMarkingDetailPresenterImpl. onCreate reads the intent extras, builds the holder and the
 * adapter, and asks the presenter for camera info and the question list. Presenter replies come
 * back through the view callbacks below, such as getLabelIssues, MakeUpUploadAvatarBack and
 * dedaobaobeixinxi, which update the same fields (data, record_id, visitor_id, baobei). Row clicks
 * in the list go through one listener that either delegates to the presenter or starts a scanner,
 * album or camera flow whose result returns in onActivityResult or takeSuccess. The commit button
 * then checks answers according to userType before calling SubmitData or opening a ReportDialog.
 */
package com.meldazo.mendian.activity.making.markingpage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.HeimingdanHelper;
import com.meldazo.mendian.activity.making.MarkingFinishAwardDialong;
import com.meldazo.mendian.activity.making.PhotoViewActivity;
import com.meldazo.mendian.activity.making.RelationSelectActivity;
import com.meldazo.mendian.activity.making.bean.Markquestionsone;
import com.meldazo.mendian.activity.making.bean.UpdateHeadImgBean;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.dialog.LoadingDialog;
import com.meldazo.mendian.activity.making.dialog.ReportDialog;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;
import com.meldazo.mendian.activity.making.markingpage.contract.RefactorMarkingDetailView;
import com.meldazo.mendian.activity.making.markingpage.model.CustomerTypeBean;
import com.meldazo.mendian.activity.making.markingpage.model.RefactorMarkingDetailInteractorImpl;
import com.meldazo.mendian.activity.making.markingpage.presenter.RefactorMarkingDetailPresenterImpl;
import com.meldazo.mendian.module.marking.allshowVisitor;
import com.meldazo.mendian.module.marking.getCameraInfo;
import com.meldazo.mendian.module.mine.uploadImgBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.L;
import com.meldazo.mendian.util.QrCode;
import com.meldazo.mendian.util.StatusBarUtil;
import com.meldazo.mendian.util.StringUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.dialog.RedPackagedialog;
import com.meldazo.mendian.widget.CircleImageView;
import com.meldazo.mendian.widget.CustomDatePicker;
import com.meldazo.mendian.widget.CustomHelper;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Extends TakePhotoActivity, so camera and album results from getTakePhoto() arrive in the
 * takeSuccess, takeFail and takeCancel overrides rather than in onActivityResult.
 */
public class RefactorMarkingDetail extends TakePhotoActivity implements RefactorMarkingDetailView, View.OnClickListener {
    private static final String TAG = "RefactorMarkingDetail——";
    /**
     * Static, so it belongs to the class rather than one screen; it is set when the staff type is
     * picked, read by clearCache.run, and set back to null in onDestroy.
     */
    private static HeimingdanHelper heimingdanHelper;
    /**
     * Request code passed to the presenter's selectpic and matched by the album branch of
     * onActivityResult.
     */
    public static final int CHOOSE_REQUEST_IMG_0NE = 200;
    /**
     * Holds the most recent avatar encoded as Base64; written by showImg and by the Glide callback
     * in onCreate just before uploadUserAvatar is called with it.
     */
    String base64Image;
    /**
     * Inflated from common_layout_1 in onCreate and appended to the box1 container.
     */
    private View picture_up;
    /**
     * Root view inflated in onCreate; the same instance is given to setContentView and to
     * CustomHelper.of.
     */
    private View contentView;
    /**
     * Opens the photo source for the avatar row when isUpAvatar is "2" or "4"; its result reaches
     * takeSuccess.
     */
    private CustomHelper customHelper;
    /**
     * Request code that the scan branch of onActivityResult matches; DesignClick starts the scan
     * through QrCode.
     */
    private final static int REQUEST_QRCODE = 1;

    /**
     * Keeps a reference to the presenter's list instead of copying it, so funtwo, the commit
     * handler and uploadImg all read and write this new list from now on.
     */
    @Override
    public void getLabelIssues(List<markquestions.ResultBean.DataBean> data) {

        this.data = data;
        initRecyclerView(this.data);
    }

    //扫码、相册选图及关联页面的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass call comes first so TakePhotoActivity still receives the results of its
        // own requests before this switch handles the codes it knows.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_QRCODE://二维码扫描
                if (resultCode == RESULT_OK) {
                    String code = data.getStringExtra("SCAN_RESULT");
                    Log.e("扫码后的内容", code + "");
                    String substring = code.length() >= 4 ? code.substring(0, 4) : code;
                    Log.e("扫码后截取的字符串", substring + "");
                    if (!substring.equals("http")) {
                        ToastUtils.showToast(this, "无效码");
                        return;
                    } else {
                        // The full scanned text, not the four-character prefix, becomes the design
                        // scheme and is shown in the TextView saved by DesignClick.
                        markquestionsone.setDesign_scheme(code);
                        dingdan_tv_urll.setText(code);
                    }
                }
                break;

            // resultCode is not checked here; the picker result is read straight from the returned
            // intent.
            case CHOOSE_REQUEST_IMG_0NE:    //调用相册回调
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    // Because && binds tighter than ||, this is isCompressed() || (isCut() &&
                    // isCompressed()), so any compressed item uses its compressed path; an item
                    // that is only cut uses the cut path, and anything else the original path.
                    if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                        //压缩
                        path = media.getCompressPath();
                    } else if (media.isCut()) {
                        //裁剪过的
                        path = media.getCutPath();
                    } else {
                        //原图
                        path = media.getPath();
                    }
                    // The file is passed to compressBmpToFile before it is read back into a
                    // bitmap, so the Base64 text is built from the file as it is after that call.
                    ImageCompressUtils.compressBmpToFile(path);
                    Bitmap bmp = ImageUtils.getBitmap(new File(path));
                    String s = AbImageUtil.bitmapToBase64(bmp);
                    // Each selected image starts its own upload; every successful reply writes
                    // into the same row at postiontwo, so with several images the reply that
                    // arrives last sets the answer.
                    uploadImg(s);
                }
                break;
            // Code 8 is the request code used when the right button opens RelationSelectActivity;
            // only a result code of 8 is accepted, so other results leave the holder unchanged.
            case 8:
                if (resultCode == 8) {
                    String relationid = data.getStringExtra("relationid");
                    String identity = data.getStringExtra("identity");
                    String jccf_type = data.getStringExtra("jccf_type");
                    String selecteditem = data.getStringExtra("selecteditem");
                    L.e("关联页面带回到RefactorMarkingDetail的relationid"+relationid);
                    L.e("关联页面带回到RefactorMarkingDetail的identity"+identity);
                    L.e("关联页面带回到RefactorMarkingDetail的jccf_type"+jccf_type);
                    // The four returned values are copied onto the holder so that the next
                    // SubmitData or ReportDialog sees the chosen relation.
                    markquestionsone.setRelationid(relationid);
                    markquestionsone.setIdentity(identity);
                    markquestionsone.setJccf_type(jccf_type);
                    markquestionsone.setSeclectdatas(selecteditem);
                }
                break;
        }
    }

    //开始倒计时
    private void StartsCountingDown() {
        // Waits five seconds, emits one value and completes, since take(1) stops it after the
        // first tick; the commit button is hidden for that time and the analyzing layout is shown
        // in its place.
        Observable.interval(5, 1, TimeUnit.SECONDS)
                .take(1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        // The emitted value is 0 - 0 = 0 and the observer ignores it; only the
                        // timing of onNext and onComplete matters.
                        return 0 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs at subscription time, so the button is hidden immediately rather than
                    // after the first five-second tick.
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mBtnCommitTagR.setVisibility(View.GONE);
                        mLyAnalyzing.setVisibility(View.VISIBLE);
                    }
                })
                .subscribe(new DefaultObserver<Long>() {
                    // Completion and error both restore the same state, so the commit button comes
                    // back whichever way the timer ends.
                    @Override
                    public void onComplete() {
                        mBtnCommitTagR.setVisibility(View.VISIBLE);
                        mLyAnalyzing.setVisibility(View.GONE);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mBtnCommitTagR.setVisibility(View.VISIBLE);
                        mLyAnalyzing.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mBtnCommitTagR.setVisibility(View.GONE);
                        mLyAnalyzing.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * This is reset and recomputed in the customer branch of the commit handler. It is false when
     * a reporting question is unanswered on that commit.
     */
    private boolean ProblemCondition = true;

    //问题列表的点击回调
    private MarKQuestionItemviewOnClickListener MarKQuestionItemviewOnClickListener = new MarKQuestionItemviewOnClickListener() {

        // The one-row offset turns an adapter position into an index into data: a click on
        // position 3 stores 2, which uploadImg later uses as data.get(2).
        @Override
        public void PicClick(ImageView image, int position, markquestions.ResultBean.DataBean bean) {
            postiontwo = position - 1;
            // Passes the request code that the album branch of onActivityResult matches, together
            // with the current selection list.
            refactorMarkingDetailPresenter.selectpic(CHOOSE_REQUEST_IMG_0NE, selectList);
        }

        @Override
        public void PicDeleteClick(ImageView image, int position, markquestions.ResultBean.DataBean bean) {
            // Only redraws the row; the stored answer is not cleared here.
            adapter.notifyItemChanged(position);
        }

        @Override
        public void CalendarControlClick(TextView textView, int tag, markquestions.ResultBean.DataBean bean) {
            // The picker allows 1900 to 2100, hides the time part, does not loop its wheels and
            // opens at the current time formatted with this pattern.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            CustomDatePicker customDatePicker = new CustomDatePicker(RefactorMarkingDetail.this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time, boolean isStartTime) {
                    // Only the text before the first space is kept as the answer, so a value in
                    // the "yyyy-MM-dd HH:mm" shape loses its HH:mm part; tag is used as the
                    // adapter position to redraw.
                    String[] split = time.split(" ");
                    bean.setAnswer(split[0]);
                    adapter.notifyItemChanged(tag);
                }
            }, "1900-01-01 00:00", "2100-12-31 00:00");
            customDatePicker.showSpecificTime(false);
            customDatePicker.setIsLoop(false);
            customDatePicker.show(format.format(new Date()));
        }

        @Override
        public void onheadPortraitProgressClick(CircleImageView civ_avatar, int position, Markquestionsone markquestionsone) {
            // isUpAvatar "2" and "4" let the user pick a new avatar through TakePhoto; any other
            // value, including null and "3", just opens visitor_head_img full screen in
            // PhotoViewActivity.
            if (!TextUtils.isEmpty(isUpAvatar) && isUpAvatar.equals("2")) {
                customHelper.onClick(civ_avatar, getTakePhoto());
                bitmapss.clear();
            } else if (!TextUtils.isEmpty(isUpAvatar) && isUpAvatar.equals("4")) {
                customHelper.onClick(civ_avatar, getTakePhoto());
                bitmapss.clear();
            } else {
                Intent intent = new Intent(RefactorMarkingDetail.this, PhotoViewActivity.class);
                ArrayList<String> list1 = new ArrayList<>();
                list1.add(visitor_head_img);
                intent.putStringArrayListExtra("photo_list", list1);
                startActivity(intent);
            }
        }

        @Override
        public void onsexProgressClick(LinearLayout mLlSexShow, TextView tv_sex, ImageView show, int position, Markquestionsone markquestionsone) {
            // The presenter gets the row's views and the holder so it can write the chosen gender
            // into both.
            refactorMarkingDetailPresenter.GainCustomerGender(tv_sex, mLlSexShow, show, markquestionsone);
        }

        @Override
        public void onappointmentProgressClick(TextView timeShow, int position, Markquestionsone markquestionsone) {
            // The presenter is given the target TextView and the holder to fill in the appointment
            // time.
            refactorMarkingDetailPresenter.GetAppointmentTime(timeShow, markquestionsone);
        }

        @Override
        public void CustomerBirthdayClick(TextView textView, int tag, Markquestionsone markquestionsone) {
            // Same pattern as the appointment row, for the customer birthday.
            refactorMarkingDetailPresenter.GetCustomerBirthday(textView, markquestionsone);
        }

        @Override
        public void DesignClick(TextView textView, int tag, Markquestionsone markquestionsone) {
            // The TextView is saved after the scanner starts; the scan result comes back later in
            // onActivityResult and is written into this saved view.
            new QrCode(RefactorMarkingDetail.this).startQrCode();
            RefactorMarkingDetail.this.dingdan_tv_urll = textView;
        }


        //   选择人群
        @Override
        public void PersonTypyClick(int position, Markquestionsone markquestionsone) {
            // The question list is reloaded for the type_id now on the activity's holder; the new
            // questions arrive later through getLabelIssues.
            adapter.notifyItemChanged(position);
            refactorMarkingDetailPresenter.getLabelIssues(uid, visitor_id, "1", record_id, RefactorMarkingDetail.this.markquestionsone.getType_id(), "");
            String type_id = markquestionsone.getType_id();
            // Only types "1", "2", "4", "5" and "6" change userType; any other type_id leaves the
            // previous userType in place for the commit handler.
            switch (type_id) {
                case "1"://顾客
                    userType = "1";
                    markquestionsone.setUsertype("1");
                    rightButton();
                    break;
                case "2"://工作人员
                    userType = "2";
                    markquestionsone.setUsertype("2");
                    rightButton();
                    // Hidden after rightButton, so the staff type never shows the relation button
                    // whatever isUpAvatar is.
                    mTvRight.setVisibility(View.GONE);
                    // cameraInfo is whatever allCameraInfo last stored, null if that reply has not
                    // arrived; the helper is kept in the static field so clearCache can reach it.
                    heimingdanHelper = HeimingdanHelper.of(RefactorMarkingDetail.this, visitor_head_img,cameraInfo,"",uid);
                    heimingdanHelper.huoqutuianlujing();
                    break;
                case "4"://老客户
                    userType = "4";
                    markquestionsone.setUsertype("4");
                    rightButton();
                    break;
                case "5":
                    userType = "5";
                    markquestionsone.setUsertype("5");
                    rightButton();
                    break;
                case "6":
                    userType = "6";
                    markquestionsone.setUsertype("6");
                    rightButton();
                    break;
            }
        }

        // Hides the relation button only when isUpAvatar is "2"; for "3" and "4", which onCreate
        // hid, picking a type makes it visible again.
        private void rightButton() {
            if (isUpAvatar != null && isUpAvatar.equals("2")) {
                mTvRight.setVisibility(View.GONE);
            } else {
                mTvRight.setVisibility(View.VISIBLE);
            }
        }
    };
    /*
     *  给出答案判断1
     */
    private boolean funtwo() {
        // Each required question is first turned into a map of its markname and status "0" (empty)
        // or "1" (answered); the second loop then stops at the first "0".
        List<Map<String, String>> list2 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            markquestions.ResultBean.DataBean dataBean = data.get(i);

            String is_must = dataBean.getIs_must();
            if (is_must.equals("1")) {
                String answer = dataBean.getAnswer();
                String markname = dataBean.getMarkname();
                if (TextUtils.isEmpty(answer)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("markname", markname);
                    map.put("status", "0");
                    list2.add(map);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("markname", markname);
                    map.put("status", "1");
                    list2.add(map);
                }
            }
        }
        for (int i = 0; i < list2.size(); i++) {
            Map<String, String> map = list2.get(i);
            String status = map.get("status");
            if (status.equals("0")) {
                String markname = map.get("markname");
                ToastUtils.showToast(RefactorMarkingDetail.this, "请回答问题:" + markname);
                return true;
            }
        }
        return false;
    }

    /**
     * The customer-type options are kept on the shared holder rather than in a field of this
     * activity.
     */
    @Override
    public void customerType(List<CustomerTypeBean.ResultBean.DataBean> markquestions) {
        markquestionsone.setData(markquestions);
    }

    /**
     * 是不是进入工作人员打标
     */
    @Override
    public void GetTrueVisitor(List<UpdateHeadImgBean.ResultBean.DataBean> benList) {

        String type = benList.get(0).getType();//1补打/2工作人员
        record_id = benList.get(0).getRecord_id();
        visitor_id = benList.get(0).getVisitor_id();
        switch (type) {
            case "1"://补打
                refactorMarkingDetailPresenter.GetBaobeiInfo(record_id, uid, visitor_id, "1");
                break;
            case "2"://工作人员
                refactorMarkingDetailPresenter.GetBaobeiInfo(record_id, uid, visitor_id, "1");
                break;
        }


    }

    //判断是不是补打:status:1/0 是不是报备
    @Override
    public void dedaobaobeixinxi(String status) {
        baobei = status;
        L.e("baobei" + baobei);
    }

    /**
     * 补打上传
     */

    @Override
    public void MakeUpUploadAvatarBack(List<UpdateHeadImgBean.ResultBean.DataBean> benList) {
        mBtnCommitTagR.setVisibility(View.VISIBLE);
        markquestionsone.setIsSelectImage("1");
        String type = benList.get(0).getType();//1补打/2工作人员
        L.e("补打上传头像type" + type);
        record_id = benList.get(0).getRecord_id();
        visitor_id = benList.get(0).getVisitor_id();
        switch (type) {
            case "1"://补打
                refactorMarkingDetailPresenter.GetBaobeiInfo(record_id, uid, visitor_id, "1");
                break;
            case "2"://工作人员
                // For type "2" the five-second countdown hides the commit button again while
                // GetTrueVisitorData is requested.
                StartsCountingDown();
                refactorMarkingDetailPresenter.GetTrueVisitorData(record_id, visitor_id);
                break;
        }
    }

    /**
     * 补打 关闭图片 头像调用
     */
    @Override
    public void MakeUpUploadAvatarBacktwo() {
        markquestionsone.setImage("");
        adapter.notifyItemChanged(0);
        mBtnCommitTagR.setVisibility(View.VISIBLE);
    }

    @Override
    public void RedEnvelopeReward(String rednamount) {
        // The amount is passed to the dialog as the string received.
        RedPackagedialog redPackagedialog = RedPackagedialog.build(this);
        redPackagedialog.showAwardRedPackagedialogtwo(rednamount);
    }

    /**
     * Set true in the default branch of onCreate and after any photo in showImg; the customer
     * commit branch opens the ReportDialog only when it is true.
     */
    private boolean whetherToChoose = false;//报备是否自动添加

    //获取相机信息
    private List<getCameraInfo.ResultBean.DataBean> cameraInfo;
    @Override
    public void allCameraInfo(List<getCameraInfo.ResultBean.DataBean> list) {
        cameraInfo = list;
    }

    //加入黑名单
    public static class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                heimingdanHelper.addBlacklist();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Created in onCreate with the initial empty data list and the shared holder; getLabelIssues
     * later gives it the presenter's list through upData.
     */
    private MarkQuestionsAdapterModify adapter;
    /**
     * Null until dedaobaobeixinxi runs; the commit handler checks it with StringUtils.isEmpty
     * before comparing.
     */
    private String baobei;
    private ImageView mTvRight;
    private TextView dingdan_tv_urll;
    private allshowVisitor.ResultBean.DataBean dataBean;
    private String uid;
    private LoadingDialog mProgressDialog;
    private RefactorMarkingDetailPresenterImpl refactorMarkingDetailPresenter;
    private RecyclerView mLabelRvList;
    private Button mBtnCommitTagR;
    /**
     * Defaults to "1", so a commit before any type is picked goes through the customer branch.
     */
    private String userType = "1";
    /**
     * record_id and visitor_id start empty, take the values from dataBean in onCreate, are cleared
     * for isUpAvatar "2", "3" and "4", and are replaced by upload replies.
     */
    private String visitor_id = "";
    private RelativeLayout mLandingPageRetrieveBack;
    private String store_id = "";
    private String record_id = "";
    private Markquestionsone markquestionsone;
    private String customer_id = "";
    private String activity_type = "";

    /**
     * Starts empty so the adapter can be built before the first question list arrives.
     */
    private List<markquestions.ResultBean.DataBean> data = new ArrayList<>();

    //初始化数据
    private void initRecyclerView(List<markquestions.ResultBean.DataBean> dataBeen) {
        adapter.upData(dataBeen);
        adapter.notifyDataSetChanged();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mLabelRvList.setLayoutManager(linearLayoutManager);
        mLabelRvList.setAdapter(adapter);
        adapter.setItemviewOnClickListener(MarKQuestionItemviewOnClickListener);
    }

    private LinearLayout mLyAnalyzing;

    /**
     * Must run after setContentView, because onCreate then uses mTvRight and the upload paths use
     * mBtnCommitTagR.
     */
    private void initView() {
        mLabelRvList = findViewById(R.id.label_rv_list);

        mBtnCommitTagR = findViewById(R.id.btn_commit_tag_r);
        mBtnCommitTagR.setOnClickListener(this);
        mLandingPageRetrieveBack = findViewById(R.id.landingPage_retrieve_back);
        mLandingPageRetrieveBack.setOnClickListener(this);
        mTvRight = findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mLyAnalyzing = findViewById(R.id.ly_analyzing);
    }

    private MarkingFinishAwardDialong myDialog;

    /**
     * Intent extra that picks the screen mode: "2", "3" and "4" clear the ids, "4" also preloads
     * customer data, and any other value uses the monitoring record.
     */
    private String isUpAvatar;
    /**
     * Taken from dataBean; stays null when no dataBean was passed.
     */
    private String visitor_head_img;


    private ArrayList<String> bitmapss = new ArrayList<>();

    @Override
    public void showProgress() {
        // mProgressDialog is created in onCreate before the presenter, so presenter calls made
        // during onCreate find it already set.
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);  //设置透明
        StatusBarUtil.StatusBarLightMode(this); //设置状态栏字体为黑色
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_refactor_marking_detail, null);
        setContentView(contentView);
        initView();
        isUpAvatar = getIntent().getStringExtra("isUpAvatar");
        dataBean = (allshowVisitor.ResultBean.DataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            record_id = dataBean.getRecord_id();
            visitor_head_img = dataBean.getVisitor_head_img(); //监控头像
            visitor_id = dataBean.getVisitor_id();
            store_id = dataBean.getStore_id();
        }
        picture_up = View.inflate(this, R.layout.common_layout_1, null);
        LinearLayout linearLayout1 = findViewById(R.id.box1);
        linearLayout1.addView(picture_up);
        customHelper = CustomHelper.of(contentView, this);
        // The uid defaults to an empty string when nothing is stored in preferences.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        mProgressDialog = new LoadingDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);

        refactorMarkingDetailPresenter = new RefactorMarkingDetailPresenterImpl(this, new RefactorMarkingDetailInteractorImpl(this));
        // The holder is created with type_id "1" before the adapter and the first question
        // request, both of which read it.
        markquestionsone = new Markquestionsone();
        markquestionsone.setType_id("1");
        refactorMarkingDetailPresenter.GetCameraInfo(uid);

        adapter = new MarkQuestionsAdapterModify(this, data, markquestionsone);

        // The first question request is sent before the mode branches below clear visitor_id and
        // record_id, so it uses the ids from dataBean.
        refactorMarkingDetailPresenter.getLabelIssues(uid, visitor_id, "1", record_id, markquestionsone.getType_id(), "");
        // "2" and "3" are handled the same way here; they differ only later, where "2" keeps the
        // relation button hidden and allows a new avatar.
        if (isUpAvatar != null && isUpAvatar.equals("2")) {
            visitor_id = "";
            record_id = "";
            mTvRight.setVisibility(View.GONE);
            markquestionsone.setTag_type("1");
        } else if (isUpAvatar != null && isUpAvatar.equals("3")) {
            visitor_id = "";
            record_id = "";
            mTvRight.setVisibility(View.GONE);
            markquestionsone.setTag_type("1");
        } else if (isUpAvatar != null && isUpAvatar.equals("4")) {
            markquestionsone.setIsUpAvatar("4");
            visitor_id = "";
            record_id = "";
            mTvRight.setVisibility(View.GONE);
             // customer_id and activity_type are kept in fields as well as on the holder.
             customer_id = getIntent().getStringExtra("customer_id");
             activity_type = getIntent().getStringExtra("activity_type");
            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            String head_img = getIntent().getStringExtra("head_img");

            markquestionsone.setCustomer_id(customer_id);
            markquestionsone.setActivity_type(activity_type);
            markquestionsone.setName(name);
            markquestionsone.setPhone(phone);
            markquestionsone.setTag_type("1");
            //加载头像并转为base64上传
            Glide.with(this).load(head_img).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                 Bitmap bitmap =((BitmapDrawable)resource).getBitmap();

                    base64Image = AbImageUtil.bitmapToBase64(bitmap);
                    // A null encoding becomes an empty string before it is stored and uploaded.
                    if (TextUtils.isEmpty(base64Image)) {
                        base64Image = "";
                    }
                    markquestionsone.setImage(base64Image);
                    // The commit button stays hidden until MakeUpUploadAvatarBack or
                    // MakeUpUploadAvatarBacktwo shows it again.
                    mBtnCommitTagR.setVisibility(View.GONE);
                    refactorMarkingDetailPresenter.uploadUserAvatar(base64Image, uid);
                }
            });
        } else {
            whetherToChoose = true;
            // Here the holder's image is the monitoring image value from dataBean, not Base64
            // data.
            markquestionsone.setImage(visitor_head_img);
            markquestionsone.setTag_type("1");
            // The last argument is empty here, while the upload callbacks pass "1" to the same
            // call.
            refactorMarkingDetailPresenter.GetBaobeiInfo(record_id, uid, visitor_id, "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static helper so that it does not keep this screen's data after it is
        // destroyed; clearCache then finds null.
        heimingdanHelper = null;
    }

    @Override
    public void takeCancel() {
        super.takeCancel();

    }

    /*
     *  失败
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    private String originalPath;

    // *   成功
    @Override
    public void takeSuccess(TResult result) {
        // Only the first image of the result is used by showImg.
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * images.get(0) throws on an empty list. The holder first gets the local path and the list is
     * redrawn with it, then the same field is overwritten with Base64 for the upload.
     */
    public void showImg(ArrayList<TImage> images) {
        whetherToChoose = true;
        Log.e("获取的图片路径", images.get(0).getOriginalPath());
        originalPath = images.get(0).getOriginalPath();
        markquestionsone.setImage(originalPath);
        adapter.notifyDataSetChanged();
        Bitmap bmp = ImageUtils.getBitmap(new File(originalPath));
        base64Image = AbImageUtil.bitmapToBase64(bmp);
        if (TextUtils.isEmpty(base64Image)) {
            base64Image = "";
        }
        markquestionsone.setImage(base64Image);
        mBtnCommitTagR.setVisibility(View.GONE);
        // The commit button is hidden until the upload callback shows it again.
        refactorMarkingDetailPresenter.uploadUserAvatar(base64Image, uid);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_right://跳转关联页面
                Intent intent = new Intent(this, RelationSelectActivity.class);
                intent.putExtra("store_id", store_id);
                intent.putExtra("record_id", record_id);
                // Request code 8 routes the reply to the relation branch of onActivityResult.
                startActivityForResult(intent,8);
                break;
            case R.id.landingPage_retrieve_back:
                finish();
                break;
                // Customer commits open a ReportDialog only when baobei is "1", every is_baobei
                // question is answered, name and build_info are filled, phone or wechat is filled
                // and whetherToChoose is true; every other combination that passes funtwo calls
                // SubmitData directly.
                case R.id.btn_commit_tag_r: //提交打标数据
                switch (userType) {
                    case "1":  //顾客
                        Log.d(TAG, "顾客打标 : ");
                        String name = markquestionsone.getName();
                        String phone = markquestionsone.getPhone();
                        String wechat = markquestionsone.getWechat();
                        String build_info = markquestionsone.getBuild_info();
                        // Each question with is_baobei "1" adds "0" when its answer is empty and
                        // "1" otherwise; a single "0" makes ProblemCondition false.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            markquestions.ResultBean.DataBean dataBean = data.get(i);
                            String is_baobei = dataBean.getIs_baobei();
                            if (is_baobei.equals("1")) {
                                String answer = dataBean.getAnswer();
                                if (TextUtils.isEmpty(answer)) {
                                    list.add("0");
                                } else {
                                    list.add("1");
                                }
                            }
                        }
                        ProblemCondition = true;
                        for (int i = 0; i < list.size(); i++) {
                            String s = list.get(i);
                            if (s.equals("0")) {
                                ProblemCondition = false;
                            }
                        }
                        Log.e("满足设定问题条件", ProblemCondition + "");
                        // A missing required answer stops the commit here, before any dialog or
                        // submission.
                        boolean ss = funtwo();
                        if (ss) {
                            return;
                        }
                        if (!StringUtils.isEmpty(baobei)) {
                            if (baobei.equals("1")) {
                                if (ProblemCondition) {
                                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(build_info) && baobei.equals("1")) {
                                        if (!StringUtils.isEmpty(phone) || !StringUtils.isEmpty(wechat)) {
                                            if (whetherToChoose)//显示添加报备弹框
                                            {
                                                // Example: baobei "1", all reporting questions
                                                // answered, name and build info set, phone empty but
                                                // wechat set, and a photo chosen, so the dialog
                                                // opens; with wechat also empty the commit goes
                                                // straight to SubmitData.
                                                ReportDialog reportDialog = new ReportDialog(this, 0, markquestionsone, refactorMarkingDetailPresenter, data, userType, record_id, "2");
                                                reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                reportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                reportDialog.show();
                                                reportDialog.setCancelable(true);
                                            } else { //直接进行打标
                                                refactorMarkingDetailPresenter.SubmitData(markquestionsone, data, userType, record_id);
                                            }
                                        } else {
                                            refactorMarkingDetailPresenter.SubmitData(markquestionsone, data, userType, record_id);
                                        }
                                    } else {
                                        refactorMarkingDetailPresenter.SubmitData(markquestionsone, data, userType, record_id);
                                    }
                                } else {
                                    refactorMarkingDetailPresenter.SubmitData(markquestionsone, data, userType, record_id);
                                }
                            } else {
                                refactorMarkingDetailPresenter.SubmitData(markquestionsone, data, userType, record_id);
                            }
                        } else {
                            refactorMarkingDetailPresenter.SubmitData(markquestionsone, data, userType, record_id);
                        }
                        break;
                    case "2"://工作人员
                        Log.d(TAG, "工作人员打标 : ");
                        // Staff commits submit without any answer check.
                        refactorMarkingDetailPresenter.SubmitData(markquestionsone, data, userType, record_id);
                        break;
                    case "4"://老顾客
                        Log.d(TAG, "无需求老客户打标 : ");
                        String name1 = markquestionsone.getName();
                        // getName is used without a null check; an empty name stops the commit
                        // with a toast.
                        if (name1.isEmpty()) {
                            ToastUtils.showToast(this, "请输入姓名");
                            return;
                        }
                        String phone1 = markquestionsone.getPhone();
                        String wechat1 = markquestionsone.getWechat();
                        // Since the name is already known to be filled, this fails only when both
                        // phone and wechat are empty; phone empty and wechat "x" still submits.
                        if (name1.isEmpty() || phone1.isEmpty()) {
                            if (wechat1.isEmpty()) {
                                ToastUtils.showToast(this, "请输入电话或者微信");
                                return;
                            }
                        }
                        refactorMarkingDetailPresenter.SubmitData(markquestionsone, data, userType, record_id);
                        break;
                    // Types "5" and "6" only need the required answers; the holder's usertype, set
                    // to the same value in PersonTypyClick, is sent. Any other userType makes the
                    // commit button do nothing.
                    case"5":
                    case"6":
                        boolean ss2 = funtwo();
                        if (ss2) {
                            return;
                        }
                        refactorMarkingDetailPresenter.SubmitData(markquestionsone, data, markquestionsone.getUsertype(), record_id);
                        break;
                }
                break;
        }
    }

    /**
     * Last album file path chosen; reused by each loop step in onActivityResult.
     */
    private String path = "";
    /**
     * Replaced by each album result and passed back to selectpic on the next picture click.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public RefactorMarkingDetail getContext() {
        return this;
    }


    @Override
    public RefactorMarkingDetailModify getRefactorMarkingDetailModify() {
        // This screen returns null for this accessor.
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RefactorMarkingDetail getRefactorMarkingDetail() {
        return this;
    }

    /**
     * Uploads asynchronously; on success 0 the returned image value becomes the answer of
     * data[postiontwo]. Any other success code or a null result leaves the answer unchanged
     * without a message, and only a transport failure shows a toast.
     */
    private void uploadImg(String img) {
        RequestCenter.uploadPic(img, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                uploadImgBean bean1 = (uploadImgBean) responseObj;
                if (bean1.getResult() != null) {
                    int success = bean1.getResult().getSuccess();
                    if (success == 0) {
                        //上传图片成功
                        String img1 = bean1.getResult().getImg();
                        // postiontwo is read when the reply arrives, so a tap on another picture
                        // row before then sends this image to that row.
                        data.get(postiontwo).setAnswer(img1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(RefactorMarkingDetail.this, "图片上传失败");
            }
        });
    }

    /**
     * Index into data for the next picture answer; 0 until PicClick sets it.
     */
    private int postiontwo = 0;

}
