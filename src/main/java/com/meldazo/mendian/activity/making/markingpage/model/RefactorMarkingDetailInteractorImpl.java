/*
 * Runs the network calls for the two marking-detail screens and hands parsed results back through
 * callback interfaces. Each method sends one request, or a chain of them, and passes result data
 * to its callback only when result.success is 0. Most other outcomes end in a toast on the stored
 * context. Four of the five methods first check connectivity, but that check only shows a toast
 * and the request is still sent. getLabelIssues chains two requests: the question request starts
 * only after the customer-type request succeeds, and the question list gets per-option checkmarks
 * before it is delivered.
 */
package com.meldazo.mendian.activity.making.markingpage.model;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.UpdateHeadImgBean;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetail;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetailModify;
import com.meldazo.mendian.activity.making.markingpage.contract.RefactorMarkingDetailInteractor;
import com.meldazo.mendian.module.marking.getCameraInfo;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.util.L;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class RefactorMarkingDetailInteractorImpl implements RefactorMarkingDetailInteractor {
    /**
     * Each constructor stores a screen object here as the Context. Every toast and connectivity
     * check in this class uses it.
     */
    private Context mContext;

    public RefactorMarkingDetailInteractorImpl(RefactorMarkingDetail mContext) {
        this.mContext = mContext;
    }

    public RefactorMarkingDetailInteractorImpl(RefactorMarkingDetailModify mContext) {
        this.mContext = mContext;
    }

    /**
     * 查询客户信息是否可以打宝贝
     */
    @Override
    public void GetBaobeiInfo(String user_id, String shop_id, String visitor_id, String type, final FinishedListener finishedListener) {
        // Nothing is reported unless the result is non-null and success is 0. Failures and other
        // codes are silent, and the callback is never called for them.
        RequestCenter.GetUserBaseMsg(user_id, shop_id, visitor_id, type, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                yonghujibenxinxi beanBeibeiInfo = (yonghujibenxinxi) responseObj;
                Logger.json(JsonUtils.toJson(beanBeibeiInfo));
                if (beanBeibeiInfo.getResult() != null) {
                    if (beanBeibeiInfo.getResult().getSuccess() == 0) {
                        String baobei = beanBeibeiInfo.getResult().getData().getBaobei();
                        L.e("baobei==" + baobei);
                        finishedListener.shifoukebaobei(baobei);
                    }
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
            }
        });
    }

    /**
     * 描述：查询摄像头参数
     */
    @Override
    public void GetCameraInfo(String user_id, final CameraInfoCallback cameraInfoCallback) {

        // This check only warns the user; it does not stop the request below.
        if (!NetUtils.isConnected(mContext))
            ToastUtils.showToast(mContext, "请连接网络");

        RequestCenter.GetCamera(user_id, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.e("请求摄像头参数", JsonUtils.toJson(responseObj));
                getCameraInfo cameraInfo = (getCameraInfo) responseObj;
                // A non-zero success code with a non-null result neither toasts nor calls back.
                // Only a null result shows the data-exception toast.
                if (cameraInfo.getResult() != null) {
                    if (cameraInfo.getResult().getSuccess() == 0) {
                        List<getCameraInfo.ResultBean.DataBean> data = cameraInfo.getResult().getData();
                        cameraInfoCallback.CameraInfo(data);
                    }
                } else {
                    ToastUtils.showToast(mContext, R.string.data_exception);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
            }
        });
    }

    /**
     * 描述：指定客户Id获取正确当前Id接口
     */
    @Override
    public void GetTrueVisitorData(String shop_id, String user_id, final GetTrueVisitorDataCallback getTrueVisitorDataCallback) {
        if (!NetUtils.isConnected(mContext))
            ToastUtils.showToast(mContext, "请连接网络");
        RequestCenter.gettrueVisitor(shop_id, user_id, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Log.e("xm修改visitor_id后，正确的访客id", JsonUtils.toJson(responseObj));
                UpdateHeadImgBean responseCustomerInfo = (UpdateHeadImgBean) responseObj;
                // On success the corrected visitor data goes to the callback. Otherwise the
                // server's own message is shown as a toast.
                if (null != responseCustomerInfo && responseCustomerInfo.getResult().getSuccess() == 0) {

                    List<UpdateHeadImgBean.ResultBean.DataBean> data = responseCustomerInfo.getResult().getData();
                    getTrueVisitorDataCallback.GetTrueVisitor(data);
                } else {
                    ToastUtils.showToast(mContext, responseCustomerInfo.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(mContext, "数据异常");
            }
        });
    }

    /**
     * 描述：打标页面-匹配客户标签接口
     */
    @Override
    public void getLabelIssues(String report_id, String class_id ,String student_oid, String age, String grade, String user_id, final LabelIssuesCallback labelIssuesCallback) {
        if (!NetUtils.isConnected(mContext))
            ToastUtils.showToast(mContext, "请连接网络");

        // The uuid comes from the stored user profile, not from the caller.
        String uuid = ProfileSpUtils.getInstance().getUserProfie().getUuid();

        NetApi netApi = new NetApi();
        // The first request uses only uuid, age and user_id. report_id, class_id, student_oid and
        // grade are held for the chained question request.
        netApi.customerType( uuid, age, user_id).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(mContext, "请求失败");
            }

            @Override
            public void onNext(Response response) {
                // The body is cast to String and parsed into CustomerTypeBean.
                CustomerTypeBean customerTypeBean = JsonUtils.fromJson((String) response.body(), CustomerTypeBean.class);
                CustomerTypeBean.ResultBean result = customerTypeBean.getResult();
                // The question request starts only inside this success branch. So customerType
                // always fires before LabelIssues, and LabelIssues never fires when the type
                // request fails or returns a non-zero code.
                if (result.getSuccess() == 0) {
                    List<CustomerTypeBean.ResultBean.DataBean> data = result.getData();
                    labelIssuesCallback.customerType(data);
                    RequestCenter.getMarkQuestions(report_id, class_id, student_oid, age, grade, new DisposeDataListener() {
                        @Override
                        public void onFailure(Object reasonObj) {
                            ToastUtils.showToast(mContext, "数据异常");
                        }
                        @Override
                        public void onSuccess(Object responseObj) {
                            markquestions markquestionsData = (markquestions) responseObj;
                            List<markquestions.ResultBean.DataBean> datalabel = markquestionsData.getResult().getData();

                            // For questions whose addstyle is "2" or "5", this builds a checkmark
                            // list parallel to the options: "1" where the option id equals the
                            // recorded answer and "0" elsewhere. For example, ids ["a","b","c"]
                            // with answer "b" give ["0","1","0"]. The loop runs over marknamesec's
                            // size, so markidsec needs at least that many entries. Questions with
                            // other addstyles keep their checkmark as it came back.
                            for (int i = 0; i < datalabel.size(); i++) {
                                markquestions.ResultBean.DataBean dataBean = datalabel.get(i);
                                String addstyle = dataBean.getAddstyle();
                                if (addstyle.equals("2") || addstyle.equals("5")) {
                                    String answer = datalabel.get(i).getAnswer();//  客户标签记录结果
                                    List<String> markidsec = datalabel.get(i).getMarkidsec();//查看标签id
                                    List<String> checkmarklist = new ArrayList<>();
                                    // 与答案相同的选项标记为选中
                                    for (int j = 0; j < datalabel.get(i).getMarknamesec().size(); j++) {

                                        if (answer.equals(markidsec.get(j))) {
                                            checkmarklist.add("1");
                                        } else {
                                            checkmarklist.add("0");
                                        }
                                    }
                                    dataBean.setCheckmark(checkmarklist);
                                }
                            }
                            // The whole list is delivered, both the questions given checkmarks
                            // here and those left as received.
                            labelIssuesCallback.LabelIssues(datalabel);
                        }
                    });
                }
            }
        });
    }

    /**
     * 描述：更新头像接口
     */
    @Override
    public void uploadUserAvatar(String visitor_id, String uAvatar,final uploadUserAvatarCallback uploadUserAvatarCallback) {
        if (!NetUtils.isConnected(mContext))
            ToastUtils.showToast(mContext, "请连接网络");

        // A parsed response leads to exactly one of the two callbacks: MakeUpUploadAvatarBack with
        // the data when success is 0, else a message toast followed by MakeUpUploadAvatarBacktwo.
        // A request failure shows only a toast and calls neither.
        RequestCenter.updateHeadImg(visitor_id, uAvatar, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(mContext, "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) {
                // The response is serialised back to JSON only for the two log calls. The cast
                // below uses the original object.
                String json = JsonUtils.toJson(responseObj);
                Log.e("打标页面-1.2.7版本补打上传头像", json);
                Logger.json(json);
                UpdateHeadImgBean updateHeadImgBean = (UpdateHeadImgBean) responseObj;
                if (null != updateHeadImgBean && updateHeadImgBean.getResult().getSuccess() == 0) {
                    List<UpdateHeadImgBean.ResultBean.DataBean> data = updateHeadImgBean.getResult().getData();
                    uploadUserAvatarCallback.MakeUpUploadAvatarBack(data);
                } else {
                    ToastUtils.showToast(mContext, updateHeadImgBean.getResult().getMsg());
                    uploadUserAvatarCallback.MakeUpUploadAvatarBacktwo();
                }
            }
        });
    }

}
