/*
 * Runs a tagging screen for one visitor record: it shows a list of questions, collects the answers
 * and customer details, and submits them through the presenter. onCreate reads the visitor and
 * record ids and a JSON customer bean from the intent. It fills the shared markquestionsone header
 * and asks the presenter for camera info, the report flag and the question list. The presenter
 * answers through the view callbacks (getLabelIssues, allCameraInfo, dedaobaobeixinxi,
 * customerType), which store what later steps read. Adapter row callbacks and onActivityResult
 * write answers into markquestionsone and data. The commit button checks them by user type and
 * then submits directly or opens a ReportDialog.
 */
package com.meldazo.mendian.activity.making.markingpage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.activity.BaseActivity;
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
import com.meldazo.mendian.module.marking.MarkingDetailMsgBean;
import com.meldazo.mendian.module.marking.getCameraInfo;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;
import com.meldazo.mendian.module.mine.uploadImgBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.L;
import com.meldazo.mendian.util.QrCode;
import com.meldazo.mendian.util.StringUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.dialog.RedPackagedialog;
import com.meldazo.mendian.widget.CircleImageView;
import com.meldazo.mendian.widget.CustomDatePicker;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * 用途：打标签页面的重构版本
 */

public class RefactorMarkingDetailModify extends BaseActivity implements RefactorMarkingDetailView, View.OnClickListener {

    /**
     * Camera list stored by allCameraInfo; it is read only when the user type switches to "2",
     * where it is handed to the helper.
     */
    private List<getCameraInfo.ResultBean.DataBean> cameraInfo;
    private Button mBtnCommitTagR;
    private RelativeLayout mLandingPageRetrieveBack;
    private RecyclerView mLabelRvList;
    private RefactorMarkingDetailPresenterImpl refactorMarkingDetailPresenter;
    /**
     * Single form object shared by the adapter, the presenter and every callback here: header
     * fields from the intent, the chosen user type, the scanned design scheme and the relation
     * selection all accumulate in it until commit.
     */
    private Markquestionsone markquestionsone;
    private MarkQuestionsAdapterModify adapter;
    /**
     * Request code passed to the presenter's selectpic; picker results come back under it in
     * onActivityResult.
     */
    public static final int CHOOSE_REQUEST_IMG_0NE = 200;
    private String phone="",visitor_id="",store_id="",record_id="";
    /**
     * Text view from the most recent DesignClick; the scan result is written into it when the QR
     * activity returns.
     */
    private TextView dingdan_tv_urll;
    private static HeimingdanHelper heimingdanHelper;
    private String isUpAvatar;
    private String uid;
    /**
     * Report flag stored by dedaobaobeixinxi. While it is empty, the type "1" commit skips the
     * report dialog and submits directly.
     */
    private String baobei;
    private MarkingFinishAwardDialong myDialog;
    /**
     * Entry mode from the intent. "6" loads basic visitor info with tag type "1"; "5" loads a
     * record bean with tag type "2" and hides the relation button.
     */
    private String entrytype="";
    private String only_unique;
    /**
     * Reset and recomputed on each commit; false when a reporting question is unanswered.
     */
    private boolean ProblemCondition= true;
    private String firstname;
    private String name;
    private String visitor_head_img;
    private ImageView mTvRight;
    /**
     * Passed into selectpic as the current selection and replaced by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String path = "";
    /**
     * Index into data of the row whose picture is being chosen; uploadImg writes the returned
     * image URL there.
     */
    private int postiontwo = 0;
    /**
     * Question list from the latest getLabelIssues reply. It is replaced on every refetch, and the
     * commit checks and uploadImg read whichever list is current.
     */
    private List<markquestions.ResultBean.DataBean> data;
    private LoadingDialog mProgressDialog;
    private String record_time;
    private String build_info="";
    private View contentView;
    @Override
    public Activity getActivity() {
        return this;
        
    }

    @Override
    public RefactorMarkingDetailModify getRefactorMarkingDetailModify() {
        
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Request code the scan result is matched against in onActivityResult.
     */
    private static final int REQUEST_QRCODE = 1;

    public RefactorMarkingDetailModify() {
        super();

    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_refactor_marking_detail, null);
        setContentView(contentView);
        // initView has to follow setContentView, because its findViewById lookups search the
        // inflated layout.
        initView();
        isUpAvatar = getIntent().getStringExtra("isUpAvatar");
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        record_id = getIntent().getStringExtra("record_id");
        visitor_id = getIntent().getStringExtra("visitor_id");
        store_id = getIntent().getStringExtra("store_id");
        firstname = getIntent().getStringExtra("firstname");
        name = getIntent().getStringExtra("name");
        entrytype = getIntent().getStringExtra("entrytype");
        String stringextra = getIntent().getStringExtra("mbean");

        // Both JSON extras are parsed whatever the entry type, but only one is used: mrkbean for
        // entry type "5" and mbeandata for "6".
        MarkingDetailMsgBean.ResultBean.InfoBean mrkbean = new Gson().fromJson(stringextra, MarkingDetailMsgBean.ResultBean.InfoBean.class);
        String stringextra2 = getIntent().getStringExtra("mbeandata");

        yonghujibenxinxi.ResultBean.DataBean mbeandata = new Gson().fromJson(stringextra2, yonghujibenxinxi.ResultBean.DataBean.class);
        mProgressDialog = new LoadingDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // The presenter gets this activity as its view; its replies arrive through the interface
        // methods below.
        refactorMarkingDetailPresenter = new RefactorMarkingDetailPresenterImpl(this, new RefactorMarkingDetailInteractorImpl(this));
        //初始化markquestionsone
        markquestionsone = new Markquestionsone();
        // The camera list is read later only in the type "2" branch of PersonTypyClick, and the
        // report flag only on commit, so neither is needed before the questions are shown.
        refactorMarkingDetailPresenter.GetCameraInfo(uid);
        refactorMarkingDetailPresenter.GetBaobeiInfo(record_id, uid, visitor_id, "");

        if (entrytype.equals("6")) {

            // Entry type "6" fixes the type id at "1" before the request, so the first list asked
            // for is the type "1" question set with tag type "1".
            satheaderdatatwo(mbeandata);
            markquestionsone.setType_id("1");
            refactorMarkingDetailPresenter.getLabelIssues(uid, visitor_id, "1", record_id, markquestionsone.getType_id(), "");
        }
        if (entrytype.equals("5")) {
            only_unique = getIntent().getStringExtra("only_unique");
            // For entry type "5" the type id comes from the bean's customer_signtype, set in
            // satheaderdata, and the request also carries only_unique.
            satheaderdata(mrkbean);
            refactorMarkingDetailPresenter.getLabelIssues(uid, visitor_id, "2", record_id, markquestionsone.getType_id(), only_unique);
            mTvRight.setVisibility(View.GONE);
        }

    }


    /**
     * Fills the header for entry type "6" from the basic-info bean. The display name is first name
     * plus name with no separator, e.g. "A" and "B" give "AB"; user type and tag type are both
     * fixed at "1".
     */
    private void satheaderdatatwo(yonghujibenxinxi.ResultBean.DataBean mbeandata) {
        String firstname = mbeandata.getFistname();
        String endname = mbeandata.getName();
        String phone = mbeandata.getPhone();
        String wechat = mbeandata.getWechat();
        visitor_head_img = mbeandata.getVisitor_head_img();
        String sex = mbeandata.getSex();
        String turnover = mbeandata.getTurnover();
        markquestionsone.setName(firstname + endname);
        markquestionsone.setPhone(phone);
        markquestionsone.setWechat(wechat);
        markquestionsone.setImage(visitor_head_img);
        markquestionsone.setSex(sex);
        markquestionsone.setUsertype("1");
        markquestionsone.setTag_type("1");
        markquestionsone.setTurnover(turnover);
    }

    /**
     * 用户顾客信息
     *
     * @param mbean
     */
    private void satheaderdata(MarkingDetailMsgBean.ResultBean.InfoBean mbean) {
        String firstname = mbean.getFistname();
        String endname = mbean.getName();
        String telnumber = mbean.getPhone();
        String wx = mbean.getWechat();
        visitor_head_img = mbean.getVisitor_head_img();
        String build_info = mbean.getBuild_info();
        String birth = mbean.getBirthday();
        String yukang = mbean.getDesign_scheme();
        String customer_sighttype = mbean.getCustomer_signtype();
        String turnover = mbean.getTurnover();
        String plantime = mbean.getPlantime();
        markquestionsone.setPlantime(plantime);
        markquestionsone.setPlantimetwo(plantime);
        // Same concatenation as in satheaderdatatwo; plantime is copied into both plan time
        // fields.
        markquestionsone.setName(firstname + endname);
        markquestionsone.setPhone(telnumber);
        markquestionsone.setWechat(wx);
        markquestionsone.setImage(visitor_head_img);
        markquestionsone.setBuild_info(build_info);
        // User type and type id both take customer_signtype, so the commit branch and the question
        // set start in step with each other.
        markquestionsone.setUsertype(customer_sighttype);
        markquestionsone.setType_id(customer_sighttype);
        markquestionsone.setTag_type("2");
        markquestionsone.setBirthday(birth);
        markquestionsone.setDesign_scheme(yukang);
        markquestionsone.setEntertype(entrytype);
        markquestionsone.setTurnover(turnover);
    }

    /**
     * 根据不同的用户类型去设置RecycleView的列表数据,并监听用户输入的数据
     */
    @Override
    public void getLabelIssues(List<markquestions.ResultBean.DataBean> data) {
        // Each reply builds a fresh adapter before the list is stored, so the rows and the list
        // the commit checks always come from the same reply.
        initRecyclerView(data);
        this.data = data;

    }

    @Override
    public void allCameraInfo(List<getCameraInfo.ResultBean.DataBean> cameraInfo) {
        this.cameraInfo = cameraInfo;

    }


    private void initRecyclerView(final List<markquestions.ResultBean.DataBean> data) {
        // The adapter gets the same list and form object by reference, so edits made in the rows
        // show up in data and markquestionsone without copying.
        adapter = new MarkQuestionsAdapterModify(this, data, markquestionsone);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mLabelRvList.setLayoutManager(linearLayoutManager);
        mLabelRvList.setAdapter(adapter);
        adapter.setItemviewOnClickListener(new MarKQuestionItemviewOnClickListener() {


            @Override
            public void onappointmentProgressClick(TextView appointment_time, int position, Markquestionsone bean) {
                // The presenter handles the appointment picker and writes into the given text view
                // and bean.
                refactorMarkingDetailPresenter.GetAppointmentTime(appointment_time, bean);

            }

            @Override
            public void PicClick(ImageView imageView, int position, markquestions.ResultBean.DataBean bean) {
                // Adapter positions run one ahead of data indexes, e.g. a tap on adapter row 3
                // sets postiontwo to 2 and the upload fills data.get(2).
                postiontwo = position - 1;
                refactorMarkingDetailPresenter.selectpic(CHOOSE_REQUEST_IMG_0NE, selectList);

            }

            @Override
            public void PicDeleteClick(ImageView imageView, int position, markquestions.ResultBean.DataBean bean) {
                // Only redraws the row; any removal of the answer is left to the adapter.
                adapter.notifyItemChanged(position);

            }

            @Override
            public void DesignClick(TextView tv, int position, Markquestionsone bean) {
                // The text view is stored after the scanner starts; the result only arrives later
                // in onActivityResult, so it is set by then.
                QrCode qrCode = new QrCode(RefactorMarkingDetailModify.this);
                qrCode.startQrCode();
                dingdan_tv_urll = tv;
            }

            @Override
            public void onheadPortraitProgressClick(CircleImageView mCircleImageView, int position, Markquestionsone bean) {
                // Only the visitor's head image goes to the viewer, whichever row was tapped.
                Intent intent = new Intent(RefactorMarkingDetailModify.this, PhotoViewActivity.class);
                ArrayList<String> photolist = new ArrayList<>();
                photolist.add(visitor_head_img);
                intent.putStringArrayListExtra("photo_list", photolist);
                startActivity(intent);

            }

            @Override
            public void onsexProgressClick(LinearLayout rl_bottom, TextView selected_tv, ImageView img_show, int position, Markquestionsone bean) {

                refactorMarkingDetailPresenter.GainCustomerGender(selected_tv, rl_bottom, img_show, bean);

            }


            @Override
            public void CalendarControlClick(final TextView appment, final int position, final markquestions.ResultBean.DataBean bean) {
                // Picker range is 1900 to 2100. It hides the time part, does not loop and opens on
                // the current date.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                final CustomDatePicker mDatePicker = new CustomDatePicker(RefactorMarkingDetailModify.this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time, boolean isLongTime) { // 回调接口，获得选中的时间
                        // The picker returns date and time separated by a space; only the part
                        // before the first space is kept as the answer.
                        bean.setAnswer(time.split(" ")[0]);
                        adapter.notifyItemChanged(position);

                    }
                }, "1900-01-01 00:00", "2100-12-31 00:00");
                mDatePicker.showSpecificTime(false);
                mDatePicker.setIsLoop(false);
                mDatePicker.show(sdf.format(new Date()));

            }

            @Override
            public void PersonTypyClick(int position, Markquestionsone markquestionsone) {
                // A type change refetches the question list for the type id now in the shared form
                // object; the reply rebuilds the adapter through getLabelIssues.
                adapter.notifyItemChanged(position);
                if (entrytype.equals("6")) {

                    refactorMarkingDetailPresenter.getLabelIssues(uid, visitor_id, "1", record_id, RefactorMarkingDetailModify.this.markquestionsone.getType_id(), "");

                }
                if (entrytype.equals("5")) {
                    refactorMarkingDetailPresenter.getLabelIssues(uid, visitor_id, "2", record_id, RefactorMarkingDetailModify.this.markquestionsone.getType_id(), only_unique);

                }


                // The switch reads the parameter's type id, while the refetch above uses the
                // activity's field. A type id outside the listed cases leaves the user type
                // unchanged.
                switch (markquestionsone.getType_id()) {
                    case "1":
                        markquestionsone.setUsertype("1");
                        RightButton();
                        break;
                    case "2":
                        markquestionsone.setUsertype("2");
                        RightButton();
                        // For type "2" the relation button is hidden even where RightButton has
                        // just shown it.
                        mTvRight.setVisibility(View.GONE);
                        // The helper is kept in a static field so that the static clearCache
                        // runnable can reach it without an activity instance. It holds this
                        // activity until it is replaced or the activity is destroyed. cameraInfo
                        // is whatever allCameraInfo has stored by this time, and is null if that
                        // reply has not come back.
                        heimingdanHelper = HeimingdanHelper.of(RefactorMarkingDetailModify.this, visitor_head_img, cameraInfo,"", uid);
                        heimingdanHelper.huoqutuianlujing();
                        break;
                    case "4":
                        markquestionsone.setUsertype("4");
                        RightButton();
                        break;
                    case "5":
                        markquestionsone.setUsertype("5");
                        RightButton();
                        break;
                    case "6":
                        markquestionsone.setUsertype("6");
                        RightButton();
                        break;

                }

            }

            // Shows the relation button unless the entry type is "5"; a null entry type counts as
            // visible.
            private void RightButton() {
                if (entrytype==null){
                    mTvRight.setVisibility(View.VISIBLE);
                    return;
                }
                if (entrytype.equals("5")) {
                    mTvRight.setVisibility(View.GONE);
                } else {
                    mTvRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void CustomerBirthdayClick(TextView tv, int position, Markquestionsone bean) {
                refactorMarkingDetailPresenter.GetCustomerBirthday(tv, bean);

            }
        });


    }

    private void initView() {
        mLabelRvList = (RecyclerView) findViewById(R.id.label_rv_list);
        mBtnCommitTagR = (Button) findViewById(R.id.btn_commit_tag_r);
        mBtnCommitTagR.setOnClickListener(this);
        mLandingPageRetrieveBack = (RelativeLayout) findViewById(R.id.landingPage_retrieve_back);
        mLandingPageRetrieveBack.setOnClickListener(this);
        mTvRight = (ImageView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Three request codes are handled: the QR scan, the image picker, and 8 from
        // RelationSelectActivity, which the tv_right click starts.
        switch (requestCode) {

            //处理二维码扫描结果
            case REQUEST_QRCODE:
                if (resultCode == RESULT_OK) {
                    //显示扫描到的内容
                    String stringextra = data.getStringExtra("SCAN_RESULT");
                    Log.e("扫码后的内容", stringextra + "");
                    // Takes at most the first four characters, so a result shorter than four is
                    // compared whole and fails; any result that starts with http, including https,
                    // passes.
                    String substring = stringextra.length() < 4 ? stringextra : stringextra.substring(0, 4);
                    Log.e("扫码后截取的字符串", substring + "");

                    if (substring.equals("http")) {
                        markquestionsone.setDesign_scheme(stringextra);
                        dingdan_tv_urll.setText(stringextra);
                    } else {
                        ToastUtils.showToast(this, "无效码");
                    }


                }
                break;
            case CHOOSE_REQUEST_IMG_0NE:
                // Each picked item is compressed, encoded and uploaded one by one. All uploads
                // target the same row, so with several items the last reply to arrive decides the
                // answer.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    // The compressed path is used whenever the item is compressed, cropped or not;
                    // otherwise the crop path, then the original path.
                    if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        path = media.getCompressPath();
                    } else if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }
                    // The file is compressed in place first, then decoded to a bitmap and encoded
                    // as Base64 for the upload request.
                    ImageCompressUtils.compressBmpToFile(path);
                    Bitmap bitmap = ImageUtils.getBitmap(new File(path));
                    String s = AbImageUtil.bitmapToBase64(bitmap);
                    uploadImg(s);
                }
                break;
            case 8:
                // Relation data is stored only when the relation screen returns result code 8.
                if (resultCode == 8) {
                    String relationid = data.getStringExtra("relationid");
                    String identity = data.getStringExtra("identity");
                    String jccf_type = data.getStringExtra("jccf_type");
                    String selecteditem = data.getStringExtra("selecteditem");
                    L.e("关联页面带回到RefactorMarkingDetailModify的relationid" + relationid);
                    L.e("关联页面带回到RefactorMarkingDetail的identity" + identity);

                    markquestionsone.setRelationid(relationid);
                    markquestionsone.setIdentity(identity);
                    markquestionsone.setJccf_type(jccf_type);
                    markquestionsone.setSeclectdatas(selecteditem);

                }
                break;
        }


    }


    private void uploadImg(String content) {
        RequestCenter.uploadPic(content, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                uploadImgBean response = (uploadImgBean) responseObj;
                // Writes the image into the row chosen by the last PicClick, then redraws the
                // whole list.
                if (response.getResult() != null) {
                    // A result of 0 counts as success. Any other value or a null result leaves
                    // the row and the list unchanged, with no message; a failure shows a toast.
                    if (response.getResult().getSuccess() == 0) {
                        String img = response.getResult().getImg();
                        data.get(postiontwo).setAnswer(img);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(RefactorMarkingDetailModify.this, "图片上传失败");
            }
        });
    }


    /**
     * 此方法是复杂的对数据的提交进行分类处理,
     *
     * @param v
     */

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Commit: maps the user type to a branch, runs that branch's checks, then submits or opens
        // the report dialog.
        if (id == R.id.btn_commit_tag_r) {

                int position = -1;
                //获取用户的类型值
                String type_id = markquestionsone.getUsertype();
                // Types "5" and "6" share one branch. A type outside "1", "2", "4", "5" and "6"
                // leaves position at -1, and no case in the next switch runs.
                switch (type_id) {
                    case "1":
                        position = 0;
                        break;
                    //黑名单用户的处理逻辑
                    case "2":
                        position = 1;
                        break;
                    case "4":
                        position = 2;
                        break;
                    case "5":
                    case "6":
                        position = 3;
                        break;


                }
                switch (position) {
                    case 0:
                        String customerName = markquestionsone.getName();
                        String customerPhone = markquestionsone.getPhone();
                        String customerWechat = markquestionsone.getWechat();
                        String buildInfo = markquestionsone.getBuild_info();

                        // Records one flag per question marked is_baobei "1": "0" when unanswered,
                        // "1" when answered. Other questions add nothing.
                        List<String> listyonghu = new ArrayList<>();
                        for (int y = 0; y < data.size(); y++) {
                            markquestions.ResultBean.DataBean questionnaires = data.get(y);
                            if (questionnaires.getIs_baobei().equals("1")) {
                                String answer = questionnaires.getAnswer();
                                if (TextUtils.isEmpty(answer)) {
                                    listyonghu.add("0");
                                } else {
                                    listyonghu.add("1");
                                }
                            }

                        }

                        // Reset before every check, so one unanswered reporting question makes it
                        // false for this press only; e.g. flags "1","0" give false.
                        ProblemCondition = true;
                        for (int o = 0; o < listyonghu.size(); o++) {
                            String s = listyonghu.get(o);
                            if (s.equals("0")) {
                                ProblemCondition = false;
                            }

                        }
                        Log.e("满足设定问题条件", ProblemCondition + "");


                        // Required questions are checked before the report decision; the first
                        // unanswered one stops the commit with a toast.
                        if (funtwo()) {
                            return;
                        }

                        if (!StringUtils.isEmpty(baobei)) {

                            // The report dialog opens only when every reporting question is
                            // answered, name and build info are present, the report flag is "1"
                            // and a phone or wechat is given. Failing any of these still submits,
                            // just without the dialog.
                            if (ProblemCondition && !StringUtils.isEmpty(customerName) && !StringUtils.isEmpty(buildInfo) && baobei.equals("1") && (!StringUtils.isEmpty(customerPhone) || !StringUtils.isEmpty(customerWechat))) {
                                Dialog myDialog = new ReportDialog(RefactorMarkingDetailModify.this, 0, markquestionsone,refactorMarkingDetailPresenter, data, markquestionsone.getUsertype(),record_id,"0");
                                // The title is dropped and the window background made transparent
                                // before show, so only the dialog's own layout is drawn.
                                myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                myDialog.show();
                                myDialog.setCancelable(true);


                            } else {
                                refactorMarkingDetailPresenter.SubmitDatatwo(markquestionsone, data, markquestionsone.getUsertype(), record_id);

                            }
                        } else {
                            refactorMarkingDetailPresenter.SubmitDatatwo(markquestionsone, data, markquestionsone.getUsertype(), record_id);

                        }
                        break;
                    case 1:

                        // Type "2" submits with no field or question checks.
                        refactorMarkingDetailPresenter.SubmitDatatwo(markquestionsone, data, markquestionsone.getUsertype(), record_id);
                        break;
                    case 2:
                        String name1 = markquestionsone.getName();
                        if (name1.isEmpty()) {
                            ToastUtils.showToast(this, "请输入姓名");
                            return;
                        }
                        String phone = markquestionsone.getPhone();
                        String wechat = markquestionsone.getWechat();
                        // An empty name has already returned above, so in practice this blocks
                        // only when both phone and wechat are empty.
                        if (name1.isEmpty() || phone.isEmpty()) {
                            if (wechat.isEmpty()) {
                                ToastUtils.showToast(this, "请输入电话或者微信");
                                return;
                            }
                        }
                        refactorMarkingDetailPresenter.SubmitDatatwo(markquestionsone, data, markquestionsone.getUsertype(), record_id);
                        break;
                    case 3:
                        // Types "5" and "6" need only the required questions answered.
                        if (funtwo()) {
                            return;
                        }
                        refactorMarkingDetailPresenter.SubmitDatatwo(markquestionsone, data, markquestionsone.getUsertype(), record_id);
                        break;

                }


        } else if (id == R.id.landingPage_retrieve_back) {
                Intent intentr = new Intent();
                intentr.putExtra("bian", "sd");
                // The second setResult replaces the first, so the caller receives code 10 with the
                // "bian" extra.
                setResult(4, intentr);
                setResult(10, intentr);
                finish();

        } else if (id == R.id.tv_right) {
                // The relation choice returns under request code 8 and is stored in
                // markquestionsone.
                Intent intent = new Intent(RefactorMarkingDetailModify.this, RelationSelectActivity.class);
                intent.putExtra("store_id", store_id);
                intent.putExtra("record_id", record_id);
                startActivityForResult(intent, 8);

        }

    }

    /**
     * Returns true after a toast for the first required question (is_must "1") with an empty
     * answer, in list order. For example, with required questions A answered, B empty and C empty,
     * only B is named and the method returns true; with all answered it returns false.
     */
    private boolean funtwo() {
        List<Map<String, String>> list1 = new ArrayList<>();
        for (int z = 0; z < data.size(); z++) {

            markquestions.ResultBean.DataBean questionnaires1 = data.get(z);
            if (questionnaires1.getIs_must().equals("1")) {
                String answer1 = questionnaires1.getAnswer();
                String markname = questionnaires1.getMarkname();
                if (TextUtils.isEmpty(answer1)) {
                    Map<String, String> cc = new HashMap<>();
                    cc.put("markname", markname);
                    cc.put("status", "0");
                    list1.add(cc);
                } else {
                    Map<String, String> cc = new HashMap<>();
                    cc.put("markname", markname);
                    cc.put("status", "1");
                    list1.add(cc);
                }

            }

        }

        for (int l = 0; l < list1.size(); l++) {
            Map<String, String> set = list1.get(l);
            String status = set.get("status");
            if (status.equals("0")) {
                ToastUtils.showToast(this, "请回答问题:" + set.get("markname"));
                return true;
            }

        }


        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field drops its hold on this activity; a later clearCache run then
        // throws inside its try and does nothing.
        heimingdanHelper = null;
    }

    @Override
    public void customerType(List<CustomerTypeBean.ResultBean.DataBean> data) {
        //设置老用户类型的状态
        markquestionsone.setData(data);

    }

    @Override
    public void dedaobaobeixinxi(String baobei) {
        this.baobei = baobei;

    }


    @Override
    public void RedEnvelopeReward(String amount) {
        // Shows the reward dialog with the amount string as received.
        RedPackagedialog redPackagedialog_award = RedPackagedialog.build(this);
        redPackagedialog_award.showAwardRedPackagedialog(amount);

    }

    @Override
    public void MakeUpUploadAvatarBacktwo() {

    }

    @Override
    public void MakeUpUploadAvatarBack(List<UpdateHeadImgBean.ResultBean.DataBean> dataBeans) {
        UpdateHeadImgBean.ResultBean.DataBean bean = dataBeans.get(0);
    }


    @Override
    public void GetTrueVisitor(List<UpdateHeadImgBean.ResultBean.DataBean> dataBeans) {

    }

    @Override
    public void showProgress() {
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Guarded so that a call when no dialog is showing does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();

        }
    }

    @Override
    public RefactorMarkingDetail getRefactorMarkingDetail() {
        // This screen is not a RefactorMarkingDetail; the presenter reaches it through
        // getRefactorMarkingDetailModify instead.
        return null;
    }

    /**
     * 调用 HeimingdanHelper.addBlacklist,忽略其中的异常
     */
    public static class clearCache implements Runnable {

        @Override
        public void run() {
            // Reads the static helper at run time, so it acts on whichever helper the last type
            // "2" switch created; any exception, including a null helper, is swallowed.
            try {
                heimingdanHelper.addBlacklist();

            } catch (Exception e) {

            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            // The hardware back key returns code 10 with an empty intent, without the "bian" extra
            // the on-screen back button adds.
            setResult(10, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
