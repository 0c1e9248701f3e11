/*
 * Shows and replaces a QR-code card image. The activity first loads the image URL passed in the
 * "wechat_img" extra. Tapping the row opens a single-image picker with cropping and compression,
 * and its result comes back in onActivityResult. There the chosen file is previewed, turned into a
 * Base64 string and uploaded with RequestCenter.uplCode under the profile's uuid. The loading
 * dialog is created once in initView and is shown and dismissed around each upload.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.BaseBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;
import com.meldazo.mendian.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MingpianActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mImgHuodongfengmian;
    private RelativeLayout mRl01;
    private TitleBar titleBar;
    private List<LocalMedia> selectList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Path of the picked file: the compressed path if there is one, else the cropped path, else
     * the original path.
     */
    private String path = "";
    private String wechat_img = "";

    private void initView() {
        loadingDialog = LoadingDialog.showDialog(MingpianActivity.this, "上传中...");
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("二维码名片");
        mImgHuodongfengmian = (ImageView) findViewById(R.id.img_huodongfengmian);
        mRl01 = (RelativeLayout) findViewById(R.id.rl_01);
        mRl01.setOnClickListener(this);
    }

    /**
     * Returns before sending anything when there is no network; success is judged by the result
     * code "0", and both outcomes show the server's message when result is present.
     */
    private void upLoadAvatar(String codeImage) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        loadingDialog.show();
        RequestCenter.uplCode(ProfileSpUtils.getInstance().getUserProfie().getUuid(), codeImage, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                BaseBean bean = (BaseBean) responseObj;

                // Both outcomes show the server's message when present; success is "0".
                if (bean.getResult() != null && String.valueOf(bean.getResult().getSuccess()).equals("0")) {
                    ToastUtils.showToast(MingpianActivity.this, bean.getResult().getMsg());
                } else {
                    ToastUtils.showToast(MingpianActivity.this, bean.getResult() != null ? bean.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object responseObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(MingpianActivity.this, "数据异常");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode != RESULT_OK) {
                    break;
                }
                selectList = PictureSelector.obtainMultipleResult(data);
                StringBuffer stringBuffer = new StringBuffer();
                String photoUrl = "";
                // The Base64 text of each selected item is appended to one buffer; in single mode
                // this is normally one image, and with no items photoUrl stays "" and is still
                // uploaded.
                for (LocalMedia media : selectList) {
                    if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                        //compress images
                        path = media.getCompressPath();
                    } else {
                        //origin image
                        if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                    // Previews the local file at once, before the upload result arrives.
                    Glide.with(this).load(path).into(mImgHuodongfengmian);
                    ImageCompressUtils.compressBmpToFile(path);
                    stringBuffer.append(AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path))));
                    photoUrl = stringBuffer.toString();
                }
                upLoadAvatar(photoUrl);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_01:
                //图片选择
                PictureSelector.create(MingpianActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .compress(true)
                        .selectionMedia(selectList)
                        .minimumCompressSize(200)
                        .enableCrop(true)
                        .showCropFrame(true)
                        .freeStyleCropEnabled(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkcamera);
        initView();
        initNormalBack();
        // If the extra is absent, null is passed to Glide, so the view keeps no earlier card
        // image.
        wechat_img = getIntent().getStringExtra("wechat_img");
        Glide.with(this).load(wechat_img).into(mImgHuodongfengmian);
    }
}
