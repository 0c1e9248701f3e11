/*
 * Posts a new request from a form: the user types a name, phone, house name, area and remark,
 * picks a budget range from a popup and a decoration state and visibility scope from two radio
 * groups, ticks styles in a list loaded through the presenter, and attaches one floor-plan image
 * and up to three decoration images. The activity is the view in a presenter contract: initData
 * asks the presenter for styles, getstyleSuccess fills the list, and the release button hands
 * control to the presenter, which reads each field back through the getter methods. Images are
 * compressed and Base64-encoded as soon as they are picked, so the getters only return stored
 * strings. A successful release closes the screen.
 */
package com.meldazo.mendian.activity.wode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseMenDianActivity;
import com.meldazo.mendian.activity.wode.contract.NewDemindContract;
import com.meldazo.mendian.activity.wode.presenter.NewDemindPresenter;
import com.meldazo.mendian.adpter.mine.DemindStyleAdapter;
import com.meldazo.mendian.module.mine.NewdemindModel;
import com.meldazo.mendian.module.mine.ReleaseNeedModel;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewDemindActivity extends BaseMenDianActivity<NewDemindContract.View, NewDemindPresenter> implements NewDemindContract.View ,View.OnClickListener {


    /**
     * Request codes for the picture selector, told apart in onActivityResult: FLAT fills the
     * single floor-plan image, UPLOAD fills the decoration thumbnails.
     */
    public static final int CHOOSE_REQUEST_IMG_FLAT = 101;
    public static final int CHOOSE_REQUEST_IMG_UPLOAD = 102;

    private ImageView leftIv;
    private TextView tv_title;
    private RelativeLayout rl_left;
    private RelativeLayout rl_add;
    private ImageView iv_flat;
    private ImageView iv_upload;
    private ImageView iv_upload_2;
    private ImageView iv_upload_3;
    private EditText et_name;
    private LinearLayout ll_img;
    private EditText et_yusuan;
    private RadioGroup radiogroup;
    private RadioGroup radiogroup_open;
    private RecyclerView style_recyleview;
    private EditText et_phone;
    private EditText et_housename;
    private EditText et_housearea;
    private EditText et_remark;
    private Button btn_commit;
    /**
     * Styles from the last getstyleSuccess call; it is null until then, and styleid() walks it to
     * collect the checked entries.
     */
    List<NewdemindModel.ResultBean.DataBean> dataList;
    DemindStyleAdapter styleAdapter;
    /**
     * Media last returned for the floor-plan picker; it is passed back to the presenter on the
     * next pick.
     */
    private List<LocalMedia> selectListFlat = new ArrayList<>();
    /**
     * Decoration media currently picked; cleared whenever the decoration radio choice changes.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local file paths of the picked decoration images, in order; its size picks how many of the
     * three thumbnails are shown.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Base64 of the last encoded decoration image plus the marker; a radio change resets it to a
     * single space.
     */
    private String resultt;
    /**
     * Decoration code sent to the presenter, "1", "2" or "3" as set by the radio listener; it
     * starts as "1".
     */
    private String decorate = "1";
    private String path = "";
    /**
     * Base64 of the floor-plan image, empty until one is picked.
     */
    private String house_img = "";
    /**
     * Every decoration image's Base64 joined, each followed by the marker literal; null when none
     * are picked or after a radio change.
     */
    private String decorateimg;
    /**
     * Visibility code sent to the presenter: "1" for rb_mine and "2" for rb_staff.
     */
    private String open_object = "1";
    /**
     * Rebuilt by inityusuanPopup on every tap of the budget field.
     */
    private PopupWindow mYusuanPw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_demind;
    }

    @Override
    protected void initView() {
        leftIv = (ImageView) findViewById(R.id.leftIv);
        rl_left = (RelativeLayout) findViewById(R.id.rl_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_add = (RelativeLayout) findViewById(R.id.rl_add);
        et_yusuan = (EditText) findViewById(R.id.et_yusuan);
        iv_flat = (ImageView) findViewById(R.id.iv_flat);
        iv_upload = (ImageView) findViewById(R.id.iv_upload);
        ll_img = (LinearLayout) findViewById(R.id.ll_img);
        iv_upload_2 = (ImageView) findViewById(R.id.iv_upload_2);
        iv_upload_3 = (ImageView) findViewById(R.id.iv_upload_3);
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
        radiogroup_open = (RadioGroup) findViewById(R.id.radiogroup_open);
        style_recyleview = (RecyclerView) findViewById(R.id.style_recyleview);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_housename = (EditText) findViewById(R.id.et_housename);
        et_housearea = (EditText) findViewById(R.id.et_housearea);
        et_yusuan = (EditText) findViewById(R.id.et_yusuan);
        et_remark = (EditText) findViewById(R.id.et_remark);
        btn_commit = (Button) findViewById(R.id.btn_release);
    }

    @Override
    protected void initData() {
        leftIv.setVisibility(View.VISIBLE);
        tv_title.setText("发布需求");
        tv_title.setVisibility(View.VISIBLE);
        rl_add.setVisibility(View.GONE);
        // The budget field takes no focus or keyboard, so a tap reaches onClick, which opens the
        // range popup; its text only ever comes from the popup.
        et_yusuan.setFocusable(false);
        et_yusuan.setFocusableInTouchMode(false);
        et_yusuan.setClickable(true);
        // Loads the style list; the presenter answers through getstyleSuccess.
        getPresenter().getStyle();
    }

    @Override
    protected void initListener() {
        rl_left.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        rl_add.setOnClickListener(this);
        et_yusuan.setOnClickListener(this);
        iv_flat.setOnClickListener(this);
        iv_upload.setOnClickListener(this);
        // Switching the decoration state throws away images already picked for the old state, so a
        // stale decorateimg is never sent with a new decorate code.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // This choice hides the upload button and thumbnails entirely, so no
                    // decoration image can be added under code "1".
                    case R.id.maopi_rb:
                        iv_upload.setVisibility(View.GONE);
                        ll_img.setVisibility(View.GONE);
                        resultt = " ";
                        selectList.clear();
                        imgList.clear();
                        decorateimg = null;
                        decorate = "1";
                        break;
                    case R.id.jing_rb:
                        iv_upload.setVisibility(View.VISIBLE);
                        ll_img.setVisibility(View.GONE);
                        resultt = " ";
                        selectList.clear();
                        imgList.clear();
                        decorateimg = null;
                        // Puts back the placeholder picture, because iv_upload may still show the
                        // first thumbnail from an earlier pick.
                        iv_upload.setImageResource(R.drawable.demind_upload);
                        decorate = "3";
                        break;
                    case R.id.jian_rb:
                        iv_upload.setVisibility(View.VISIBLE);
                        resultt = " ";
                        selectList.clear();
                        imgList.clear();
                        decorateimg = null;
                        ll_img.setVisibility(View.GONE);
                        iv_upload.setImageResource(R.drawable.demind_upload);
                        decorate = "2";
                        break;
                }

            }
        });
        radiogroup_open.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_mine:
                        open_object = "1";
                        break;
                    case R.id.rb_staff:
                        open_object = "2";
                        break;
                }
            }
        });
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves the earlier images and strings as
     * they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_REQUEST_IMG_FLAT:
                    selectListFlat = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFlat) {
                        // The path is chosen in priority order: the compressed path whenever the
                        // media is compressed, otherwise the cropped path if cropped, otherwise
                        // the original.
                        if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        Glide.with(context).load(path).into(iv_flat);
                        // The file is compressed before it is read back as a bitmap, so the Base64
                        // string reflects the compressed file.
                        ImageCompressUtils.compressBmpToFile(path);
                        String houseImgBase64 = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path)));
                        // The loop overwrites house_img on each item, so only the last media in
                        // the result is kept; the picker is opened with a count of 1.
                        house_img=houseImgBase64;
                    }
                    break;
                case CHOOSE_REQUEST_IMG_UPLOAD:
                    // The new result replaces the whole decoration set instead of adding to it,
                    // and decorateimg is rebuilt from the buffer below.
                    imgList = new ArrayList<>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    StringBuffer buffer = new StringBuffer();
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        ImageCompressUtils.compressBmpToFile(path);
                        // For example, two images A and B give decorateimg = base64(A) + marker +
                        // base64(B) + marker, because each step re-reads the whole buffer.
                        resultt = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path))) + "#0123456789#";
                        buffer.append(resultt);
                        decorateimg = buffer.toString();
                        imgList.add(path);
                    }
                    // An empty result makes the thumbnail row visible but matches none of the size
                    // branches, so the thumbnails keep their old images.
                    ll_img.setVisibility(View.VISIBLE);
                    // Each shown slot is filled from imgList in order, and slots past the count
                    // are hidden; iv_upload doubles as the first thumbnail.
                    if (imgList.size() == 1) {
                        iv_upload.setVisibility(View.VISIBLE);
                        iv_upload_2.setVisibility(View.GONE);
                        iv_upload_3.setVisibility(View.GONE);
                        Glide.with(context).load(imgList.get(0)).into(iv_upload);
                    } else if (imgList.size() == 2) {
                        iv_upload.setVisibility(View.VISIBLE);
                        iv_upload_2.setVisibility(View.VISIBLE);
                        iv_upload_3.setVisibility(View.GONE);
                        Glide.with(context).load(imgList.get(0)).into(iv_upload);
                        Glide.with(context).load(imgList.get(1)).into(iv_upload_2);
                    } else if (imgList.size() == 3) {
                        iv_upload.setVisibility(View.VISIBLE);
                        iv_upload_2.setVisibility(View.VISIBLE);
                        iv_upload_3.setVisibility(View.VISIBLE);
                        Glide.with(context).load(imgList.get(0)).into(iv_upload);
                        Glide.with(context).load(imgList.get(1)).into(iv_upload_2);
                        Glide.with(context).load(imgList.get(2)).into(iv_upload_3);
                    }
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            // Only the presenter decides whether to release; on success it calls
            // releaseNeed(model).
            case R.id.btn_release:
                getPresenter().releaseNeed();
                break;
            case R.id.iv_upload:
                // Opens the decoration picker with the current selection and a count of 3,
                // matching the three thumbnail slots filled in onActivityResult.
                getPresenter().selectpic(CHOOSE_REQUEST_IMG_UPLOAD, selectList, 3);
                break;
            case R.id.iv_flat:
                getPresenter().selectpic(CHOOSE_REQUEST_IMG_FLAT, selectListFlat, 1);
                break;
            case R.id.et_yusuan:
                inityusuanPopup();
                // Shows the popup anchored below the budget field only if it is not already
                // showing.
                if (mYusuanPw != null && !mYusuanPw.isShowing()) {
                    mYusuanPw.showAsDropDown(et_yusuan, 0, 0);
                }
                break;

        }
    }

    /**
     * Builds the budget popup; each of the five entries writes a fixed range string into et_yusuan
     * and closes the popup, which is what budget() later returns.
     */
    private void inityusuanPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.demind_yusuan_dialog, null);
        // The width is a fixed 300 pixels and the height wraps the content.
        mYusuanPw = new PopupWindow(300, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving it a background together with focusable and outside-touchable lets a tap outside
        // or the back key dismiss the popup.
        mYusuanPw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        mYusuanPw.setFocusable(true);
        mYusuanPw.setOutsideTouchable(true);
        mYusuanPw.setContentView(view);
        TextView tv_one = view.findViewById(R.id.tv_one);
        TextView tv_two = view.findViewById(R.id.tv_two);
        TextView tv_three = view.findViewById(R.id.tv_three);
        TextView tv_four = view.findViewById(R.id.tv_four);
        TextView tv_five = view.findViewById(R.id.tv_five);
        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_yusuan.setText("0-5");
                mYusuanPw.dismiss();
            }
        });
        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_yusuan.setText("5-10");
                mYusuanPw.dismiss();
            }
        });
        tv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_yusuan.setText("10-15");
                mYusuanPw.dismiss();
            }
        });
        tv_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_yusuan.setText("15-20");
                mYusuanPw.dismiss();
            }
        });
        tv_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_yusuan.setText("20以上");
                mYusuanPw.dismiss();
            }
        });

    }


    /**
     * The base activity uses this to create the presenter that the getPresenter() calls below rely
     * on.
     */
    @NonNull
    @Override
    public NewDemindPresenter createPresenter() {
        return new NewDemindPresenter();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns the code kept by the second radio group's listener.
     */
    @Override
    public String open_object() {
        return open_object;
    }

    @Override
    public String decorate() {
        return decorate;
    }

    @Override
    public void getstyleSuccess(NewdemindModel model) {
        // Replaces dataList and the adapter on each call; styleid() later reads the same list
        // objects, so checks made in the adapter show up there through isCheck().
        dataList = model.getResult().getData();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // The styles scroll sideways in a single row.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        style_recyleview.setLayoutManager(llm);
        styleAdapter = new DemindStyleAdapter(this, dataList);
        style_recyleview.setAdapter(styleAdapter);
    }

    @Override
    public void progress() {
        showProgressDialog("加载中...");
    }

    /**
     * The user id comes from the stored profile rather than from the form.
     */
    @Override
    public String uid() {
        return ProfileSpUtils.getInstance().getUserProfie().getUuid();
    }

    /**
     * The form getters return the raw field text, untrimmed and possibly empty; any checks are
     * left to the presenter.
     */
    @Override
    public String remark() {
        return et_remark.getText().toString();
    }

    @Override
    public String phone() {
        return et_phone.getText().toString();
    }

    @Override
    public String budget() {
        return et_yusuan.getText().toString();
    }

    @Override
    public String getname() {
        return et_name.getText().toString();
    }

    /**
     * Closes the screen once the release succeeds; the returned model is not read.
     */
    @Override
    public void releaseNeed(ReleaseNeedModel model) {
        finish();
    }

    /**
     * Builds a JSON array of {styleid, stylename} objects for the checked styles only, in list
     * order; nothing checked gives an empty array.
     */
    @Override
    public JSONArray styleid() {
        JSONArray mArray = new JSONArray();
        try {
            for (NewdemindModel.ResultBean.DataBean dataBean : dataList) {
                JSONObject jsonObject = new JSONObject();
                // A JSONObject is made for every style, but only checked ones are added to the
                // array.
                if (dataBean.isCheck()) {
                    jsonObject.put("styleid", dataBean.getStyleid());
                    jsonObject.put("stylename", dataBean.getStylename());
                    mArray.put(jsonObject);
                }
            }
        } catch (JSONException e) {
            // A JSONException only logs the stack trace, and the array built so far is still
            // returned.
            e.printStackTrace();
        }
        return mArray;
    }


    /**
     * Null until decoration images are picked, and reset to null by any decoration radio change.
     */
    @Override
    public String decorateimg() {
        return decorateimg;
    }

    /**
     * An empty string if no floor plan was picked.
     */
    @Override
    public String house_img() {
        return house_img;
    }

    @Override
    public String housename() {
        return et_housename.getText().toString();
    }

    @Override
    public String housearea() {
        return et_housearea.getText().toString();
    }
}
