/*
 * Edits a VR work: its style, VR link, title and a list of picture-and-text entries, then submits
 * them through a presenter. initView creates an empty dataBean. initData reads the work passed in
 * the intent and either starts a blank entry list when isEdit is "1" or asks the presenter to load
 * the saved work, which worksReeditSuccess copies into dataBean. Both paths hand dataBean to a
 * DesignAdapter whose callbacks scan a QR code into the VR link, pick a style from a dropdown,
 * pick and upload an image, or edit an entry's text, all writing back into dataBean or
 * photoeditor. The contract getters read that same dataBean, and the commit button validates it
 * and sends the entry list as JSON.
 */
package com.meldazo.mendian.activity.wode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseMenDianActivity;
import com.meldazo.mendian.activity.wode.contract.CommitDesignContract;
import com.meldazo.mendian.activity.wode.dialog.CommitDialog;
import com.meldazo.mendian.activity.wode.presenter.CommitDesignPresenter;
import com.meldazo.mendian.adpter.mine.DesignAdapter;
import com.meldazo.mendian.adpter.mine.DesignItemviewOnClickListener;
import com.meldazo.mendian.adpter.mine.VrStyleAdapter;
import com.meldazo.mendian.module.mine.CommitDesignModel;
import com.meldazo.mendian.module.mine.WorkDetailModel;
import com.meldazo.mendian.module.mine.uploadImgBean;
import com.meldazo.mendian.module.mine.worksReeditBean;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.QrCode;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * VR作品编辑页面
 */
public class DesignActivity extends BaseMenDianActivity<CommitDesignContract.View, CommitDesignPresenter> implements
        CommitDesignContract.View, View.OnClickListener {
    private RelativeLayout rl_left;
    private TextView tv_title;
    private Button btn_commit;
    private ImageView leftIv;
    private RecyclerView mLabelRvList;
    /**
     * Work passed in through the intent extra "bean"; it supplies project_id, workid and the style
     * list offered in the dropdown, in both edit modes.
     */
    private WorkDetailModel.ResultBean.DataBean workDetailModel;
    /**
     * The entry list shown by the adapter; it is the same list object stored in dataBean via
     * setPhotoeditor, so changes made through either are seen by both.
     */
    private List<worksReeditBean.ResultBean.DataBean.PhotoeditorBean> photoeditor;
    private PopupWindow stylePw;
    private ListView styleSelectLv;
    private VrStyleAdapter vrStyleAdapter;
    private DesignAdapter adapter;
    private String project_id;
    private String stylename;
    private List<WorkDetailModel.ResultBean.DataBean.Bean> stylelist;
    private String workid;
    private String isEdit;
    /**
     * Chosen style id; set by a dropdown pick or by a loaded work, and checked by the commit
     * button before anything is sent.
     */
    private String styleid;
    private String pathh;
    private String baseimgstr;
    /**
     * Edit model created empty in initView; adapter callbacks, the QR result and the loader write
     * into it, and the contract getters and commit read from it, so it must exist before initData
     * runs.
     */
    private worksReeditBean.ResultBean.DataBean dataBean;
    private Button btn_add;

    // 转换img成数组
    public static List<String> getImg(String html) {
        List<String> imagesList = new ArrayList<String>();
        // Collects the text of every alt="..." attribute in order; the lazy group stops at the
        // first closing quote and DOTALL lets a value span lines. For example <img
        // alt="a.jpg"><img alt="b.jpg"> gives [a.jpg, b.jpg], and text with no alt attribute gives
        // an empty list.
        Pattern pattern = Pattern.compile("alt=\"(.*?)\"", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            imagesList.add(matcher.group(1));
        }
        return imagesList;
    }


    private void initRecyclerView(worksReeditBean.ResultBean.DataBean dataBean) {
        /**
         * 主界面条目adapter
         */
        adapter = new DesignAdapter(DesignActivity.this, dataBean);
        LinearLayoutManager laoutmanager = new LinearLayoutManager(DesignActivity.this);
        mLabelRvList.setLayoutManager(laoutmanager);
        mLabelRvList.setAdapter(adapter);
        // Each callback gets an adapter position; the entry callbacks turn it into a photoeditor
        // index by subtracting one.
        adapter.setItemviewOnClickListener(new DesignItemviewOnClickListener() {
            // vr链接
            @Override
            public void getvrlink(int position, worksReeditBean.ResultBean.DataBean bean) {
                // Starts a QR scan; a result under request code 1 in onActivityResult becomes the
                // VR link.
                new QrCode(DesignActivity.this).startQrCode();
            }

            // 选择样式
            @Override
            public void choosestytle(int position, worksReeditBean.ResultBean.DataBean bean, RelativeLayout linearLayout) {
                // The popup is rebuilt on each tap so its width matches the tapped row.
                initStylePopuwindow(linearLayout);
                if (stylePw != null && !stylePw.isShowing()) {
                    stylePw.showAsDropDown(linearLayout, 0, 0);
                }
            }

            //选择图片
            @Override
            public void choosepic(int position, worksReeditBean.ResultBean.DataBean.PhotoeditorBean photoeditorBean) {
                // Remembers which entry should receive the uploaded image, since the upload result
                // arrives later in uploadImageSuccess.
                postiontwo = position - 1;
                // The picked images come back through onActivityResult under
                // CHOOSE_REQUEST_IMG_0NE.
                getPresenter().selectpic(CHOOSE_REQUEST_IMG_0NE, selectList);
            }

            // 编辑图文名称
            @Override
            public void mingcheng(int position, worksReeditBean.ResultBean.DataBean.PhotoeditorBean bean, String trim) {
                // Adapter position 1 maps to entry 0, position 2 to entry 1, and so on; the typed
                // text is written straight into the shared entry list.
                photoeditor.get(position - 1).setEditor(trim);
            }

            //编辑图文介绍
            @Override
            public void jieshao(int position, worksReeditBean.ResultBean.DataBean.PhotoeditorBean bean, String trim) {
                photoeditor.get(position - 1).setEditor_note(trim);
            }


        });


    }

    private void initStylePopuwindow(RelativeLayout linearLayout) {
        styleSelectLv = new ListView(this);
        vrStyleAdapter = new VrStyleAdapter(this, stylelist);
        styleSelectLv.setAdapter(vrStyleAdapter);
        styleSelectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the pick to both the fields and dataBean, so the commit check on styleid
                // and the styleid() getter agree, then refreshes the list to show the new name.
                stylename = stylelist.get(position).getStylename();
                styleid = stylelist.get(position).getStyleid();

                dataBean.setVr_choosestylename(stylename);
                dataBean.setVr_choosestyle(styleid);
                adapter.notifyDataSetChanged();

                stylePw.dismiss();
            }
        });
        // Focusable popup as wide as the tapped row, with its height fitted to the list; with
        // outside touch enabled, a tap outside closes it.
        stylePw = new PopupWindow(styleSelectLv, linearLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        stylePw.setBackgroundDrawable(getResources().getDrawable(R.drawable.window_po_bg));
        stylePw.setFocusable(true);
        stylePw.setOutsideTouchable(true);

        stylePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stylePw.dismiss();
            }
        });
    }

    private int maxSelectNum = 5;
    /**
     * Index into photoeditor of the entry awaiting an uploaded image; if another pick happens
     * before an upload returns, the newer index is used.
     */
    private int postiontwo = 0;
    /**
     * Handed to the presenter's selectpic call and replaced by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String path = "";
    private String paymentpaper = "";
    private String picsstr = "";

    @Override
    public String uid() {
        return ProfileSpUtils.getInstance().getUserProfie().getUuid();
    }

    @Override
    public String vr_link() {
        // Contract getters read dataBean at call time, so they return whatever the adapter
        // callbacks last wrote.
        return dataBean.getVr_link();

    }

    @Override
    public String biaoti() {
        return dataBean.getVr_title();
    }

    @Override
    public String video() {
        return dataBean.getVideo_link();
    }

    @Override
    public String styleid() {
        return dataBean.getVr_choosestyle();
    }

    @Override
    public String stylename() {
        return dataBean.getVr_choosestylename();
    }

    @Override
    public String project_id() {
        return project_id;
    }

    @Override
    public void onsuccress() {
        // A successful commit shows a dialog whose close action finishes this screen.
        new CommitDialog(DesignActivity.this, R.style.dialog, new CommitDialog.OnCloseListener() {
            @Override
            public void GuanbionClick() {
                finish();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        //调用扫描二维码
        case 1:
            // 处理扫描结果（在界面上显示）
            if (resultCode == RESULT_OK) {
                // The scanned text replaces the VR link, and the list is refreshed to display it.
                String result = data.getStringExtra("SCAN_RESULT");
                dataBean.setVr_link(result);
                adapter.notifyDataSetChanged();
            }
            break;
        case CHOOSE_REQUEST_IMG_0NE:// 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // For each picked image the compressed file is preferred, then the cropped file, then
            // the original; the file is compressed, turned into a Base64 string and uploaded.
            // Every upload targets the same postiontwo entry, so with several images each success
            // overwrites that entry's image and the last one handled stays.
            for (LocalMedia media : selectList) {
                if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (media.isCut()) {
                    path = media.getCutPath();
                } else {
                    path = media.getPath();
                }
                // 压缩图片
                ImageCompressUtils.compressBmpToFile(path);
                String img = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path)));
                // 调用上传接口
                getPresenter().uploadImg(img);
            }
            break;
        }
    }

    public static final int CHOOSE_REQUEST_IMG_0NE = 200;

    @Override
    public String workid() {
        return workid;
    }

    @Override
    public void uploadImageSuccess(uploadImgBean bean) {
        String url = bean.getResult().getImg();
        // The entry is chosen by postiontwo, the row whose picture was picked most recently.
        photoeditor.get(postiontwo).setDecorate_img(url);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void commitdesign(CommitDesignModel commitDesignModel) {
    }

    @Override
    protected void initData() {
        rl_left.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        btn_commit.setVisibility(View.VISIBLE);
        leftIv.setVisibility(View.VISIBLE);
        // getExtras() must hold a serializable "bean", and the intent must carry a string
        // "isEdit".
        workDetailModel = (WorkDetailModel.ResultBean.DataBean) this.getIntent().getExtras().getSerializable("bean");
        isEdit = this.getIntent().getStringExtra("isEdit");
        project_id = workDetailModel.getProject_id();
        workid = workDetailModel.getWorkid();
        stylelist = workDetailModel.getVrstyle();

        // When isEdit is "1", a new entry list starts locally with one blank entry; any other
        // value asks the presenter to load the saved work, which worksReeditSuccess then copies
        // in.
        if (isEdit.equals("1")) {
            photoeditor = new ArrayList<>();
            // The empty list is attached before the adapter is built, so the blank entry added
            // below appears after notifyDataSetChanged.
            dataBean.setPhotoeditor(photoeditor);
            initRecyclerView(dataBean);
            //封面图片
            String house_img = workDetailModel.getHouse_img();
            dataBean.setHouse_img(house_img);
            tv_title.setText(workDetailModel.getHousename());
            worksReeditBean.ResultBean.DataBean.PhotoeditorBean photoeditorBean = new worksReeditBean.ResultBean.DataBean.PhotoeditorBean();
            photoeditorBean.setDecorate_img("");
            photoeditorBean.setEditor("");
            photoeditorBean.setEditor_note("");
            photoeditor.add(photoeditorBean);
            dataBean.setPhotoeditor(photoeditor);
            adapter.notifyDataSetChanged();


        } else {
            getPresenter().worksReedit();
        }

    }

    @Override
    protected void initView() {
        rl_left = (RelativeLayout) findViewById(R.id.rl_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        leftIv = (ImageView) findViewById(R.id.leftIv);
        btn_add = (Button) findViewById(R.id.btn_add);

        mLabelRvList = (RecyclerView) findViewById(R.id.label_rv_list);
        dataBean = new worksReeditBean.ResultBean.DataBean();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design;
    }

    @Override
    protected void initListener() {
        btn_add.setOnClickListener(this);
        rl_left.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rl_left:
            finish();
            break;
        // 提交
        case R.id.btn_commit:
            // 判断是否全部填写
            if (TextUtils.isEmpty(styleid) || styleid.equals("")) {
                ToastUtils.showToast(DesignActivity.this, "请选择制作的风格");
                return;
            }
            if (TextUtils.isEmpty(dataBean.getVr_link()) || dataBean.getVr_link().equals("")) {
                ToastUtils.showToast(DesignActivity.this, "请输入VR链接");
                return;
            }
            if (TextUtils.isEmpty(dataBean.getVr_title()) || dataBean.getVr_title().equals("")) {
                ToastUtils.showToast(DesignActivity.this, "请输入标题");
                return;
            }
            List<worksReeditBean.ResultBean.DataBean.PhotoeditorBean> photoeditor = dataBean.getPhotoeditor();
            Gson gson = new Gson();
            // All entries are serialized to JSON with Gson and sent together.
            String json = gson.toJson(photoeditor);
            // Only the first entry's image is required, and it is also sent as its own argument.
            picsstr = dataBean.getPhotoeditor().get(0).getDecorate_img();
            if (TextUtils.isEmpty(picsstr) || picsstr.equals("")) {
                ToastUtils.showToast(DesignActivity.this, "请输入图文编辑内容");
                return;
            }
            // The user id here comes from ComPar, not from the uid() getter.
            getPresenter().commitdesign(ComPar.getuid(), json, project_id, picsstr);
            break;
        case R.id.btn_add:
            // 新增一条空的图文编辑
            worksReeditBean.ResultBean.DataBean.PhotoeditorBean photoeditorBean = new worksReeditBean.ResultBean.DataBean.PhotoeditorBean();
            photoeditorBean.setDecorate_img("");
            photoeditorBean.setEditor("");
            photoeditorBean.setEditor_note("");
            // A blank entry is appended to the shared list; since an adapter position is the index
            // plus one, the new entry at index size-1 sits at position size, which is why the
            // scroll uses size.
            this.photoeditor.add(photoeditorBean);
            dataBean.setPhotoeditor(this.photoeditor);
            adapter.notifyDataSetChanged();
            //实现添加变化定位置
            int size = this.photoeditor.size();
            mLabelRvList.scrollToPosition(size);
            break;

        }
    }

    @Override
    public void progress() {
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

    @Override
    @NonNull
    public CommitDesignPresenter createPresenter() {
        return new CommitDesignPresenter();
    }

    @Override
    public void worksReeditSuccess(worksReeditBean bean) {
        // Copies the loaded work into dataBean and then builds the list; the dropdown still offers
        // the styles from the intent's work, while the style shown first is the first item of the
        // loaded vrstyle, so that list is expected to hold at least one item.
        worksReeditBean.ResultBean.DataBean data = bean.getResult().getData();
        // 标题
        String housename = data.getHousename();
        //封面图片url
        String house_img = data.getHouse_img();
        //类型
        List<worksReeditBean.ResultBean.DataBean.VrstyleBean> vrstyle = data.getVrstyle();
        //图文编辑集合
        photoeditor = data.getPhotoeditor();
        //赋值风格类型view数组
        stylelist = workDetailModel.getVrstyle();
        //获取vr链接
        String vr_link = data.getVr_link();
        //获取视频链接
        String video_link = data.getVideo_link();
        //标题
        String vr_title = data.getVr_title();
        // This local stylename shadows the field, so only dataBean and styleid receive the loaded
        // style.
        String stylename = vrstyle.get(0).getStylename();
        styleid = vrstyle.get(0).getStyleid();
        dataBean.setVr_title(vr_title);
        dataBean.setVideo_link(video_link);
        dataBean.setVr_link(vr_link);
        dataBean.setVr_choosestylename(stylename);
        dataBean.setVr_choosestyle(styleid);
        // The house name is shown as the screen title.
        tv_title.setText(housename);
        dataBean.setHouse_img(house_img);
        dataBean.setPhotoeditor(photoeditor);
        initRecyclerView(dataBean);
    }


}
