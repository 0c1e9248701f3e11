/*
 * Shows one design work fetched through WorksDetailPresenter, decides which action buttons appear,
 * and routes the user to DesignActivity or VrPreviewActivity. initView binds the views; initData
 * then reads the user id and the intent extras and asks the presenter for the detail. The
 * presenter reaches back through worksDetail, which fills the screen and stores the bean,
 * is_robone and design_uid that onClick later relies on. Grabbing a work runs through roboneWork
 * on the presenter and its roboneWork callback. For type "3" the avatar can be replaced:
 * onActivityResult encodes the picked image into img and asks the presenter to upload it, which it
 * reads back through headImg().
 */
package com.meldazo.mendian.activity.wode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.util.PhonenNumUtil;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseMenDianActivity;
import com.meldazo.mendian.activity.wode.contract.WorksDetailContract;
import com.meldazo.mendian.activity.wode.dialog.NoRoboneDialog;
import com.meldazo.mendian.activity.wode.dialog.RoboneDialog;
import com.meldazo.mendian.activity.wode.presenter.WorksDetailPresenter;
import com.meldazo.mendian.adpter.mine.DetailStyleAdapter;
import com.meldazo.mendian.module.mine.RoboneWorkBean;
import com.meldazo.mendian.module.mine.VrUploadHeadBean;
import com.meldazo.mendian.module.mine.WorkDetailModel;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 作品详情
 */
public class WorksDetailActivity extends BaseMenDianActivity<WorksDetailContract.View, WorksDetailPresenter> implements WorksDetailContract.View, View.OnClickListener {
    private ImageView leftIv;
    private RelativeLayout rl_left;
    private TextView tv_title;
    private RelativeLayout rl_add;
    private ImageView iv_house;
    private TextView tv_custor_name;
    private TextView tv_custor_phone;
    private TextView tv_dianyuan;
    private TextView tv_loupan;
    private TextView tv_area;
    private RecyclerView style_rcy;
    private DetailStyleAdapter adapter;
    /**
     * Shared with the adapter: worksDetail clears and refills this same list and then notifies, so
     * the adapter must keep this instance rather than a copy.
     */
    List<WorkDetailModel.ResultBean.DataBean.Bean> styleList = new ArrayList<>();
    private TextView tv_yusuan;
    private TextView tv_zhaungxiu;
    private ImageView img_1, img_2, img_3;
    private TextView tv_remark;
    private LinearLayout ll_dianyuan, ll_imageview, ll_editt;
    private Button btn_design, btn_look, btn_edit, btn_look2;//开始设计或查看
    private String workid;
    private CircleImageView circle_imageview;
    private String uid;//用户id
    /**
     * Built once in initData and applied to the avatar, the house image and every decoration
     * image, so a failed house image also falls back to the default head icon.
     */
    private RequestOptions options;//图片加载属性
    private String type, checktype;
    /**
     * The "" default is overwritten in initData by the intent extra, which is null when the extra
     * is absent; design_uid and is_robone stay null until worksDetail runs.
     */
    private String project_id = "", img, design_uid, is_robone;//design_uid为查看详情返回的uid 与当前用户uid对比

    @Override
    protected int getLayoutId() {
        return R.layout.activity_works_detail;
    }

    @Override
    protected void initListener() {
        rl_left.setOnClickListener(this);
        btn_design.setOnClickListener(this);
        btn_look.setOnClickListener(this);
        btn_edit.setOnClickListener(this);
        btn_look2.setOnClickListener(this);
        circle_imageview.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        leftIv.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        rl_add.setVisibility(View.GONE);
        // Compared with design_uid to tell whether the current user is the designer who grabbed
        // this work.
        uid = ProfileSpUtils.getInstance().getUserProfie().getUuid();
        options = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);
        // Set before the request below because the presenter-facing accessors workid(),
        // project_id() and uid() return these fields.
        workid = getIntent().getStringExtra("workid");
        type = getIntent().getStringExtra("type");
        checktype = getIntent().getStringExtra("checktype");
        project_id = getIntent().getStringExtra("project_id");
        getPresenter().worksDetail();
        // The style list scrolls horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        style_rcy.setLayoutManager(manager);
        // Relies on initView having already bound style_rcy.
        adapter = new DetailStyleAdapter(this, styleList);
        style_rcy.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        leftIv = findViewById(R.id.leftIv);
        rl_left = findViewById(R.id.rl_left);
        tv_title = findViewById(R.id.tv_title);
        rl_add = findViewById(R.id.rl_add);
        tv_custor_name = findViewById(R.id.tv_custor_name);
        tv_custor_phone = findViewById(R.id.tv_custor_phone);
        tv_dianyuan = findViewById(R.id.tv_dianyuan);
        iv_house = findViewById(R.id.iv_house);
        tv_loupan = findViewById(R.id.tv_loupan);
        tv_area = findViewById(R.id.tv_area);
        style_rcy = findViewById(R.id.style_rcy);
        tv_yusuan = findViewById(R.id.tv_yusuan);
        tv_zhaungxiu = findViewById(R.id.tv_zhaungxiu);
        img_1 = findViewById(R.id.img_1);
        img_2 = findViewById(R.id.img_2);
        img_3 = findViewById(R.id.img_3);
        tv_remark = findViewById(R.id.tv_remark);
        ll_dianyuan = findViewById(R.id.ll_dianyuan);
        ll_imageview = findViewById(R.id.ll_imageview);
        btn_design = findViewById(R.id.btn_design);
        btn_look = findViewById(R.id.btn_look);
        ll_editt = findViewById(R.id.ll_editt);
        btn_edit = findViewById(R.id.btn_edit);
        btn_look2 = findViewById(R.id.btn_look2);
        circle_imageview = (CircleImageView) findViewById(R.id.circle_imageview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a confirmed pick; a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_REQUEST_IMG_AVATAR:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected item is shown, compressed, encoded and uploaded in turn. img
                    // is overwritten on each pass, so after a multi-pick the avatar and the last
                    // upload reflect the final item.
                    for (LocalMedia media : selectList) {
                        // Prefers the compressed file, then the cropped file, then the original
                        // path.
                        if (media.isCompressed() || (!media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        Glide.with(context)
                                .load(path)
                                .into(circle_imageview);
                        //压缩图片
                        ImageCompressUtils.compressBmpToFile(path);
                        //img为需要上传的图片数据
                        Bitmap bitmap = ImageUtils.getBitmap(new File(path));
                        img = AbImageUtil.bitmapToBase64(bitmap);
                        //上传头像图片
                        getPresenter().uploadHead();
                    }
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_design://开始设计
                // is_robone "1" with no designer: confirm in RoboneDialog to grab. Designer is
                // this user: go straight to design. Designer is someone else: roboneWork is still
                // sent, so the server reply decides and a refusal shows NoRoboneDialog. Any other
                // value also opens the design screen.
                if (is_robone.equals("1") && TextUtils.isEmpty(design_uid)) {
                    //可抢单
                    new RoboneDialog(WorksDetailActivity.this, R.style.dialog, new RoboneDialog.OnCloseListener() {
                        @Override
                        public void RobonenClick() {
                            //抢单请求
                            getPresenter().roboneWork();
                        }
                    }).show();
                } else if (is_robone.equals("1") && !TextUtils.isEmpty(design_uid) && design_uid.equals(uid)) {
                    //本人已抢单
                    startDesignActivity();
                } else if (is_robone.equals("1") && !TextUtils.isEmpty(design_uid) && !design_uid.equals(uid)) {
                    //被他人抢走
                    getPresenter().roboneWork();
                } else if (is_robone.equals("0")) {
                    startDesignActivity();
                } else {
                    startDesignActivity();
                }
                break;
            case R.id.btn_look://查看
                // The preview is told the page type, check type, project and designer; the
                // btn_look2 path below sends the same extras except checktype.
                Intent intent = new Intent(WorksDetailActivity.this, VrPreviewActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("checktype", checktype);
                intent.putExtra("project_id", project_id);
                intent.putExtra("design_uid", design_uid);
                startActivity(intent);
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.btn_edit://继续编辑
                startDesignActivity();
                break;
            case R.id.btn_look2://预览
                Intent intent2 = new Intent(WorksDetailActivity.this, VrPreviewActivity.class);
                intent2.putExtra("type", type);
                intent2.putExtra("project_id", project_id);
                intent2.putExtra("design_uid", design_uid);
                startActivity(intent2);
                break;
            case R.id.circle_imageview:
                // The request code routes the picker result back into onActivityResult; the
                // current selection list goes along with it.
                getPresenter().selectpic(CHOOSE_REQUEST_IMG_AVATAR, selectList);
                break;
            default:
                break;
        }
    }

    /**
     * Passes the DataBean stored by worksDetail and the current isEdit flag. This screen is
     * finished, so back from the design screen does not return here. Before the detail arrives the
     * bean is null.
     */
    private void startDesignActivity() {
        Intent intent2 = new Intent(WorksDetailActivity.this, DesignActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", workDetailModel);
        bundle.putString("isEdit", isEdit);
        intent2.putExtras(bundle);
        startActivity(intent2);
        finish();
    }

    private WorkDetailModel.ResultBean.DataBean workDetailModel;
    //是否是编辑
    private String isEdit = "1";
    /**
     * 头像上传相关
     */
    public static final int CHOOSE_REQUEST_IMG_AVATAR = 103;
    /**
     * Kept across picks and handed back to the picker in onClick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String path = "";

    @Override
    public void worksDetail(WorkDetailModel reslut) {
        // Stored for startDesignActivity, which serializes it into the Bundle.
        workDetailModel = reslut.getResult().getData();
        is_robone = reslut.getResult().getData().getIs_robone();
        design_uid = reslut.getResult().getData().getDesign_uid();//设计师
        // The avatar is disabled first; only the type "3" branch enables it again, so the photo
        // can only be changed there.
        circle_imageview.setClickable(false);
        // type "1" offers only "开始设计"; type "2" with checktype "1" shows the staff row and "查看";
        // type "2" with checktype "2" shows the edit/preview pair when this user grabbed it, else
        // "查看"; type "3" shows "查看". Other combinations keep the layout's default visibility.
        if (type.equals("1")) {
            ll_dianyuan.setVisibility(View.GONE);
            btn_look.setVisibility(View.GONE);
            ll_editt.setVisibility(View.GONE);
            btn_design.setVisibility(View.VISIBLE);
        } else if (type.equals("2") && checktype.equals("1")) {
            ll_dianyuan.setVisibility(View.VISIBLE);
            btn_design.setVisibility(View.GONE);
            ll_editt.setVisibility(View.GONE);
            btn_look.setVisibility(View.VISIBLE);
        } else if (type.equals("2") && checktype.equals("2")) {
            if (design_uid.equals(uid)) {
                //自己抢的
                btn_look.setVisibility(View.GONE);
                btn_design.setVisibility(View.GONE);
                ll_editt.setVisibility(View.VISIBLE);
                btn_edit.setVisibility(View.VISIBLE);
                btn_look2.setVisibility(View.VISIBLE);
                isEdit = "2";
            } else {
                //别人抢的
                ll_editt.setVisibility(View.GONE);
                btn_look.setVisibility(View.VISIBLE);
                btn_design.setVisibility(View.GONE);
            }

        } else if (type.equals("3")) {
            btn_design.setVisibility(View.GONE);
            ll_editt.setVisibility(View.GONE);
            btn_look.setVisibility(View.VISIBLE);
            circle_imageview.setClickable(true);
        }
        tv_title.setText(reslut.getResult().getData().getHousename());
        Glide.with(context)
                .load(reslut.getResult().getData().getCustorhead())
                .apply(options)
                .into(circle_imageview);
        // A present name is always shown as fixed asterisks, never the real text; only an empty
        // name shows the dash.
        if (!TextUtils.isEmpty(reslut.getResult().getData().getCustorname())) {
            tv_custor_name.setText("*****");
        } else {
            tv_custor_name.setText("— —");
        }

        if (!TextUtils.isEmpty(reslut.getResult().getData().getCustorphone())) {
            // The phone is shown only in the masked form produced by PhonenNumUtil.
            tv_custor_phone.setText(PhonenNumUtil.hidephonenum(reslut.getResult().getData().getCustorphone()));
        } else {
            tv_custor_phone.setText("— —");
        }
        tv_dianyuan.setText(reslut.getResult().getData().getDesign_name());
        Glide.with(context)
                .load(reslut.getResult().getData().getHouse_img())
                .apply(options)
                .into(iv_house);
        tv_loupan.setText(reslut.getResult().getData().getHousename());
        // The unit is appended as is, so an area of "89" displays as "89㎡".
        tv_area.setText(reslut.getResult().getData().getHousearea() + "㎡");
        styleList.clear();
        styleList.addAll(reslut.getResult().getData().getVrstyle());
        adapter.notifyDataSetChanged();
        tv_yusuan.setText(reslut.getResult().getData().getBudget());
        //装修状态 1毛坯 2简装 其他精装
        if (reslut.getResult().getData().getDecorate().equals("1")) {
            tv_zhaungxiu.setText("毛坯");
        } else if (reslut.getResult().getData().getDecorate().equals("2")) {
            tv_zhaungxiu.setText("简装");
        } else {
            tv_zhaungxiu.setText("精装");
        }
        // Up to three decoration images fill img_1 to img_3 in list order. For example, a size of
        // 2 loads img_1 and img_2 and leaves img_3 as laid out. A size of 0, or more than 3, hides
        // the whole image row.
        if (reslut.getResult().getData().getDecorate_img().size() == 1) {
            Glide.with(context)
                    .load(reslut.getResult().getData().getDecorate_img().get(0))
                    .apply(options)
                    .into(img_1);
        } else if (reslut.getResult().getData().getDecorate_img().size() == 2) {
            Glide.with(context)
                    .load(reslut.getResult().getData().getDecorate_img().get(0))
                    .apply(options)
                    .into(img_1);
            Glide.with(context)
                    .load(reslut.getResult().getData().getDecorate_img().get(1))
                    .apply(options)
                    .into(img_2);
        } else if (reslut.getResult().getData().getDecorate_img().size() == 3) {
            Glide.with(context)
                    .load(reslut.getResult().getData().getDecorate_img().get(0))
                    .apply(options)
                    .into(img_1);
            Glide.with(context)
                    .load(reslut.getResult().getData().getDecorate_img().get(1))
                    .apply(options)
                    .into(img_2);
            Glide.with(context)
                    .load(reslut.getResult().getData().getDecorate_img().get(2))
                    .apply(options)
                    .into(img_3);
        } else {
            ll_imageview.setVisibility(View.GONE);
        }
        tv_remark.setText(reslut.getResult().getData().getRemark());
    }

    @Override
    public void progress() {
        // Progress callbacks are driven by the presenter around its requests.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @NonNull
    @Override
    public WorksDetailPresenter createPresenter() {
        return new WorksDetailPresenter();
    }

    @Override
    public String uid() {
        return uid;
    }

    @Override
    public String workid() {
        return workid;
    }

    @Override
    public String project_id() {
        return project_id;
    }

    /**
     * Base64 text of the most recently picked avatar; null until an image has been chosen.
     */
    @Override
    public String headImg() {
        return img;
    }

    @Override
    public void uploadHead(VrUploadHeadBean reslut) {
        // Only a toast; nothing from the response is read.
        ToastUtils.showToast(WorksDetailActivity.this, "上传成功");
    }

    @Override
    public void roboneWork(RoboneWorkBean reslut) {
        // A success of 0 means the grab went through, so the page enters design mode as a new
        // design ("1"). Any other value shows the server message in NoRoboneDialog.
        if (reslut.getResult().getSuccess() == 0) {
            //可以抢
            isEdit = "1";
            startDesignActivity();
        } else {
            //弹窗提示已被抢
            new NoRoboneDialog(WorksDetailActivity.this, reslut.getResult().getMsg(), R.style.dialog).show();
        }
    }
}
