/*
 * Drives a customer-marking detail screen, mediating between its view and an interactor. Picker
 * methods open a popup or date dialog and write the user's choice into both a TextView and the
 * Markquestionsone form. Request methods pass their arguments to the interactor with this
 * presenter as the callback, and each callback forwards results to the view only while it is
 * non-null. Submission checks the phone number, checks the network, turns the answer beans into
 * JSON, posts them through RequestCenter, and then either closes the screen or shows a reward.
 * onDestroy clears the view reference, so late callbacks are dropped.
 */
package com.meldazo.mendian.activity.making.markingpage.presenter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.PhonenNumUtil;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.Markquestionsone;
import com.meldazo.mendian.activity.making.bean.UpdateHeadImgBean;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetail;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetailModify;
import com.meldazo.mendian.activity.making.markingpage.contract.RefactorMarkingDetailInteractor;
import com.meldazo.mendian.activity.making.markingpage.contract.RefactorMarkingDetailPresenter;
import com.meldazo.mendian.activity.making.markingpage.contract.RefactorMarkingDetailView;
import com.meldazo.mendian.activity.making.markingpage.model.CustomerTypeBean;
import com.meldazo.mendian.module.jindian.RefreshHomePage;
import com.meldazo.mendian.module.jindian.RobCus;
import com.meldazo.mendian.module.jindian.WxuSerinfo;
import com.meldazo.mendian.module.marking.CommitTagEntity;
import com.meldazo.mendian.module.marking.getCameraInfo;
import com.meldazo.mendian.module.marking.questionsubmission;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.L;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.StringUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RefactorMarkingDetailPresenterImpl implements RefactorMarkingDetailPresenter, RefactorMarkingDetailInteractor.GetTrueVisitorDataCallback,
        RefactorMarkingDetailInteractor.uploadUserAvatarCallback, RefactorMarkingDetailInteractor.LabelIssuesCallback, RefactorMarkingDetailInteractor.CameraInfoCallback, RefactorMarkingDetailInteractor.FinishedListener {
    /**
     * Set to null by onDestroy; the interactor callback methods check it before forwarding, so
     * results that arrive after the screen is destroyed are ignored.
     */
    private RefactorMarkingDetailView refactorMarkingDetailView;
    private RefactorMarkingDetailInteractor refactorMarkingDetailInteractor;
    /**
     * Kept in a field so the item-click and dismiss listeners, which are created before the popup
     * exists, can close it; each GainCustomerGender call replaces it.
     */
    private PopupWindow mSexPw;
    private static final String TAG = "RefactorMarkingDetail——";

    public RefactorMarkingDetailPresenterImpl(RefactorMarkingDetailView refactorMarkingDetailView, RefactorMarkingDetailInteractor refactorMarkingDetailInteractor) {
        this.refactorMarkingDetailView = refactorMarkingDetailView;
        this.refactorMarkingDetailInteractor = refactorMarkingDetailInteractor;
    }

    /**
     * 设置选择客户性别布局
     */
    @Override
    public void GainCustomerGender(final TextView text, LinearLayout linearLayout, final ImageView imageclosed, final Markquestionsone markquestionsone) {
        // Built fresh on every call and used as the whole content of the popup.
        ListView listview = new ListView(refactorMarkingDetailView.getContext());
        final List<String> sexes = new ArrayList<>();
        sexes.add("男");
        sexes.add("女");
        // Each row is inflated from sex_select_view, and the rows follow the order of the sexes
        // list.
        ArrayAdapter<String> murls = new ArrayAdapter<String>(refactorMarkingDetailView.getContext(), R.layout.sex_select_view, sexes);
        listview.setAdapter(murls);
        // 选择设置
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the same list the adapter shows: "男" stores sex
                // "1", and any other entry stores "2", so tapping row 1 gives "2".
                String result = sexes.get(position);
                text.setText(result);
                if (result.equals("男")) {
                    markquestionsone.setSex("1");
                } else {
                    markquestionsone.setSex("2");
                }
                // Dismissing here also runs the OnDismissListener, which resets the arrow icon.
                mSexPw.dismiss();
            }
        });
        // The popup width copies the anchor's measured width, so the anchor must already be laid
        // out; before layout getWidth() returns 0. The last argument makes the popup focusable.
        mSexPw = new PopupWindow(listview, linearLayout.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(refactorMarkingDetailView.getContext(), R.drawable.bg_marking);
        mSexPw.setBackgroundDrawable(drawable);
        mSexPw.setFocusable(true);
        // Together with the background drawable, this lets a tap outside the popup close it.
        mSexPw.setOutsideTouchable(true);
        mSexPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every way of closing, whether by row selection or by an outside tap, so
                // the anchor icon always returns to the open state.
                imageclosed.setBackgroundResource(R.mipmap.marking_open);
                mSexPw.dismiss();
            }
        });
        // Only shows if not already visible, placed 10 px below the anchor, and switches the icon
        // to the closed state while open.
        if (mSexPw != null && !mSexPw.isShowing()) {
            mSexPw.showAsDropDown(linearLayout, 0, 10);
            imageclosed.setBackgroundResource(R.mipmap.marking_close);
        }
    }

    /**
     * 获取客户生日
     */
    @Override
    public void GetCustomerBirthday(final TextView text, final Markquestionsone markquestionsone) {
        DateUtils.getselectBirthday(refactorMarkingDetailView.getContext(), new SelectSuccess() {
            @Override
            public void onsuccess(String result) {
                // Only the text before the first space is kept, for both the label and the stored
                // birthday; for a result such as "1990-05-01 00:00" both get "1990-05-01", and a
                // result without a space is kept whole.
                text.setText(result.split(" ")[0]);
                markquestionsone.setBirthday(result.split(" ")[0]);
            }
        });
    }

    /**
     * 获取预约时间
     */
    @Override
    public void GetAppointmentTime(final TextView text, final Markquestionsone markquestionsone) {
        // The dialog is seeded with getPlantimetwo(), but the picked value goes to setPlantime()
        // and is stored in full, time included.
        DateUtils.getselecttimedetailtwo(refactorMarkingDetailView.getContext(), markquestionsone.getPlantimetwo(), new SelectSuccess() {
            @Override
            public void onsuccess(String result) {
                text.setText(result);
                markquestionsone.setPlantime(result);
            }
        });
    }

    @Override
    public void GetTrueVisitorData(String keyStr, String docid) {
        // The interactor reports back through this presenter's callback methods, which forward to
        // the view.
        refactorMarkingDetailInteractor.GetTrueVisitorData(keyStr, docid, this);
    }

    @Override
    public void MakeUpUploadAvatarBack(List<UpdateHeadImgBean.ResultBean.DataBean> dataBeans) {
        // Null once onDestroy has run, so a late upload result is simply dropped.
        if (refactorMarkingDetailView != null) {
            refactorMarkingDetailView.MakeUpUploadAvatarBack(dataBeans);
        }
    }

    @Override
    public void MakeUpUploadAvatarBacktwo() {
        if (refactorMarkingDetailView != null) {
            refactorMarkingDetailView.MakeUpUploadAvatarBacktwo();
        }
    }


    @Override
    public void GetTrueVisitor(List<UpdateHeadImgBean.ResultBean.DataBean> dataBeans) {
        if (refactorMarkingDetailView != null) {
            refactorMarkingDetailView.GetTrueVisitor(dataBeans);
        }
    }

    @Override
    public void GetBaobeiInfo(String keyStr, String docid, String customer_id, String customer_name) {
        // The presenter passes itself as the listener; shifoukebaobei forwards the resulting flag
        // to the view unchanged.
        refactorMarkingDetailInteractor.GetBaobeiInfo(keyStr, docid, customer_id, customer_name, this);
    }

    @Override
    public void shifoukebaobei(String flag) {
        if (refactorMarkingDetailView != null) {
            refactorMarkingDetailView.dedaobaobeixinxi(flag);
        }
    }

    /**
     * 标签问题数据
     */
    @Override
    public void getLabelIssues(String keyStr, String optype, String username, String mobile, String pcode, String chid) {
        // All six request parameters pass through unchanged; answers come back via LabelIssues and
        // customerType.
        refactorMarkingDetailInteractor.getLabelIssues(keyStr, optype, username, mobile, pcode, chid, this);
    }

    @Override
    public void LabelIssues(List<markquestions.ResultBean.DataBean> dataBeanList) {
        if (refactorMarkingDetailView != null) {
            refactorMarkingDetailView.getLabelIssues(dataBeanList);
        }
    }

    @Override
    public void customerType(List<CustomerTypeBean.ResultBean.DataBean> dataBeans) {
        if (refactorMarkingDetailView != null) {
            refactorMarkingDetailView.customerType(dataBeans);
        }
    }

    /**
     * 上传头像
     */
    @Override
    public void uploadUserAvatar(String file, String userid) {
        // The result comes back through MakeUpUploadAvatarBack or MakeUpUploadAvatarBacktwo.
        refactorMarkingDetailInteractor.uploadUserAvatar(file, userid, this);
    }

    @Override
    public void CameraInfo(List<getCameraInfo.ResultBean.DataBean> dataBeans) {
        if (refactorMarkingDetailView != null) {
            refactorMarkingDetailView.allCameraInfo(dataBeans);
        }
    }

    /**
     * 获取店铺摄像头数据
     */
    @Override
    public void GetCameraInfo(String docuid) {
        // The camera list returns through CameraInfo, which hands it to the view's allCameraInfo.
        refactorMarkingDetailInteractor.GetCameraInfo(docuid, this);
    }

    /**
     * The phone number is only validated when non-empty: an empty phone goes straight to
     * submission, while a non-empty invalid one shows a toast and stops. Both other paths call
     * getDataCommitTag.
     */
    @Override
    public void SubmitData(Markquestionsone markquestionsone, List<markquestions.ResultBean.DataBean> dataBeans, String Flag, String record_id) {
        L.e("打标页面-提交第一部分的数据" + markquestionsone.toString());
        L.e("打标页面-提交第二部分的数据" + dataBeans.toString());
        String phoneNum = markquestionsone.getPhone();
        if (!StringUtils.isEmpty(phoneNum)) {
            if (!PhonenNumUtil.isMobile(phoneNum)) {
                //电话号码不正确
                ToastUtils.showToast(refactorMarkingDetailView.getContext(), "请输入正确的电话号码");
                return;
            }
            getDataCommitTag(markquestionsone, dataBeans, Flag, record_id);
            return;
        }
        getDataCommitTag(markquestionsone, dataBeans, Flag, record_id);
    }

    /**
     * Builds the second part of the request. It also mutates markquestionsone, stamping record_id
     * and the stored uid on it, and it returns one pretty-printed JSON array entry per answer
     * bean, in list order. An empty Flag only shows a toast; building continues.
     */
    private String getStringcontent(Markquestionsone markquestionsone, List<markquestions.ResultBean.DataBean> dataBeans, String Flag, String record_id) {
        // Read from shared preferences with "" as the default, so a missing uid is sent as an
        // empty string.
        String uid = (String) SPUtils.getSp(refactorMarkingDetailView.getContext(), FHConfig.KEY_USER_UID, "");
        if (TextUtils.isEmpty(Flag)) {
            ToastUtils.showToast(refactorMarkingDetailView.getContext(), R.string.user_type);
        }

        // These setters run while the request arguments are being evaluated, before RequestCenter
        // receives markquestionsone, so the request sees the stamped values.
        markquestionsone.setRecord_id(record_id);
        markquestionsone.setUid(uid);

        //第二部分提交的数据
        List<questionsubmission> mlist = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            String addstyle = dataBeans.get(i).getAddstyle();
            questionsubmission question = new questionsubmission();
            mlist.add(question);
            question.setMarkid(dataBeans.get(i).getMarkid());
            // For addstyle "5", detailid joins the markidsec entries whose checkmark is "1". With
            // checkmark ["1","0","1"] and markidsec ["a","b","c"] the result is "a,c". The loop
            // follows checkmark's size, so markidsec must be at least as long. Every other
            // addstyle uses getAnswer().
            if (!addstyle.equals("5")) {
                question.setDetailid(dataBeans.get(i).getAnswer());
            } else {
                List<String> logcheckmark = dataBeans.get(i).getCheckmark();
                List<String> logmarkidsec = dataBeans.get(i).getMarkidsec();
                StringBuilder check = new StringBuilder();
                for (int j = 0; j < logcheckmark.size(); j++) {
                    if (logcheckmark.get(j).equals("1")) {
                        check.append(logmarkidsec.get(j) + ",");
                    }
                }
                // Drops the trailing comma left by the join; no checked item gives "".
                if (check.length() > 0) {
                    question.setDetailid(check.substring(0, check.length() - 1).toString());
                } else {
                    question.setDetailid("");
                }
            }
            question.setMarktype(dataBeans.get(i).getAddstyle());
            question.setMarkname(dataBeans.get(i).getMarkname());
            // marknamesec comes from getAnswer() for addstyle "1", "3", "4" and "6", and from
            // getAnswer_sec() for "2". Any other value, including "5", joins the checked
            // marknamesec entries the same way detailid is joined above, so "5" sends ids in
            // detailid and names in marknamesec.
            if (!addstyle.equals("1") && !addstyle.equals("3") && !addstyle.equals("4")) {
                if (addstyle.equals("2")) {
                    question.setMarknamesec(dataBeans.get(i).getAnswer_sec());
                } else if (addstyle.equals("6")) {

                    question.setMarknamesec(dataBeans.get(i).getAnswer());
                } else {
                    List<String> marknamesec = dataBeans.get(i).getMarknamesec();
                    List<String> checkmark = dataBeans.get(i).getCheckmark();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < checkmark.size(); j++) {
                        if (checkmark.get(j).equals("1")) {
                            stringBuilder.append(marknamesec.get(j) + ",");
                        }
                    }
                    if (stringBuilder.length() > 0) {
                        question.setMarknamesec(stringBuilder.substring(0, stringBuilder.length() - 1).toString());
                    } else {
                        question.setMarknamesec("");
                    }
                }
            } else {
                question.setMarknamesec(dataBeans.get(i).getAnswer());
            }
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        String json = gson.toJson(mlist);
        L.e("打标页面-提交第二部分的数据转为json" + json);
        return json;
    }

    /**
     * Same phone check as SubmitData, but it continues to getDataCommitTagtwo, which finishes the
     * modify screen instead.
     */
    @Override
    public void SubmitDatatwo(Markquestionsone markquestionsone, List<markquestions.ResultBean.DataBean> dataBeans, String Flag, String record_id) {
        L.e("打标页面-提交第一部分的数据" + markquestionsone.toString());
        L.e("打标页面-提交第二部分的数据" + dataBeans.toString());
        String phoneNum = markquestionsone.getPhone();
        if (!StringUtils.isEmpty(phoneNum)) {
            if (!PhonenNumUtil.isMobile(phoneNum)) {
                //电话号码不正确
                ToastUtils.showToast(refactorMarkingDetailView.getContext(), "请输入正确的电话号码");
                return;
            }
            getDataCommitTagtwo(markquestionsone, dataBeans, Flag, record_id);
            return;
        }
        getDataCommitTagtwo(markquestionsone, dataBeans, Flag, record_id);
    }

    @Override
    public void onDestroy() {
        // After this, every interactor callback checks the null reference and drops its result.
        refactorMarkingDetailView = null;
    }

    /**
     * Requires a connection before showing progress, so an offline attempt leaves no spinner. Both
     * the success and failure handlers hide the progress again.
     */
    public void getDataCommitTag(final Markquestionsone markquestionsone, final List<markquestions.ResultBean.DataBean> dataBeans, final String Flag, final String record_id) {
        if (!NetUtils.isConnected(refactorMarkingDetailView.getContext())) {
            ToastUtils.showToast(refactorMarkingDetailView.getContext(), "请连接网络");
            return;
        }
        refactorMarkingDetailView.showProgress();
        // getStringcontent is evaluated here, on the calling thread, before the request is sent.
        RequestCenter.getCommitTagDatatwo(markquestionsone, getStringcontent(markquestionsone, dataBeans, Flag, record_id), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                final CommitTagEntity commitTagEntity = (CommitTagEntity) responseObj;
                if (commitTagEntity.getResult() != null) {
                    // Only a result with success 0 triggers the cache clearing, navigation and
                    // events; the server message is toasted for any non-null result.
                    if (commitTagEntity.getResult().getSuccess() == 0) {

                        // For Flag "3" or "2", the detail screen's clearCache runnable runs on a
                        // new background thread, without waiting for it.
                        if (Flag.equals("3")||Flag.equals("2")){
                            Log.d(TAG, "进入添加黑名单 : ");
                            new Thread(new RefactorMarkingDetail.clearCache()).start();
                        }

                        // The data value is string-concatenated, so it is compared as text: "0.0"
                        // or "0" goes to backset. A value such as "5.0" shows
                        // RedEnvelopeReward("5.0") only when Flag is "1"; otherwise it also goes
                        // to backset.
                        String s = commitTagEntity.getResult().getData() + "";
                        //判断是否有红包，有红包就弹出红包对话框
                        if (s.equals("") || s.equals("0.0") || s.equals("0")) {
                            Log.d(TAG, "提交标签成功 : ");
                            backset();
                        } else if (Flag.equals("1")) {
                            refactorMarkingDetailView.RedEnvelopeReward(s);
                        } else {
                            backset();
                        }

                        // Runs after finish() has been requested, since finish does not stop this
                        // method. When getIsUpAvatar() is "4", a RobCus carrying the customer id
                        // and "mark_success" is posted.
                        if (markquestionsone.getIsUpAvatar().equals("4")) {
                            RobCus robCus = new RobCus();
                            robCus.setCustomer_id(markquestionsone.getCustomer_id());
                            robCus.setInfo("mark_success");
                            EventBus.getDefault().post(robCus);
                        }
                    }
                    ToastUtils.showToast(refactorMarkingDetailView.getContext(), commitTagEntity.getResult().getMsg());
                }
                // Reached for both null and non-null results, so the spinner always clears on a
                // delivered response.
                refactorMarkingDetailView.hideProgress();
            }

            /**
             * 返回页面，和刷新消息
             */
            private void backset() {
                // Posts a WxuSerinfo with hongbao "1" for subscribers, then finishes the
                // RefactorMarkingDetail activity obtained from the view.
                WxuSerinfo wxuSerinfo = new WxuSerinfo();
                wxuSerinfo.setHongbao("1");
                EventBus.getDefault().post(wxuSerinfo);
                refactorMarkingDetailView.getRefactorMarkingDetail().finish();
            }

            @Override
            public void onFailure(Object reasonObj) {
                refactorMarkingDetailView.hideProgress();
                ToastUtils.showToast(refactorMarkingDetailView.getContext(), R.string.data_exception);
            }
        });
    }

    /**
     * Differs from getDataCommitTag in four ways: it marks KEY_IS_REFRESH, clears the modify
     * screen's cache, posts RefreshHomePage rather than WxuSerinfo, and finishes
     * RefactorMarkingDetailModify. It posts no RobCus event.
     */
    public void getDataCommitTagtwo(final Markquestionsone markquestionsone, final List<markquestions.ResultBean.DataBean> dataBeans, final String Flag, final String record_id) {
        if (!NetUtils.isConnected(refactorMarkingDetailView.getContext())) {
            ToastUtils.showToast(refactorMarkingDetailView.getContext(), "请连接网络");
            return;
        }
        refactorMarkingDetailView.showProgress();
        RequestCenter.getCommitTagDatatwo(markquestionsone, getStringcontent(markquestionsone, dataBeans, Flag, record_id), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Written before the response is inspected, so even a rejected result flags the
                // refresh.
                SPUtils.setSP(refactorMarkingDetailView.getContext(), FHConfig.KEY_IS_REFRESH, "true");
                final CommitTagEntity commitTagEntity = (CommitTagEntity) responseObj;
                if (commitTagEntity.getResult() != null) {
                    if (commitTagEntity.getResult().getSuccess() == 0) {

                        if (Flag.equals("3")||Flag.equals("2")){
                            new Thread(new RefactorMarkingDetailModify.clearCache()).start();
                        }

                        String s = commitTagEntity.getResult().getData() + "";
                        //判断是否有红包，有红包就弹出红包对话框
                        if (s.equals("") || s.equals("0.0") || s.equals("0")) {
                            sendmessage();
                            refactorMarkingDetailView.getRefactorMarkingDetailModify().finish();
                        } else if (Flag.equals("1")) {
                            refactorMarkingDetailView.RedEnvelopeReward(s);
                        } else {
                            sendmessage();
                            refactorMarkingDetailView.getRefactorMarkingDetailModify().finish();
                        }

                    }
                }
                // The message toast sits outside the success check, so it shows for rejected
                // results too.
                if (commitTagEntity.getResult() != null) {
                    ToastUtils.showToast(refactorMarkingDetailView.getContext(), commitTagEntity.getResult().getMsg());
                }
                refactorMarkingDetailView.hideProgress();
            }

            @Override
            public void onFailure(Object reasonObj) {
                refactorMarkingDetailView.hideProgress();
                ToastUtils.showToast(refactorMarkingDetailView.getContext(), R.string.data_exception);
            }
        });
    }

    /**
     * Posts a RefreshHomePage event with refresh "1" on the default EventBus for any registered
     * subscriber.
     */
    private void sendmessage() {
        RefreshHomePage refreshHomePage = new RefreshHomePage();
        refreshHomePage.setRefresh("1");
        EventBus.getDefault().post(refreshHomePage);
    }

    /**
     * Callback for the DateUtils pickers; the result string is the selected value as the picker
     * formats it.
     */
    public interface SelectSuccess {
        void onsuccess(String result);
    }

    /**
     * Opens the library's image-only gallery in single-select mode with cropping and compression
     * on. It pre-marks the items in selectList, and the chosen image comes back to the view
     * activity's onActivityResult with requestCode.
     */
    public void selectpic(int requestCode, List<LocalMedia> selectList) {
        PictureSelector.create(refactorMarkingDetailView.getActivity())
                .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .compress(true)// 是否压缩
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .enableCrop(true)// 是否裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMode(1)// 单选
                .forResult(requestCode);//结果回调onActivityResult code
    }

}
