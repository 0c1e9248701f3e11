/*
 * Lets the user change the status of the record named by the "record_id" intent extra and send it
 * to the server. A status drop-down switches among three sections (tracked, lost, deal closed).
 * The tracked and lost sections each have a save button, throttled through RxView, that checks its
 * input and calls requesupdatetime. Images chosen through PictureSelector are kept in selectList
 * and re-encoded into the shared result string each time the selection changes; only the tracked
 * save sends that string. The appointment date and time default to tomorrow at 12:00 and are
 * edited through DateUtils pickers, and on server success the activity finishes with result code
 * 7.
 */
package com.meldazo.mendian.activity.making;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.dialog.LoadingDialog;
import com.meldazo.mendian.adpter.marking.GridImageAdapter;
import com.meldazo.mendian.module.marking.updatetime;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.AbImageUtil;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.FullyGridLayoutManager;
import com.meldazo.mendian.util.ImageCompressUtils;
import com.meldazo.mendian.util.ImageUtils;
import com.meldazo.mendian.util.L;
import com.meldazo.mendian.util.MaxLengthWatcher;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.SystemUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.TitleBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Clicks on the date, time and drop-down views go through onClick; the two save buttons are
 * handled by Rx subscriptions set up in initView instead.
 */
public class PublishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initData, which runs after initView has attached listeners; those listeners only read
     * it once the user acts, by which time it is set.
     */
    private Context mContext;

    private TitleBar titleBar;

    /**
     * Appointment date
     */
    private TextView marking_yuyueriqi;

    /**
     * Appointment time
     */
    private TextView marking_yuyueshijian;

    /**
     * Section shown for the "tracked" status
     */
    private LinearLayout markingqiehuan;

    /**
     * Section shown for the "lost" status
     */
    private LinearLayout markingqiehuantwo;

    private TextView tv_save;

    private TextView tv_savetwo;

    /**
     * Tracking result
     */
    private EditText marking_yigenzong_jg;

    /**
     * Reason the customer was lost
     */
    private EditText marking_yiliushi_jg;

    private RecyclerView recyclerView;

    private FrameLayout mMarkingXialaGenzong;

    /**
     * Shows the chosen record status; its current width also sets the width of the status popup.
     */
    private TextView markingStute;

    private TextView mMarkingGenzongzhuangtai;

    private EditText mMarkingYichengjiaoJg;

    /**
     * Section shown for the "deal closed" status
     */
    private LinearLayout mMarkingqiehuanYichengjiao;

    /**
     * Read from the intent in initData and passed unchanged to the request; getStringExtra gives
     * null when the extra is absent.
     */
    String recordId;

    /**
     * Read from shared preferences under FHConfig.KEY_USER_UID, falling back to "" when nothing is
     * stored.
     */
    String userId;

    /**
     * A new dialog is created for each request in requesupdatetime and dismissed by whichever
     * callback runs.
     */
    private LoadingDialog mProgressDialog;

    /**
     * Base64 encoded selected images, joined by a separator
     */
    private String result = "";

    /**
     * Bound to selectList and capped at 5 items, matching the picker's maxSelectNum.
     */
    private GridImageAdapter adapter;
    /** Track status: 0 other (default), 1 design, 2 measuring, 3 home visit */
    private String track_status = "0";

    /**
     * Passed to the picker through selectionMedia so the current images start out selected;
     * onActivityResult replaces this reference with the list the picker returns.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Opens the gallery for images only, 1 to 5 of them, with camera capture and compression above
     * 300 enabled; the choice comes back through onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(PublishActivity.this)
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

    /**
     * Builds a three-column grid over selectList and wires preview and delete; called at the end
     * of initView, after recyclerView has been found.
     */
    private void initImageRecyleview() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(5);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Only items whose type code from pictureToVideo is 1 open in the external
                // preview; other types do nothing on tap.
                if (selectList.size() > 0) {
                    int pictureType = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                    if (pictureType == 1) {
                        PictureSelector.create(PublishActivity.this).externalPicturePreview(position, selectList);
                    }
                }
            }
        });
        adapter.setOndeleteClickListener(new GridImageAdapter.OndeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // result is rebuilt from scratch from the images that remain, so the deleted one
                // drops out of it. Example: with images A, B, C, deleting position 1 leaves result
                // as A's base64, the separator, C's base64, the separator; deleting the last image
                // skips the loop and leaves result as "".
                result = "";
                selectList.remove(position);

                String filePath = "";
                StringBuffer str = new StringBuffer();

                // Picks the file to encode: the compressed path first, then the cropped path, then
                // the original path.
                for (LocalMedia media : selectList) {
                    Log.i("\u56fe\u7247-----\u300b", media.getPath());
                    if (media.isCompressed()) {
                        filePath = media.getCompressPath();
                    } else if (media.isCut()) {
                        filePath = media.getCutPath();
                    } else {
                        filePath = media.getPath();
                    }

                    // The file is passed through ImageCompressUtils before being decoded, so the
                    // bitmap is read from that path after this step.
                    ImageCompressUtils.compressBmpToFile(filePath);
                    // Encode the image as base64
                    Bitmap mBitmap = ImageUtils.getBitmap(new File(filePath));
                    String fileBase64 = AbImageUtil.bitmapToBase64(mBitmap);

                    // Every entry, including the last, is followed by the "#0123456789#"
                    // separator; this must match the format built in onActivityResult so result
                    // has one layout.
                    str.append(fileBase64 + "#0123456789#");
                    result = str.toString();

                }

                if (TextUtils.isEmpty(result)) {
                    result = "";
                }
                // Hands the shortened list back and redraws the grid so positions match selectList
                // again.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle arg0) {
        // initView must run before initData, because initData writes default values into the date
        // and time views that initView looks up.
        super.onCreate(arg0);
        setContentView(R.layout.activity_puplish);
        initView();
        initData();
    }

    protected void initData() {
        mContext = this;
        userId = (String) SPUtils.getSp(mContext, FHConfig.KEY_USER_UID, "");
        Intent intent = getIntent();
        recordId = intent.getStringExtra("record_id");

        // Default appointment: tomorrow at noon
        String tomorrowTime = DateUtils.getTomorrowTime();
        // The date field starts at tomorrow and the time at 12:00, so a tracked save made without
        // touching the pickers still sends a full appointment time.
        marking_yuyueriqi.setText(tomorrowTime);
        marking_yuyueshijian.setText("12:00");
    }

    protected void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        initNormalBack();
        titleBar.setTitle("\u66f4\u6539\u72b6\u6001");
        marking_yuyueriqi = (TextView) findViewById(R.id.marking_yuyueriqi);
        marking_yuyueriqi.setOnClickListener(this);
        marking_yuyueshijian = (TextView) findViewById(R.id.marking_yuyueshijian);
        marking_yuyueshijian.setOnClickListener(this);
        markingqiehuan = (LinearLayout) findViewById(R.id.markingqiehuan);
        markingqiehuantwo = (LinearLayout) findViewById(R.id.markingqiehuantwo);
        tv_save = (TextView) findViewById(R.id.marking_save);
        tv_save.setOnClickListener(this);
        tv_savetwo = (TextView) findViewById(R.id.marking_savetwo);
        tv_savetwo.setOnClickListener(this);
        marking_yigenzong_jg = (EditText) findViewById(R.id.marking_yigenzong_jg);
        marking_yiliushi_jg = (EditText) findViewById(R.id.marking_yiliushi_jg);
        // Limits the lost-reason input to 60 through MaxLengthWatcher.
        marking_yiliushi_jg.addTextChangedListener(new MaxLengthWatcher(this, 60, marking_yiliushi_jg));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mMarkingGenzongzhuangtai = (TextView) findViewById(R.id.marking_genzongzhuangtai);
        mMarkingGenzongzhuangtai.setOnClickListener(this);
        mMarkingXialaGenzong = (FrameLayout) findViewById(R.id.marking_xiala_genzong);
        mMarkingXialaGenzong.setOnClickListener(this);
        markingStute = (TextView) findViewById(R.id.marking_zhuangtai);
        markingStute.setOnClickListener(this);

        mMarkingYichengjiaoJg = (EditText) findViewById(R.id.marking_yichengjiao_jg);
        mMarkingqiehuanYichengjiao = (LinearLayout) findViewById(R.id.markingqiehuan_yichengjiao);
        mMarkingqiehuanYichengjiao.setOnClickListener(this);
        // throttleFirst lets only the first click in each 2-second window reach trackedSave, so a
        // quick double tap sends one request, not two.
        RxView.clicks(tv_save)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        trackedSave();
                    }
                });

        // Same 2-second throttle for the lost-status save.
        RxView.clicks(tv_savetwo)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        lostSave();
                    }
                });
        initImageRecyleview();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; when the picker is cancelled, selectList, result and the grid
        // stay as they were.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // Image picker result
                        if (requestCode == PictureConfig.CHOOSE_REQUEST) {

                            // result is rebuilt from the returned list rather than appended to, so
                            // it always matches exactly what the grid shows.
                            result = "";
                            String filePath = "";
                            StringBuffer str = new StringBuffer();

                            // Replaces the list reference; adapter.setList below passes the new
                            // list to the grid so both point at the same data.
                            selectList = PictureSelector.obtainMultipleResult(data);
                            for (LocalMedia media : selectList) {
                                Log.i("\u56fe\u7247-----\u300b", media.getPath());
                                if (media.isCompressed()) {
                                    filePath = media.getCompressPath();
                                } else if (media.isCut()) {
                                    filePath = media.getCutPath();
                                } else {
                                    filePath = media.getPath();
                                }
                                ImageCompressUtils.compressBmpToFile(filePath);
                                // Encode the image as base64
                                Bitmap bitmap = ImageUtils.getBitmap(new File(filePath));
                                String fileBase64 = AbImageUtil.bitmapToBase64(bitmap);

                                // Same entry format as the delete handler: base64 followed by the
                                // separator, with the separator after the last entry too.
                                str.append(fileBase64 + "#0123456789#");
                                result = str.toString();
                            }

                            if (TextUtils.isEmpty(result)) {
                                result = "";
                            }

                            adapter.setList(selectList);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; each case opens a picker or a popup, and the selection is written
        // back to a view.
        switch (v.getId()) {

            case R.id.marking_yuyueriqi :
                // The chosen date text is written straight into the date field, which the time
                // picker later reads.
                DateUtils.initDatePickerPublish(this , marking_yuyueriqi , new SelectSuccess() {
                    @Override
                    public void onsuccess(String value) {
                        marking_yuyueriqi.setText(value);
                    }
                });
                break;
            case R.id.marking_yuyueshijian:
                // The time picker depends on the date already shown: the text is parsed back into
                // a Date, and DateUtils.isNow picks initDatePickertwo when it matches now and
                // initDatePickerthree otherwise.
                String dateTime = marking_yuyueriqi.getText().toString();
                Date date = DateUtils.toDate(dateTime);
                boolean isNow = DateUtils.isNow(date);
                if (isNow) {
                    DateUtils.initDatePickertwo(this, marking_yuyueshijian, new SelectSuccess() {
                        @Override
                        public void onsuccess(String value) {
                            marking_yuyueshijian.setText(value);
                        }
                    });

                } else {
                    DateUtils.initDatePickerthree(this, marking_yuyueshijian, new SelectSuccess() {
                        @Override
                        public void onsuccess(String value) {
                            marking_yuyueshijian.setText(value);
                        }
                    });
                }

                break;
            case R.id.marking_genzongzhuangtai:

                // Opens the track-status choices under the tapped view.
                initPopWindowGenZong( v ) ;

                break;

            case R.id.marking_xiala_genzong:

                break;

            case R.id.marking_zhuangtai:
                // Opens the record-status choices under the tapped view.
                initPopWindow( v);
                break;

        }
    }

    /**
     * Builds a new focusable popup on each call, as wide as markingStute. The ColorDrawable(0)
     * background lets it be dismissed by touching outside, and the interceptor returns false so
     * touches are handled normally. Each option sets the label, shows one section, hides the
     * others and dismisses the popup.
     */
    private void initPopWindow(View view) {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_popup, null, false);
        TextView btn_xixi = (TextView) contentView.findViewById(R.id.btn_xixi);
        TextView btn_hehe = (TextView) contentView.findViewById(R.id.btn_hehe);
        TextView btn_yichengjiao = (TextView) contentView.findViewById(R.id.btn_yichengjiao);
        final PopupWindow popupWindow = new PopupWindow(contentView, markingStute.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.anim.anim_pop);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(view, 0, 0);

        btn_xixi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tracked: shows the tracked section with its save button and hides the lost and
                // deal-closed sections.
                markingStute.setText("\u5df2\u8ddf\u8e2a");
                markingqiehuan.setVisibility(View.VISIBLE);
                tv_save.setVisibility(View.VISIBLE);

                markingqiehuantwo.setVisibility(View.GONE);
                tv_savetwo.setVisibility(View.GONE);

                mMarkingqiehuanYichengjiao.setVisibility(View.GONE);

                popupWindow.dismiss();
            }
        });
        btn_hehe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Lost: shows the lost-reason section with its own save button and hides the rest.
                markingStute.setText("\u5df2\u6d41\u5931");
                markingqiehuan.setVisibility(View.GONE);
                tv_save.setVisibility(View.GONE);

                markingqiehuantwo.setVisibility(View.VISIBLE);
                tv_savetwo.setVisibility(View.VISIBLE);

                mMarkingqiehuanYichengjiao.setVisibility(View.GONE);

                popupWindow.dismiss();
            }
        });

        btn_yichengjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deal closed: shows its section and hides both save buttons, so neither save path
                // can be triggered while it is shown.
                markingStute.setText("\u5df2\u6210\u4ea4");
                markingqiehuan.setVisibility(View.GONE);
                tv_save.setVisibility(View.GONE);

                markingqiehuantwo.setVisibility(View.GONE);
                tv_savetwo.setVisibility(View.GONE);

                mMarkingqiehuanYichengjiao.setVisibility(View.VISIBLE);
                popupWindow.dismiss();

            }
        });
    }

    /**
     * Shows the drop-down for choosing the track status
     */
    private void initPopWindowGenZong(View view) {

        // Same popup setup as initPopWindow, sized to mMarkingGenzongzhuangtai; each option sets
        // the label and track_status, which trackedSave sends.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.trackstatus_item_popup, null, false);
        TextView btn_xixi = (TextView) contentView.findViewById( R.id.btn_xixi);
        TextView btn_hehe = (TextView) contentView.findViewById(R.id.btn_hehe);
        TextView btn_jiafang = (TextView) contentView.findViewById(R.id.btn_jiafang);
        TextView btn_haha = (TextView) contentView.findViewById(R.id.btn_haha);
        final PopupWindow popupWindow = new PopupWindow(contentView, mMarkingGenzongzhuangtai.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.anim.anim_pop);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0) );
        popupWindow.showAsDropDown(view, 0, 0);

        btn_xixi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMarkingGenzongzhuangtai.setText("\u8bbe\u8ba1");
                // Codes match the field's comment: 1 design, 2 measuring, 3 home visit, 0 other.
                track_status = "1";
                popupWindow.dismiss();
            }
        });
        btn_hehe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMarkingGenzongzhuangtai.setText("\u91cf\u623f");
                track_status = "2";
                popupWindow.dismiss();
            }
        });
        btn_jiafang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMarkingGenzongzhuangtai.setText("\u5bb6\u8bbf");
                track_status = "3";
                popupWindow.dismiss();
            }
        });
        btn_haha.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMarkingGenzongzhuangtai.setText("\u5176\u4ed6");
                track_status = "0";
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Saves the "tracked" status
     */
    private void trackedSave() {
        // Only an exactly empty tracking result is rejected with a toast; whitespace-only text
        // passes, because the check compares with "".
        String trackResult = marking_yigenzong_jg.getText().toString();

        if (trackResult.equals("")) {
            ToastUtils.showToast(mContext, "\u8bf7\u586b\u5199\u8ddf\u8e2a\u7ed3\u679c");
            return;
        }

        // The lost-reason field is sent with the tracked save as well, with whatever text it
        // currently holds.
        String lostReason = marking_yiliushi_jg.getText().toString();
        // Joins the date text and the time text with a single space; with the defaults this is
        // tomorrow's date followed by " 12:00".
        String reserveTime = marking_yuyueriqi.getText().toString() + " " + marking_yuyueshijian.getText().toString();

        // Hides the soft keyboard before the loading dialog appears.
        SystemUtils.closeSoftInput(mContext);
        // Status value 1: tracked
        requesupdatetime(recordId, userId, "1", reserveTime, lostReason, trackResult, result, track_status, "", "");
    }

    /**
     * Saves the "lost" status
     */
    private void lostSave() {
        // Only the lost reason is required; the request below sends "" for appointment time,
        // tracking result, images and track status.
        String lostReason = marking_yiliushi_jg.getText().toString();
        if (lostReason.equals("")) {
            ToastUtils.showToast(mContext, "\u8bf7\u586b\u5199\u6d41\u5931\u539f\u56e0");
            return;
        }
        // Status value 2: lost, sending the lost reason to the server
        requesupdatetime(recordId, userId, "2", "", lostReason, "", "", "", "", "");
    }


    /**
     * Sends the status update to the server; deleteFlage is not sent
     */
    private void requesupdatetime(String recId, String uId, String upStatus, String resTime, String lstReason,
                                  String traResult, String upPhoto,String trackStatusCode, String deleteFlage,  String leadStatusCode) {

        // When offline, a toast is shown and neither the dialog nor the request is started.
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToast(mContext, "\u8bf7\u8fde\u63a5\u7f51\u7edc");
            return;
        }

        mProgressDialog = new LoadingDialog(mContext);
        // The dialog cannot be closed by touching outside, so it stays up until a callback
        // dismisses it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        // leadStatusCode is passed right after trackStatusCode; both current callers pass "" for
        // it.
        RequestCenter.requesupdatetimeData(recId, uId, upStatus, resTime, lstReason, traResult, upPhoto,trackStatusCode ,leadStatusCode ,
                new DisposeDataListener() {
                    @Override
                    public void onFailure(Object reasonObj) {
                        // Failure closes the dialog and shows the generic network error; the
                        // activity stays open so the user can retry.
                        mProgressDialog.dismiss();
                        ToastUtils.showToast(mContext, R.string.httpException);
                    }

                    @Override
                    public void onSuccess(Object successObj) {
                        mProgressDialog.dismiss();
                        L.e(successObj.toString());
                        // The cast assumes RequestCenter delivers an updatetime object for this
                        // request.
                        updatetime data = (updatetime) successObj;
                        if (data.getResult() != null) {
                            // A success value of 0 means the server accepted the update: the
                            // activity sets result code 7 with an empty intent and finishes. Any
                            // other value shows the server's message; a missing result shows the
                            // generic error.
                            if (data.getResult().getSuccess() == 0) {
                                Intent intent = new Intent();
                                setResult(7, intent);
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, data.getResult().getMsg());
                            }
                        } else {
                            ToastUtils.showToast(mContext, R.string.httpException);
                        }
                    }
                });
    }

    /**
     * Callback that the DateUtils pickers use to return the chosen date or time text to this
     * activity.
     */
    public interface  SelectSuccess {
        void onsuccess (String value) ;
    }
}
