/*
 * Loads the marking labels for one record from the server and shows them in a list with reset and
 * confirm buttons. On confirm it turns the answered labels into one comma-joined string of quoted
 * ids, posts it on the EventBus and closes. onCreate reads record_id from the intent. getData then
 * posts uid and record_id, parses the TrackLabel reply, fills the shared data list with per-option
 * checkmark flags and hands that list to a new ZiAdapterModify. getStringcontent reads the same
 * DataBean objects at confirm time, so it submits whatever state they hold then.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.dialog.LoadingDialog;
import com.meldazo.mendian.adpter.marking.ZiAdapterModify;
import com.meldazo.mendian.module.marking.TrackLabel;
import com.meldazo.mendian.module.marking.TrackLabelEvent;
import com.meldazo.mendian.module.marking.questionsubmission;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.util.L;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.TitleBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZiActivity extends BaseActivity implements View.OnClickListener {


    private TitleBar mTitleBar;
    private Button mBtnChongzhi;
    private Button mBtnQueren;
    private RecyclerView mRlKehuzhuangtai;
    private String selectType = "1";
    //标记列表的适配器
    private ZiAdapterModify adapter;

    /**
     * Created in onCreate so that touches outside it do not cancel it.
     */
    private LoadingDialog mProgressDialog;

    /**
     * Set to visible or gone by getData on each successful load, according to whether the reply
     * has any labels.
     */
    private LinearLayout ll_order_tb;

    /**
     * Overwritten in onCreate by the intent extra, which is null when the caller sent none, and
     * sent unchanged as a request parameter.
     */
    private String record_id = "";

    //自定义全局变量，出入标记父级的实体类
    private List<TrackLabel.ResultBean.DataBean> data = new ArrayList<>();

    /**
     * Starts true and a confirm click sets it false when any label has an empty answer; it is only
     * logged and nothing sets it back to true.
     */
    private boolean ProblemCondition = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi);
        // This reads the extra before getData, because the request needs record_id.
        record_id = getIntent().getStringExtra("record_id");
        mProgressDialog = new LoadingDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // initView must run before getData, because both callbacks touch mBtnQueren and
        // ll_order_tb.
        initView();
        getData();
    }

    private void getData() {
        HttpParams httpParams = new HttpParams();
        String uuid = ProfileSpUtils.getInstance().getUserProfie().getUuid();
        httpParams.put("uid", uuid);
        httpParams.put("record_id", record_id);



        // The callbacks run later, so onCreate returns before data is filled.
        new NetApi().getPostData(httpParams, HttpConstants.URi_device_DevMark_trackLabel).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(ZiActivity.this,"加载失败");
                // On failure the confirm button is hidden only while no labels are loaded, so a
                // failed reset leaves a list that was already shown usable.
                if (data.size() == 0){
                    mBtnQueren.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(Response response) {
                // The body is cast to String, so the request must deliver its body as text.
                String inforesult = (String) response.body();

                TrackLabel trackLabel = JsonUtils.fromJson(inforesult,TrackLabel.class);

                // This swaps the data reference. The old adapter keeps pointing at the previous
                // list until a new adapter is created below.
                data = trackLabel.getResult().getData();

                // The 重置 / 确认 row is shown only when at least one label came back.
                if (data.size() >0){
                    ll_order_tb.setVisibility(View.VISIBLE);
                    mBtnQueren.setVisibility(View.VISIBLE);
                }else {
                    ll_order_tb.setVisibility(View.GONE);
                }

                // For styles "1" and "2" this builds checkmark, a list of "1"/"0" flags aligned by
                // index with markidsec and marknamesec. For example, with markidsec ["7","9"] and
                // answer "9", checkmark becomes ["0","1"]. A null answer marks every option "0", and
                // markidsec needs at least as many entries as marknamesec. Any other style keeps
                // whatever checkmark it arrived with.
                for (int i=0;i< data.size();i++){
                    TrackLabel.ResultBean.DataBean dataBean = data.get(i);
                    String addstyle = data.get(i).getAddstyle();
                    //是判断单选还是多选状态
                    if (addstyle.equals("1") || addstyle.equals("2")){//单选模式或者是多选模式

                        String answer = dataBean.getAnswer();
                        //存放二级分类的id号
                        List<String> markidsec = dataBean.getMarkidsec();
                        //存放单选或者多选的结论
                        ArrayList<String> strings = new ArrayList<>();
                        //按二级分类的个数逐个比对回答
                        for (int j=0;j< data.get(i).getMarknamesec().size();j++){
                            if (TextUtils.equals(answer, markidsec.get(j))){
                                strings.add("1");
                            }else {
                                strings.add("0");
                            }
                        }
                        dataBean.setCheckmark(strings);

                    }
                }

                // Each load, including each reset, builds a fresh layout manager and adapter,
                // which discards any selections made in the previous list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZiActivity.this);
                mRlKehuzhuangtai.setLayoutManager(linearLayoutManager);
                adapter = new ZiAdapterModify(ZiActivity.this,data);
                mRlKehuzhuangtai.setAdapter(adapter);
            }
        });

    }

    /**
     * 处理提交时候的数据转换
     * @param data
     */
    private String getStringcontent(List<TrackLabel.ResultBean.DataBean> data,String record_id) {
        //最终得到details_id的数据
        List<questionsubmission> questionsubmissions = new ArrayList<>();
        // Each DataBean yields exactly one questionsubmission, kept in the same order as data.
        for (int i=0;i<data.size();i++){
            //先取每一个每的分类型，单选，多选，文本输入等
            String addstyle = data.get(i).getAddstyle();
            //哪个分类型的结论
            String markname = data.get(i).getMarkname();
            questionsubmission questionsubmission = new questionsubmission();
            questionsubmissions.add(questionsubmission);
            //标记的id
            questionsubmission.setMarkid(data.get(i).getMarkid());

            // Style "2" joins the quoted ids of every checked option. For example, checkmark
            // ["1","0","1"] with markidsec ["7","8","9"] builds "'7','9',", and the trailing comma
            // is cut below to give "'7','9'". With no option checked, the detail id is "".
            if (addstyle.equals("2")){
                //取到所有的选项的值
                List<String> checkmark = data.get(i).getCheckmark();
                //取到所有的选项的key
                List<String> markidsec = data.get(i).getMarkidsec();
                StringBuilder stringBuilder = new StringBuilder();
                /**
                 * 这一步要加上最终提交的样式
                 */
                for (int j=0;j<checkmark.size();j++){
                    if (checkmark.get(j).equals("1")){
                        stringBuilder.append("'"+markidsec.get(j)+"'"+",");
                    }
                }
                if (stringBuilder.length()>0){
                    String substring = stringBuilder.substring(0, stringBuilder.length() - 1);
                    questionsubmission.setDetailid(substring.toString());
                }else {
                    questionsubmission.setDetailid("");
                }
            }else{
                // Every other style quotes the raw answer. An empty answer becomes "''", which the
                // join below skips. A null answer gives "", which the join also skips.
                questionsubmission.setDetailid(data.get(i).getAnswer() == null ? "" : "'"+data.get(i).getAnswer()+"'");
            }
            //addstyle的不同样式
            questionsubmission.setMarktype(data.get(i).getAddstyle());
            questionsubmission.setMarkname(markname);
            //区分各个分类下的多选和单选

            if (addstyle.equals("1")){
                questionsubmission.setMarknamesec(data.get(i).getAnswer_sec());
            }else{
                //取到所有的选项的值
                List<String> checkmark = data.get(i).getCheckmark();
                //取到所有的选项的名字
                List<String> marknamesec = data.get(i).getMarknamesec();
                StringBuilder stringBuilder = new StringBuilder();
                /**
                 * 这一步要加上最终提交的样式
                 */
                for (int j=0;j<checkmark.size();j++){
                    if (checkmark.get(j).equals("1")){
                        stringBuilder.append(marknamesec.get(j)+",");
                    }
                }
                if (stringBuilder.length()>0){
                    String substring = stringBuilder.substring(0, stringBuilder.length() - 1);
                    questionsubmission.setMarknamesec(substring.toString());
                }else {
                    questionsubmission.setMarknamesec("");
                }
            }
        }

        //使用Gson将数据转为json串
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        String json = gson.toJson(questionsubmissions);
        L.e("打标页面-提交第二部分的数据转为json"+json);



        // Joins the non-empty detail ids with commas. For example, ["'7','9'", "", "'3'"] gives
        // "'7','9','3'". If nothing was answered, the result is "".
        StringBuilder sb = new StringBuilder();
        for (int i=0;i<questionsubmissions.size();i++){
            //跳过没有回答的标记（空值或只有引号）
            if (questionsubmissions.get(i).getDetailid().equals("")||questionsubmissions.get(i).getDetailid().equals("''")){

            }else {
                sb.append(questionsubmissions.get(i).getDetailid()+",");
            }
        }
        String str = sb.length() > 0 ? sb.substring(0, sb.length() - 1).toString() : "";
        L.e("打标页面-goodsContentId"+str);

        return str;
    }

    /**
     * 提交之前的标记是否全都选中
     * @return 有未回答的问题时为true
     */
    private boolean funtwo() {
        // First records status "0" for each label whose answer is null or empty and "1" otherwise.
        // Then it toasts the name of the first unanswered label and returns true. It returns false
        // when every label is answered or data is empty.
        List<Map<String,String>> content_map_list = new ArrayList<>();
        //循环我的标记下的状态是什么
        for (int i= 0;i<data.size();i++){
            TrackLabel.ResultBean.DataBean dataBean = data.get(i);
            //用户提交的答案内容
            String answer = dataBean.getAnswer();
            //主标记的名字
            String markname = dataBean.getMarkname();
            if (TextUtils.isEmpty(answer)){
                Map<String, String> map = new HashMap<>();
                map.put("markname",markname);
                map.put("status","0");
                content_map_list.add(map);
            }else {
                Map<String, String> map = new HashMap<>();
                map.put("markname",markname);
                map.put("status","1");
                content_map_list.add(map);
            }
        }

        for (int j=0;j<content_map_list.size();j++){
            Map<String,String> map = content_map_list.get(j);
            String status = map.get("status");
            if (status.equals("0")){
                String markname = map.get("markname");
                ToastUtils.showToast(ZiActivity.this,"请回答问题:"+markname);
                return true;
            }
        }
        return false;
    }


    private void initView() {

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mRlKehuzhuangtai = (RecyclerView) findViewById(R.id.rl_kehuzhuangtai);
        ll_order_tb = (LinearLayout) findViewById(R.id.ll_order_tb);

        mTitleBar.setTitle("自定义筛选");
        initNormalBack();

        mBtnChongzhi = (Button) findViewById(R.id.btn_chongzhi);
        mBtnChongzhi.setOnClickListener(this);
        mBtnQueren = (Button) findViewById(R.id.btn_queren);
        mBtnQueren.setOnClickListener(this);

    }

    //提交问题（将数据带回）
    public void getDataCommitTag(List<TrackLabel.ResultBean.DataBean> data,String record_id) {
        String content = getStringcontent(data,record_id);
        // The event carries "0" and the joined id string. The activity finishes right after
        // posting, so the result travels only through the event.
        EventBus.getDefault().post(new TrackLabelEvent("0",content));// 发布事件
        finish();
    }


    @Override
    public void onClick(View view) {
        // Reset reloads from the server rather than clearing in place, so any local changes are
        // replaced by the server's answers.
        switch (view.getId()) {
            case R.id.btn_chongzhi:
                getData();
                break;

            case R.id.btn_queren://确认

                // Builds one "0"/"1" flag per label, with "0" for a null or empty answer, in the
                // same order as data.
                List<String> content = new ArrayList<>();
                for (int i = 0;i< data.size();i++){
                    String answer = data.get(i).getAnswer();
                    if (TextUtils.isEmpty(answer)){
                        content.add("0");
                    }else {
                        content.add("1");
                    }
                }

                for (int i =0;i<content.size();i++){
                    String status = content.get(i);
                    if (status.equals("0")){
                        ProblemCondition = false;
                    }
                }

                // Submission below goes ahead whether or not every label is answered; unanswered
                // labels just drop out of the joined string.
                Log.e("满足设定问题条件",ProblemCondition+"");


                //获取到确认提交时调用的方法
                getDataCommitTag(data,record_id);
                break;
        }

    }


}
