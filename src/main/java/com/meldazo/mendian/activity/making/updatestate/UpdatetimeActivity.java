/*
 * Lets a user update the tracking state of one record. It loads that record's labeling questions
 * from the server and shows them in a list whose adapter calls back here for status popups, date
 * and time pickers and a photo grid; then it posts the answers and tracking fields back. initData
 * creates the shared Updatetimeone before getData hands it to the adapter, every picker and popup
 * callback writes into it, and the confirm handler reads it at submit. Picked photos are
 * Base64-encoded and joined into one string both after picking and after a deletion. A successful
 * submit returns result code 7 and closes the screen.
 */
package com.meldazo.mendian.activity.making.updatestate;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.PublishActivity;
import com.meldazo.mendian.activity.making.bean.Updatetimeone;
import com.meldazo.mendian.activity.making.dialog.LoadingDialog;
import com.meldazo.mendian.adpter.marking.GridImageAdapter;
import com.meldazo.mendian.adpter.marking.UpAdapterModify;
import com.meldazo.mendian.module.marking.TrackLabel;
import com.meldazo.mendian.module.marking.questionsublable;
import com.meldazo.mendian.module.mine.BaseBean;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.FullyGridLayoutManager;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.L;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.TitleBar;
import com.google.gson.GsonBuilder;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/*更新打标状态*/
public class UpdatetimeActivity extends BaseActivity {
    private String selectType = "1";
    private TitleBar mTitleBar;
    private RecyclerView mRlKehuzhuangtai;
    private Button mBtnChongzhi;
    private Button mBtnQueren;
    private LoadingDialog mProgressDialog;
    private String record_id = "";
    private UpAdapterModify adapter;
    /**
     * Recomputed on each confirm tap: true only when every question in data has a non-empty
     * answer, and also true when data is empty.
     */
    private boolean ProblemCondition = true;
    /**
     * Questions for the record. getData replaces this list object with the server's list, so the
     * confirm handler sees an empty list until that load has finished.
     */
    private List<TrackLabel.ResultBean.DataBean> data = new ArrayList<>();
    /**
     * Sent as track_status on submit. It starts at "0", the same code the "other" option in
     * initPopWindowGenZong sets, and each option there updates both this field and updatetimeone's
     * copy.
     */
    private String track_status = "0";
    /**
     * JSON from getStringcontent. It is only recomputed when data is non-empty, so otherwise it
     * keeps its previous value, which is null before the first build.
     */
    private String label;
    /**
     * Shared form state: created in initData with tomorrow's date, "12:00" and tracktype "1",
     * changed by the popup and picker callbacks, and read by the confirm handler and
     * getDataCommitTag.
     */
    private Updatetimeone updatetimeone;
    /**
     * Concatenated Base64 images, each followed by the "#0123456789#" marker. It is reset to ""
     * and rebuilt in full whenever the photo selection changes.
     */
    private String result = "";
    /**
     * Current photos. It is passed to the picker as the preselection and handed to imageAdapter;
     * onActivityResult replaces the list object, which is why it calls setList again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter imageAdapter;

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // initData reads the same extra again, so both places must stay in step if the key
        // changes.
        record_id = getIntent().getStringExtra("record_id");
        mProgressDialog = new LoadingDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Order matters: initView finds the list view that getData's response fills, and initData
        // must create updatetimeone before that response passes it to the adapter.
        initView();
        initData();
        getData();
    }

    /*检测是否有未回答的问题*/
    private boolean funtwo() {
        // Marks each question "0" if its answer is empty or "1" otherwise, then scans in order.
        // Only the first unanswered question is named in the toast and true is returned; false
        // means every question is answered, or data is empty.
        List<Map<String, String>> listmap = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            TrackLabel.ResultBean.DataBean dataBean = data.get(i);
            String answer = dataBean.getAnswer();
            String markname = dataBean.getMarkname();
            if (TextUtils.isEmpty(answer)) {
                Map<String, String> map = new HashMap<>();
                map.put("markname", markname);
                map.put("status", "0");
                listmap.add(map);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("markname", markname);
                map.put("status", "1");
                listmap.add(map);
            }
        }
        for (int i = 0; i < listmap.size(); i++) {
            Map<String, String> map = listmap.get(i);
            String status = map.get("status");
            if (status.equals("0")) {
                String markName = map.get("markname");
                ToastUtils.showToast(this, "请回答问题:" + markName);
                return true;
            }
        }
        return false;
    }

    /**
     * 获取打标数据
     */
    private void getData() {
        // The dialog is dismissed in both onError and onNext, so a failed request does not leave
        // it showing.
        showProgressDialog("", this);
        HttpParams params = new HttpParams();
        String uuid = ProfileSpUtils.getInstance().getUserProfie().getUuid();
        params.put("uid", uuid, new boolean[0]);
        params.put("record_id", record_id, new boolean[0]);
        NetApi netApi = new NetApi();
        netApi.getPostData(params, HttpConstants.URi_device_DevMark_trackLabel).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception err) {
                err.printStackTrace();
                dismissProgressDialog();
            }

            @Override
            public void onNext(Response response) {
                dismissProgressDialog();
                // The body is cast straight to String and parsed into TrackLabel; the list is
                // built only in onNext.
                String stringJson = (String) response.body();
                TrackLabel trackLabel = JsonUtils.fromJson(stringJson, TrackLabel.class);

                // Replaces the field with the server list; the adapter below is built on this new
                // object, so later edits through the adapter are seen at submit.
                data = trackLabel.getResult().getData();
                for (int j = 0; j < data.size(); j++) {
                    TrackLabel.ResultBean.DataBean dataBean = data.get(j);
                    String addstyle = dataBean.getAddstyle();
                    // For addstyle "1" and "2", checkmark gets one flag per option: "1" where the
                    // option id equals the saved answer, otherwise "0". For example, answer "b"
                    // with ids [a, b, c] gives [0, 1, 0]. The loop runs over marknamesec and
                    // indexes markidsec in parallel, so both lists must have the same length.
                    if (addstyle.equals("1") || addstyle.equals("2")) {
                        String answer = dataBean.getAnswer();
                        List<String> listsec = dataBean.getMarkidsec();
                        List<String> setselcross = new ArrayList<String>();//存放状态
                        for (int i = 0; i < data.get(j).getMarknamesec().size(); i++) {
                            boolean status = false;
                            if (answer.equals(listsec.get(i))) {
                                status = true;
                            } else {
                                status = false;
                            }
                            if (status == true) {
                                setselcross.add("1");
                            } else {
                                setselcross.add("0");
                            }
                        }
                        dataBean.setCheckmark(setselcross);
                    }
                }
                LinearLayoutManager manager = new LinearLayoutManager(UpdatetimeActivity.this);
                mRlKehuzhuangtai.setLayoutManager(manager);
                // The adapter gets the same updatetimeone instance that the callbacks below and
                // the submit code use.
                adapter = new UpAdapterModify(UpdatetimeActivity.this, data, updatetimeone);
                adapter.setItemviewOnClickListener(new UpItemviewOnClickListener() {
                    @Override
                    public void GenstateClick(TextView statusView, int poistion, Updatetimeone one) {
                        initPopWindowGenZong(statusView);
                    }

                    @Override
                    public void appointmentClick(TextView timeView, TextView dateView, int position, Updatetimeone one) {
                        // The text of timeView is parsed as a date. If it is today,
                        // initDatePickertwo is used, otherwise initDatePickerthree; either way the
                        // chosen string is shown and stored as format2.
                        if (DateUtils.isNow(DateUtils.toDate(timeView.getText().toString()))) {
                            DateUtils.initDatePickertwo(UpdatetimeActivity.this, dateView, new PublishActivity.SelectSuccess() {

                                @Override
                                public void onsuccess(String string) {
                                    dateView.setText(string);
                                    updatetimeone.setFormat2(string);

                                }
                            });
                        } else {
                            DateUtils.initDatePickerthree(UpdatetimeActivity.this, dateView, new PublishActivity.SelectSuccess() {
                                @Override
                                public void onsuccess(String string) {
                                    dateView.setText(string);
                                    updatetimeone.setFormat2(string);
                                }
                            });
                        }
                    }

                    @Override
                    public void dateClick(TextView dateView, TextView timeView, int position, final Updatetimeone one) {
                        // The chosen date is stored as format1. At submit it is joined to format2
                        // with a space to form plantime.
                        DateUtils.initDatePickerPublish(UpdatetimeActivity.this, dateView, new PublishActivity.SelectSuccess() {
                            @Override
                            public void onsuccess(String string) {
                                dateView.setText(string);
                                updatetimeone.setFormat1(string);
                            }
                        });
                    }

                    @Override
                    public void getadapter(RecyclerView recyclerView) {
                        // The adapter hands over its row's photo grid, so this activity creates
                        // and keeps imageAdapter, which onActivityResult later refreshes.
                        initImageRecyleview(recyclerView);
                    }

                    @Override
                    public void stateClick(TextView statusView, LinearLayout mLlTracked, LinearLayout mLlLost, TextView mTvCause, TextView mTvExplain, LinearLayout mLlDeal, int position, Updatetimeone one) {
                        // Passes the row's tracked, lost and deal layouts to the popup so each
                        // choice can show one layout and hide the others.
                        initPopWindow(statusView, mLlTracked, mLlLost, mTvCause, mTvExplain, mLlDeal);
                    }
                });
                mRlKehuzhuangtai.setAdapter(adapter);
            }
        });
    }

    /**
     * 多张图片适配器
     */
    private void initImageRecyleview(RecyclerView recyclerView) {
        // Three-column grid for the selected photos.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(UpdatetimeActivity.this, 3, GridLayoutManager.VERTICAL, false);
        GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the image picker for 1 to 5 images, with camera and compression enabled
                // (minimumCompressSize 300). The current selectList is preselected, so the result
                // holds the whole selection rather than only additions, and it comes back to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(UpdatetimeActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(5)
                        .isCamera(true)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .compress(true)
                        .selectionMedia(selectList)
                        .minimumCompressSize(300)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        };
        recyclerView.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        imageAdapter.setList(selectList);
        // The grid's limit of 5 matches maxSelectNum in the picker above.
        imageAdapter.setSelectMax(5);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    // Preview opens only when pictureToVideo yields 1 for that entry's picture
                    // type.
                    int type = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                    if (type == 1) {
                        PictureSelector.create(UpdatetimeActivity.this).externalPicturePreview(position, selectList);
                    }
                }
            }
        });
        imageAdapter.setOndeleteClickListener(new GridImageAdapter.OndeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The tapped photo is removed first, then result is rebuilt from the remaining
                // photos in the same way as in onActivityResult, so the encoded string matches the
                // grid.
                result = "";
                selectList.remove(position);
                StringBuffer stringBuffer = new StringBuffer();
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                    String path;
                    // Path preference: the compressed file if present, else the cropped file, else
                    // the original.
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }
                    ImageCompressUtils.compressBmpToFile(path);
                    // Each image becomes Base64 followed by the marker, and the pieces are
                    // appended in selection order. For example, two photos give
                    // "A#0123456789#B#0123456789#".
                    String bitmap = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path))) + "#0123456789#";
                    stringBuffer.append(bitmap);
                    result = stringBuffer.toString();
                }
                if (TextUtils.isEmpty(result)) {
                    result = "";
                }
                // With no photos left, the loop never runs and paymentpaper is set to "".
                updatetimeone.setPaymentpaper(result);
                imageAdapter.setList(selectList);
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * PopWindow弹窗出来
     */
    private void initPopWindow(TextView statusView, LinearLayout trackedLayout, LinearLayout lostLayout, TextView trackView1, TextView trackView2, LinearLayout dealLayout) {
        // Popup for the row status, with three choices: tracked, lost, deal closed.
        final View popupView = LayoutInflater.from(this).inflate(R.layout.item_popup, null, false);
        TextView btnXixi = popupView.findViewById(R.id.btn_xixi);
        TextView btnHehe = popupView.findViewById(R.id.btn_hehe);
        TextView btnYichengjiao = popupView.findViewById(R.id.btn_yichengjiao);

        // The popup is as wide as the status view, and the final true makes it focusable.
        final PopupWindow popupWindow = new PopupWindow(popupView,
                statusView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //  设置动画
        popupWindow.setAnimationStyle(R.anim.anim_pop);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false means the interceptor consumes nothing, so touches get the
                // window's normal handling.
                return false;
            }
        });
        // A background drawable is set, here a fully transparent color, so the window can respond
        // to touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x000));
        // 指明窗口显示的位置,第一个是相对的文件View组件,第二个和第三个是x和y的偏移
        popupWindow.showAsDropDown(statusView, 0, 0);
        btnXixi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Tracked" shows only the tracked layout and sets tracktype "1"; submit then
                // sends the photo string as paymentpaper.
                statusView.setText("已跟踪");
                trackedLayout.setVisibility(View.VISIBLE);//显示已跟踪的字段
                lostLayout.setVisibility(View.GONE);
                dealLayout.setVisibility(View.GONE);
                updatetimeone.setTracktype("1");
                popupWindow.dismiss();
            }
        });
        btnHehe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Lost" shows only the lost layout and sets tracktype "2"; submit then sends loss
                // instead of photos.
                statusView.setText("已流失");
                trackedLayout.setVisibility(View.GONE);
                lostLayout.setVisibility(View.VISIBLE);
                dealLayout.setVisibility(View.GONE);
                updatetimeone.setTracktype("2");
                popupWindow.dismiss();
            }
        });
        btnYichengjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Deal closed" only changes the text and layouts; tracktype keeps whichever value
                // was last set.
                statusView.setText("已成交");
                trackedLayout.setVisibility(View.GONE);
                lostLayout.setVisibility(View.GONE);
                dealLayout.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * PopWindow弹窗跟踪状态
     */
    private void initPopWindowGenZong(TextView statusView) {
        // Popup for the tracking step, with four choices mapped to codes: design "1", measuring
        // "2", home visit "3", other "0".
        final View popupView = LayoutInflater.from(this).inflate(R.layout.trackstatus_item_popup, null, false);
        TextView view_1 = popupView.findViewById(R.id.btn_xixi);
        TextView view_2 = popupView.findViewById(R.id.btn_hehe);
        TextView view_3 = popupView.findViewById(R.id.btn_jiafang);
        TextView view_4 = popupView.findViewById(R.id.btn_haha);
        // Same window setup as initPopWindow: width of the status view, focusable, transparent
        // background, shown right below the view.
        final PopupWindow popupWindow = new PopupWindow(popupView,
                statusView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //  设置动画
        popupWindow.setAnimationStyle(R.anim.anim_pop);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x000));
        // 指明窗口显示的位置,第一个是相对的文件View组件,第二个和第三个是x和y的偏移
        popupWindow.showAsDropDown(statusView, 0, 0);
        view_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice sets both track_status, which is what gets sent, and the copy in
                // updatetimeone, so the two agree.
                statusView.setText("设计");
                track_status = "1";
                updatetimeone.setTrack_status("1");
                popupWindow.dismiss();
            }
        });
        view_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.setText("量房");
                track_status = "2";
                updatetimeone.setTrack_status("2");
                popupWindow.dismiss();
            }
        });
        view_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.setText("家访");
                track_status = "3";
                updatetimeone.setTrack_status("3");
                popupWindow.dismiss();
            }
        });
        view_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.setText("其他");
                track_status = "0";
                updatetimeone.setTrack_status("0");
                popupWindow.dismiss();
            }
        });
    }


    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mRlKehuzhuangtai = findViewById(R.id.rl_kehuzhuangtai);
        // initNormalBack is called right after the title is set, and the confirm button is wired
        // below.
        mTitleBar.setTitle("更改状态");
        initNormalBack();
        mBtnQueren = findViewById(R.id.btn_queren);
        // throttleFirst ignores further taps for 2 seconds after a handled one, so a double tap
        // does not submit twice.
        RxView.clicks(mBtnQueren).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                List<String> setselcross = new ArrayList<String>();//存放状态
                // Builds one flag per question, "0" for an empty answer and "1" otherwise, in data
                // order.
                for (int i = 0; i < data.size(); i++) {
                    String answer = data.get(i).getAnswer();
                    if (TextUtils.isEmpty(answer)) {
                        setselcross.add("0");
                    } else {
                        setselcross.add("1");
                    }
                }
                //判断是否满足打标条件
                ProblemCondition = true;
                // Any single "0" clears ProblemCondition; there is no early exit, so the whole
                // list is checked.
                for (int j = 0; j < setselcross.size(); j++) {
                    if (setselcross.get(j).equals("0")) {
                        ProblemCondition = false;
                    }
                }
                Log.e("满足设定问题条件", ProblemCondition + "");
                // When a question is unanswered, funtwo is called only to toast the first one, and
                // nothing is submitted.
                if (!ProblemCondition) {
                    funtwo();
                    return;
                }
                // With tracktype "1", the photo string goes in the third argument, time, which is
                // sent as paymentpaper, and loss is empty. Any other tracktype sends an empty
                // paymentpaper and updatetimeone's loss.
                if (updatetimeone.getTracktype().equals("1")) {
                    getDataCommitTag(data, record_id, updatetimeone.getPaymentpaper(), "");
                } else {
                    getDataCommitTag(data, record_id, "", updatetimeone.getLoss());
                }
            }
        });
    }

    public void getDataCommitTag(List<TrackLabel.ResultBean.DataBean> data, String recordid, String time, String loss) {
        // With an empty list, label keeps its earlier value instead of being rebuilt.
        if (data.size() > 0) {
            label = getStringcontent(data, recordid);
        }
        showProgressDialog("", this);
        HttpParams params = new HttpParams();
        params.put("record_id", recordid, new boolean[0]);
        String uuid = ProfileSpUtils.getInstance().getUserProfie().getUuid();
        params.put("uid", uuid, new boolean[0]);
        // tracktype, plantime and track_results come from updatetimeone, while track_status comes
        // from the activity field.
        params.put("tracktype", updatetimeone.getTracktype(), new boolean[0]);
        // With the initData defaults, this gives tomorrow's date string, a space, then "12:00".
        params.put("plantime", updatetimeone.getFormat1() + " " + updatetimeone.getFormat2(), new boolean[0]);
        params.put("loss", loss, new boolean[0]);
        params.put("track_results", updatetimeone.getTrack_results(), new boolean[0]);//追踪结果
        // The time argument is sent as paymentpaper; the caller passes either the Base64 photo
        // string or "".
        params.put("paymentpaper", time, new boolean[0]);
        params.put("track_status", track_status, new boolean[0]);
        params.put("label", label, new boolean[0]);
        NetApi netApi = new NetApi();
        netApi.getPostData(params, HttpConstants.URi_device_DevOrder_updatetime).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception err) {
                err.printStackTrace();
                dismissProgressDialog();
            }

            @Override
            public void onNext(Response response) {
                dismissProgressDialog();
                String string = (String) response.body();
                BaseBean baseBean = JsonUtils.fromJson(string, BaseBean.class);
                BaseBean.ResultBean resultBean = baseBean.getResult();
                // With no result object, the dialog is already gone and the screen simply stays
                // open without a message.
                if (resultBean != null) {
                    String code = String.valueOf(resultBean.getSuccess());

                    // success is turned into a string and compared to "0". Only that value closes
                    // the screen; any other value shows the server's msg as a toast.
                    if (code.equals("0")) {
                        Intent intent = new Intent();
                        // Result code 7 with an empty intent tells the caller the update went
                        // through.
                        setResult(7, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(UpdatetimeActivity.this, resultBean.getMsg());
                    }
                }

            }
        });

    }

    /*录入第二个部分的label*/
    private String getStringcontent(List<TrackLabel.ResultBean.DataBean> listone, String orderId) {
        // Builds one questionsublable per question, in data order, and returns them serialized as
        // the label JSON.
        List<questionsublable> listphotonmaxs = new ArrayList();
        for (int i = 0; i < listone.size(); i++) {
            String addstyle = listone.get(i).getAddstyle();
            questionsublable sub = new questionsublable();
            listphotonmaxs.add(sub);
            sub.setMarkid(listone.get(i).getMarkid());
            // Any style other than "2" sends the answer id as is. Style "2" sends the comma-joined
            // ids of the checked options; for example, checkmark [1, 0, 1] with ids [a, b, c]
            // gives "a,c".
            if (!addstyle.equals("2")) {
                sub.setMarkidsec(listone.get(i).getAnswer());//答案id
            } else {
                List<String> setselcross = listone.get(i).getCheckmark();
                List<String> markidsec = listone.get(i).getMarkidsec();
                StringBuilder stringbuiider_2 = new StringBuilder();
                for (int k = 0; k < setselcross.size(); k++) {
                    String status = setselcross.get(k);
                    if (status.equals("1")) {
                        String markidseccong = markidsec.get(k);
                        stringbuiider_2.append(markidseccong + ",");
                    }
                }
                if (stringbuiider_2.length() > 0) {
                    // Removes the trailing comma that the loop leaves after the last id; with
                    // nothing checked, "" is stored instead.
                    sub.setMarkidsec(stringbuiider_2.substring(0, stringbuiider_2.length() - 1).toString());//多个答案id,隔开
                } else {
                    sub.setMarkidsec("");
                }
            }
            sub.setAddstyle(listone.get(i).getAddstyle());
            sub.setMarkname(listone.get(i).getMarkname());
            // Style "1" takes its text answer from answer_sec. Every other style builds names from
            // checkmark, which getData fills only for styles "1" and "2".
            if (addstyle.equals("1")) {
                sub.setMarknamesec(listone.get(i).getAnswer_sec());//答案
            } else {
                List<String> setselcross = listone.get(i).getCheckmark();
                List<String> marknamesec = listone.get(i).getMarknamesec();
                StringBuilder stringbuiider = new StringBuilder();
                for (int k = 0; k < setselcross.size(); k++) {
                    String status = setselcross.get(k);
                    if (status.equals("1")) {
                        String marknamesecfname = marknamesec.get(k);
                        stringbuiider.append(marknamesecfname + ",");
                    }
                }
                if (stringbuiider.length() > 0) {
                    // The same trailing-comma trim as for ids, so "x,y," becomes "x,y".
                    sub.setMarknamesec(stringbuiider.substring(0, stringbuiider.length() - 1).toString());//多个问答，隔开
                } else {
                    sub.setMarknamesec("");
                }
            }

        }
        // Pretty-printed JSON with HTML escaping turned off, so characters such as < and = stay
        // literal. This string is the return value sent as label.
        String string = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(listphotonmaxs);
        L.e("打标页面-提交第二部分的数据转为json" + string);

        // The comma-joined ids built here are only logged; the method returns the JSON above.
        StringBuilder stringbuider_33 = new StringBuilder();
        for (int k = 0; k < listphotonmaxs.size(); k++) {
            String one = listphotonmaxs.get(k).getMarkidsec();
            stringbuider_33.append(one + ",");
        }
        String substring = stringbuider_33.substring(0, stringbuider_33.length() - 1).toString();
        L.e("打标页面-goodsContentId" + substring);
        return string;
    }


    protected void initData() {
        // Creates the form defaults: tomorrow's date as format1, "12:00" as format2 and tracktype
        // "1", which matches the tracked option in initPopWindow.
        record_id = getIntent().getStringExtra("record_id");
        updatetimeone = new Updatetimeone();
        String tomorrowTime = DateUtils.getTomorrowTime();
        updatetimeone.setFormat1(tomorrowTime);
        updatetimeone.setFormat2("12:00");
        updatetimeone.setTracktype("1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result under CHOOSE_REQUEST is handled; a cancel leaves the
        // photos and result unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    result = "";
                    StringBuffer stringBuffer = new StringBuffer();
                    // Replaces selectList with the picker's full selection, which includes the
                    // preselected photos, so result is rebuilt from scratch below.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        String path;
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        // Same path choice and encoding as in onDeleteClick; the two blocks must
                        // stay the same so that deleting a photo gives the same string format.
                        ImageCompressUtils.compressBmpToFile(path);
                        String bitmap = AbImageUtil.bitmapToBase64(ImageUtils.getBitmap(new File(path))) + "#0123456789#";
                        stringBuffer.append(bitmap);
                        result = stringBuffer.toString();
                    }
                    if (TextUtils.isEmpty(result)) {
                        result = "";
                    }
                    updatetimeone.setPaymentpaper(result);
                    // setList is needed because selectList is now a new list object. imageAdapter
                    // exists here because the picker is only opened from its grid.
                    imageAdapter.setList(selectList);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
