/*
 * Collects the data for a new group: a name typed into et_phone, plus leaders and members chosen
 * in PersonnelSelectActivityTwo and shown by two ContentFragment instances. Each selection screen
 * is opened for a result, with request code 1 for leaders and 2 for members, and onActivityResult
 * replaces zz_uid or zy_uid and refreshes the matching fragment. Confirming checks that the name
 * is not empty and asks in a dialog before saveGroup posts the name and both uid lists as JSON
 * arrays. The screen finishes only when the server answers with status 0.
 */
package com.meldazo.personnel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.moudle.BaseBean;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.StringUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.personnel.R;
import com.meldazo.personnel.dialog.DialogHelp;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PersonnelZuAddactivity extends BaseActivity {

    private ImageView mIvLeft;
    private RelativeLayout mRlLeft;
    private TextView mTvCenter;
    private TextView RightTv;
    private String store_id;
    private String uid ;
    private RelativeLayout rl_select;
    private RelativeLayout rl_select01;
     /**
      * The two fragments are fields so the completion listeners and onActivityResult can reach
      * them after initView returns.
      */
     ContentFragment leaderFragment;
     ContentFragment memberFragment;
    private EditText et_phone;
    /**
     * Starts empty so an unchanged form sends "[]" for leaders and gives the picker an empty
     * preselection.
     */
    private ArrayList<String> zz_uid = new ArrayList<>();
    private ArrayList<String> zz_head;
    private ArrayList<String> zy_head;
    /**
     * Starts empty for the same reason as zz_uid, for the member side.
     */
    private ArrayList<String> zy_uid =new ArrayList<>();
    protected final String zuAddActivityLogTag = PersonnelZuAddactivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_add);
        store_id = getIntent().getExtras().getString("store_id");
        uid = getIntent().getExtras().getString("uid");
        initView();
    }

    private void initView() {
        mRlLeft = findViewById(R.id.rl_left);
        mIvLeft = findViewById(R.id.leftIv);
        mTvCenter = findViewById(R.id.centerTv);
        RightTv = findViewById(R.id.RightTv);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        RightTv.setVisibility(View.VISIBLE);
        rl_select = findViewById(R.id.rl_select);
        rl_select01 = findViewById(R.id.rl_select01);
        et_phone = findViewById(R.id.et_phone);
        FragmentManager fm = getSupportFragmentManager();
        // When the fragment reports completion, the same fragment is asked to run initDatachushi;
        // the listener reads the field, not a local.
        leaderFragment = new ContentFragment(rl_select,"请选择组长", new ContentFragment.CompeletListener() {
            @Override
            public void oncomplete() {
               leaderFragment.initDatachushi();
            }
        });
        // The same empty Bundle is set as the arguments of both fragments.
        Bundle bundlezz = new Bundle();
        leaderFragment.setArguments(bundlezz);
        // Each fragment is added in its own transaction to its own container,
        // news_content_fragment for leaders and news_zy_fragment for members.
        fm.beginTransaction().add(R.id.news_content_fragment, leaderFragment).commit();
        memberFragment = new ContentFragment(rl_select01,"请选择组员",new ContentFragment.CompeletListener() {
            @Override
            public void oncomplete() {
                memberFragment.initDatachushi();
            }
        });
        memberFragment.setArguments(bundlezz);
        fm.beginTransaction().add(R.id.news_zy_fragment, memberFragment).commit();
        setTextBold(mTvCenter);
        setTextBold(RightTv);
        mTvCenter.setText("新增组");
        RightTv.setText("确认");
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        RightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The text of et_phone is used as the group name, so saving is blocked and a toast
               // is shown while it is empty.
               if (StringUtils.isEmpty(et_phone.getText().toString())){
                   ToastUtils.showToast(PersonnelZuAddactivity.this,"请输入组名");
                   return;
               }
                new DialogHelp().showDownloadDialog(PersonnelZuAddactivity.this, "确定要保存该信息吗？", "保存", new DialogHelp.ClickListener() {
                    @Override
                    public void confirm() {
                        saveGroup();
                    }
                    @Override
                    public void cancle() {

                    }
                });
            }
        });

        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent infoIntent = new Intent(PersonnelZuAddactivity.this, PersonnelSelectActivityTwo.class);
                infoIntent.putExtra("store_id", store_id);
                infoIntent.putExtra("pagetype", "1");
                // Both pickers receive their current selection under the key "zy_uid"; only
                // pagetype and the request code tell leaders (1) from members (2).
                infoIntent.putStringArrayListExtra("zy_uid",zz_uid);
                startActivityForResult(infoIntent, 1);
            }
        });
        rl_select01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent infoIntent = new Intent(PersonnelZuAddactivity.this, PersonnelSelectActivityTwo.class);
                infoIntent.putExtra("store_id", store_id);
                infoIntent.putExtra("pagetype", "2");
                infoIntent.putStringArrayListExtra("zy_uid",zy_uid);
                startActivityForResult(infoIntent, 2);
            }
        });

    }
    private void saveGroup() {
        Gson gson = new Gson();
        // Gson writes each uid list as a JSON array string, e.g. uids a and b become ["a","b"] and
        // an empty list becomes [].
        String zz_uidjson = gson.toJson(zz_uid);
        String zy_uidjson = gson.toJson(zy_uid);
        OkGo.<String>post(HttpConstants.URi_device_DevPerManager_saveGroup)
                .params("store_id", store_id)
                .params("uid", uid)
                .params("group_name", et_phone.getText().toString())
                .params("group_zz", zz_uidjson)
                .params("group_zy", zy_uidjson)
                .params("group_id", "")
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String resultStr = response.body();
                        Log.d("okgo的返回结果", resultStr);
                        // A 401 only shows the re-login alert; parsing still continues below.
                        if (response.code() == 401) {
                            alertmessage(PersonnelZuAddactivity.this, "联网超时,请重新登录");
                        }
                        try {
                            BaseBean bean = JsonUtils.fromJson(resultStr, BaseBean.class);
                            // Status 0 closes this screen; any other status shows the server's
                            // message and leaves the form open for another try.
                            if (bean.getStatus() == 0) {
                                finish();
                            } else {
                                ToastUtils.showToast(PersonnelZuAddactivity.this, bean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            // A body that cannot be parsed as BaseBean, or has no result object,
                            // is logged under this class's tag and reported with a failure toast.
                            Log.e(zuAddActivityLogTag, "saveGroup response", e);
                            ToastUtils.showToast(PersonnelZuAddactivity.this,"请求失败");
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(PersonnelZuAddactivity.this,"请求失败");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The returned list replaces the old one entirely; if the result has no zz_uid extra
            // the field becomes null, and Gson later writes it as null.
            zz_uid = data.getStringArrayListExtra("zz_uid");
            ArrayList<String> leaderHeads = data.getStringArrayListExtra("zz_head");
            // The leader fragment receives the head list and the uid list together, so both come
            // from the same result.
            leaderFragment.initDataZz(leaderHeads,zz_uid);

        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The members' result uses the same keys as the picker's input, zy_uid and zy_head,
            // and replaces the previous member selection.
            zy_uid = data.getStringArrayListExtra("zy_uid");
            ArrayList<String> memberHeads = data.getStringArrayListExtra("zy_head");
            memberFragment.initDataZz(memberHeads,zy_uid);
        }
    }
}
