/*
 * Shows a test screen that fetches a JSON list over HTTP and renders it in a RecyclerView.
 * onCreate inflates the layout, binds the RecyclerView and then calls Gettencentdata. That method
 * sends a GET through OkGo adapted to an RxJava Observable, so the request runs on the io
 * scheduler and the result arrives on the main thread. A response with code 200 has its
 * data.cat_list parsed into a list of maps, and a new adapter with ViewHoder rows shows each
 * entry's id and name. Any other code shows the server's msg as a toast, and a network error shows
 * a fixed failure toast.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.ToolsText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * @Description:网络接口测试页面
 */
public class JiekouTestActivity extends AppCompatActivity {

    /**
     * Bound in initView; it must be set before Gettencentdata delivers a result, which onCreate
     * ensures by calling initView first.
     */
    private RecyclerView mLvMyFeedback;

    private void initView() {
        mLvMyFeedback = (RecyclerView) findViewById(R.id.lv_my_feedback);
    }

    public void Gettencentdata() {
        // No cache, so every call goes to the network, and the response body arrives as a plain
        // string.
        OkGo.<String>get("https://food-api.example/api/food/index")
                .converter(new StringConvert())//默认就是String可以不写
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> response) {
                        String body = response.body();
                        Log.d("okgo的====返回结果", body);
                        try {
                            // fastjson getIntValue returns 0 for a missing code, so such a body
                            // takes the toast branch. A body that is not a JSON object, or a 200
                            // response without data, throws and is dropped by the catch below,
                            // leaving the list as it was with no message.
                            JSONObject resultBean = (JSONObject) JSON.parse(body);
                            if (resultBean.getIntValue("code") == 200) {
                                JSONObject data = resultBean.getJSONObject("data");
                                // cat_list is read as a string and parsed again, turning the JSON
                                // array into a list of plain maps keyed by field name.
                                String cat_list = data.getString("cat_list");
                                List<Map<String, Object>> catList = JSON.parseObject(cat_list, new TypeReference<List<Map<String, Object>>>() {
                                });
                                // Layout manager and adapter are created anew on every successful
                                // response, replacing whatever the list showed before.
                                LinearLayoutManager manager = new LinearLayoutManager(JiekouTestActivity.this);
                                mLvMyFeedback.setLayoutManager(manager);
                                BaseRecycleAdapter adapter = new BaseRecycleAdapter<Map<String, Object>, BaseViewHolder<Map<String, Object>>>(JiekouTestActivity.this, catList, false) {
                                    @Override
                                    protected int getLayoutId(int page) {

                                        // Every row uses the same layout whatever its view type.
                                        return R.layout.item_my_help;
                                    }

                                    @Override
                                    protected BaseViewHolder createViewHolder(View v, int viewType) {

                                        return new ViewHoder(v);
                                    }
                                };
                                mLvMyFeedback.setAdapter(adapter);
                            } else {
                                ToastUtils.showToast(JiekouTestActivity.this, resultBean.getString("msg"));
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Reached on network failure or on an error raised before onNext; the user
                        // gets a fixed failure toast.
                        e.printStackTrace();

                        ToastUtils.showToast(JiekouTestActivity.this, "请求失败");

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Row holder: initView2 looks up the two text views in item_my_help, and bindView fills them
     * from one map.
     */
    class ViewHoder extends BaseViewHolder<Map<String, Object>> {
        private TextView tv_question;
        private TextView tv_answer;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View v) {
            tv_question = v.findViewById(R.id.tv_question);
            tv_answer = v.findViewById(R.id.tv_answer);
        }

        @Override
        public void bindView(final Map<String, Object> item, int position) {

            // 设置数据
            tv_question.setText(ToolsText.getValue(item, "id"));
            tv_answer.setText(ToolsText.getValue(item, "name"));


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView must bind the RecyclerView before the request is started.
        setContentView(R.layout.activity_jiekou_test);
        initView();
        Gettencentdata();


    }
}
