/*
 * Lets the user bind a camera to a store. The store id comes once from the launching intent's
 * "user_store" extra, and the commit button sends the typed camera id and name with it to
 * RequestCenter.BindCamera. onCreate binds the views, shows the back icon and title, and then
 * attaches the click handler, so the fields exist before any tap reads them. Every reply and every
 * failure ends as a toast, and the screen stays open either way.
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.BindCameraBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

public class BindCameraActivity extends BaseActivity {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mEtCameraId;
    private TextView mEtCarmeraName;
    private Button mBtnCommit;
    /**
     * Read once in onCreate and passed to the request exactly as received; getStringExtra gives
     * null when the extra is absent.
     */
    String storeId;
    /**
     * cameraId and cameraName are set only just before a request, and only when the matching field
     * is non-empty.
     */
    String cameraId;
    String cameraName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_camera);

        storeId = getIntent().getStringExtra("user_store");
        initViwe();
        initData();

        event();
    }

    private void event() {

        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are checked in order, and the first empty one stops the submit with
                // its own prompt, so no request goes out without both values. TextUtils.isEmpty
                // checks only length, so whitespace alone passes.
                if (!TextUtils.isEmpty(mEtCameraId.getText())) {
                    cameraId=mEtCameraId.getText().toString();
                }else{
                    ToastUtils.showToast(BindCameraActivity.this, R.string.input_camera_id);
                    return;
                }
                if (!TextUtils.isEmpty(mEtCarmeraName.getText())) {
                    cameraName=mEtCarmeraName.getText().toString();
                }else{
                    ToastUtils.showToast(BindCameraActivity.this, R.string.input_camera_name);
                    return;
                }

                RequestCenter.BindCamera(cameraId, cameraName, storeId, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        // The listener's object is cast to BindCameraBean, and only the first
                        // entry of the result list is read.
                        BindCameraBean bindCameraBean = (BindCameraBean) responseObj;
                        Log.e("请求成功登陆", JsonUtils.toJson(bindCameraBean));
                        if (bindCameraBean.getResult() != null) {
                            // The success code picks the message: 0 shows the server's own text,
                            // and -1, 1, 2 and -3 each show a fixed string resource. For example,
                            // a code of 2 shows store_binded_camera_id. Any other code shows
                            // nothing.
                            if (bindCameraBean.getResult().get(0).getSuccess()==0) {
                                ToastUtils.showToast(BindCameraActivity.this, bindCameraBean.getResult().get(0).getMsg());
                            } else if (bindCameraBean.getResult().get(0).getSuccess()==-1) {
                                ToastUtils.showToast(BindCameraActivity.this, R.string.bind_error);
                            } else if(bindCameraBean.getResult().get(0).getSuccess()==1){
                                ToastUtils.showToast(BindCameraActivity.this, R.string.not_appoint_camera_id);
                            } else if(bindCameraBean.getResult().get(0).getSuccess()==2){
                                ToastUtils.showToast(BindCameraActivity.this, R.string.store_binded_camera_id);
                            } else if(bindCameraBean.getResult().get(0).getSuccess()==-3){
                                ToastUtils.showToast(BindCameraActivity.this, R.string.bind_fault);
                            }
                        } else {
                            // A missing result list is reported as a data problem, not as a bind
                            // failure.
                            ToastUtils.showToast(BindCameraActivity.this, R.string.data_exception);
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        // A failed request shows the same bind_fault text as code -3.
                        ToastUtils.showToast(BindCameraActivity.this, R.string.bind_fault);
                    }
                });
            }
        });
    }

    private void initData() {
        // Only visibility is set here; no listener or text for the back icon or title is set in
        // this class.
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    private void initViwe() {
        mIvBack = (ImageView) findViewById(R.id.leftIv);
        mTvTitle = (TextView) findViewById(R.id.centerTv);
        // Both inputs are cast to EditText but kept as TextView, which is enough because only
        // getText is called on them.
        mEtCameraId = (EditText) findViewById(R.id.et_camera_id);
        mEtCarmeraName = (EditText) findViewById(R.id.et_camera_name);
        mBtnCommit = (Button) findViewById(R.id.btn_bd_commit);
    }
}
