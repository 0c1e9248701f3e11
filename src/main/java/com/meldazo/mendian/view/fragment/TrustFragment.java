/*
 * Shows a horizontal list of tool-authorization rows (a WeChat row and, when a link is given, a
 * Douyin row), each with a state label and an icon. Each onResume posts the user's uid to the
 * wechatDouyin endpoint. On a "0" success value, the reply's union_id and wechat_img decide the
 * WeChat state, and initDatadedd replaces the list adapter. Tapping an icon opens the WeChat
 * binding screen, or, for an unauthorized Douyin row, a web page or a notice dialog. Touch
 * releases on the list are also forwarded as clicks to the optional clickTarget given at
 * construction.
 */
package com.meldazo.mendian.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.dialog.PersonnelDialogHelptwo;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.AbStrUtil;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CameraIdWxBingActivity;
import com.meldazo.mendian.module.marking.TuoGuanBean;
import com.meldazo.mendian.module.marking.WechatDouyinBean;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.view.webview.XfiveWebActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TrustFragment extends Fragment {

    private View view;
    private String visitor_id;
LinearLayout contentLayout;
    RecyclerView recyclerView;

    TextView zuzhangNumText;
    RelativeLayout clickTarget;
    public TrustFragment() {
    }

    /**
     * clickTarget gets a click for each touch release on the list. When the fragment is restored
     * by the system it is null, and touch releases are not forwarded.
     */
    public TrustFragment(RelativeLayout clickTarget) {
        this.clickTarget=clickTarget;
    }



    /**
     * Builds a fresh row list and sets a new adapter on each call, so earlier rows are dropped.
     * Both auth values are compared with "1" and "0": any other value shows as unauthorized but
     * also skips the Douyin click action. recyclerView must already be assigned by onCreateView.
     */
    public  void initDatadedd(String douyinauth,String weixinauth,String douyinlink){
        List<TuoGuanBean> tuoGuanBeans=new ArrayList<>();
        // The Douyin row is added only when a link is present, so an empty link gives a one-row
        // list holding just WeChat.
        if(!AbStrUtil.isEmpty(douyinlink)){

            TuoGuanBean tuoGuanBean=new TuoGuanBean();
            tuoGuanBean.setGongjuname("douyin");
            tuoGuanBean.setIsshouquan(douyinauth);
            tuoGuanBeans.add(tuoGuanBean);

        }

        TuoGuanBean tuoGuanBean0=new TuoGuanBean();
        tuoGuanBean0.setGongjuname("weixin");
        tuoGuanBean0.setIsshouquan(weixinauth);
        tuoGuanBeans.add(tuoGuanBean0);
        recyclerView.setAdapter(new BaseQuickAdapter<TuoGuanBean, BaseViewHolder>(R.layout.item_trusfragment,tuoGuanBeans) {
            @Override
            protected void convert(BaseViewHolder helper, TuoGuanBean item) {
               final TextView img_modify=helper.getView(R.id.img_modify);
                final ImageView img_tuoguan01=helper.getView(R.id.img_tuoguan01);
                String isshouquan=item.getIsshouquan();

                if(isshouquan.equals("1")){
                    //如果为1 那么已经授权 样式就不一样了
                    //如果为0 那么就说明没有授权，那么 点击授权，然后弹出授权的界面

                    img_modify.setText("已授权");
                }else{
                    img_modify.setText("未授权");
                }

               // The icon depends on both name and state: the "press" art when the state is "1",
               // the grey art otherwise.
               final String gongjuName=item.getGongjuname();
                if(gongjuName.equals("douyin")) {
                    if (isshouquan.equals("1")) {
                        img_tuoguan01.setBackgroundResource(R.mipmap.icon_douyin_press);
                    } else {
                        img_tuoguan01.setBackgroundResource(R.mipmap.icon_douyin_hui);
                    }
                }
                if(gongjuName.equals("weixin")) {
                    if (isshouquan.equals("1")) {
                        img_tuoguan01.setBackgroundResource(R.mipmap.icon_weixin_press);
                    } else {
                        img_tuoguan01.setBackgroundResource(R.mipmap.icon_weixin_hui);
                    }
                }
                // A listener is set on every bind, replacing the one left by whichever item the
                // recycled view held before.
                img_tuoguan01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // WeChat opens the binding screen whatever its authorization state, and
                        // return keeps it out of the Douyin branch.
                        if(gongjuName.equals("weixin")){
                            startActivity(new Intent(getActivity(), CameraIdWxBingActivity.class));
                            return;
                        }
                        //如果为0 那么就说明没有授权，那么 点击授权，然后弹出授权的界面
                        if(item.getIsshouquan().equals("0")){
                            //打开授权的界面
                            if(!AbStrUtil.isEmpty(douyinlink)) {
                                // douyinlink is the value captured from the initDatadedd call that
                                // built this adapter. Without a link, a notice dialog whose
                                // confirm does nothing is shown instead.
                                XfiveWebActivity.runActivity(getActivity(), "绑定抖音", douyinlink);
                            }else{
                                PersonnelDialogHelptwo personnelDialogHelptwo=new PersonnelDialogHelptwo();

                                personnelDialogHelptwo.showDownloadDialog(getActivity(), "工具正在内测中，感谢您的关注！敬请期待！", "确定", new PersonnelDialogHelptwo.ClickListener() {
                                    @Override
                                    public void confirm() {

                                    }
                                });
                            }

                        }
                    }
                });

            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.trust_frag, container, false);
        getArguments();
        recyclerView = (RecyclerView) view.findViewById(R.id.rl_image_zuzhang);
        contentLayout=   (LinearLayout) view.findViewById(R.id.ly_content);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Only ACTION_UP is forwarded, so a scroll that ends with the finger lifting also
                // clicks clickTarget.
                if(action==MotionEvent.ACTION_UP&&clickTarget!=null){
                    //点击里面的文字模拟 在父元素的点击
                    clickTarget.performClick();
                }
                //这里的false和true会影响你长按事件的触发
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(linearLayoutManager1);
        zuzhangNumText=(TextView)  view.findViewById(R.id.tv_zuzhang_num);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Because the request runs on every resume, a state changed in a screen opened from this
        // list shows once the user comes back.
        wechatDouyin();
    }

    /**
     * Fetches the authorization state for the current uid and rebuilds the list. Errors are only
     * printed, which leaves the current rows in place.
     */
    public   void  wechatDouyin(){
        HttpParams params = new HttpParams();
        params.put("uid", ComPar.getuid(), new boolean[0]);

        NetApi netApi = new NetApi();
        netApi.getPostData(params, HttpConstants.URi_device_DevLogin_wechatDouyin).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
            @Override
            public void onNext(Response response) {

                String toString = (String) response.body();

                WechatDouyinBean bean = JsonUtils.fromJson(toString, WechatDouyinBean.class);
                WechatDouyinBean.ResultDTO resultBean = bean.getResult();
                if(resultBean!=null){
                    // String.valueOf turns the success field into text whatever its type, so a
                    // numeric 0 and the string "0" both match. Any other value leaves the list
                    // unchanged.
                    String  success=String.valueOf(resultBean.getSuccess());
                    if(success.equals("0")) {

                        String  douyinshouquan="";
                        String    union_id="";
                        String    wechat_img="";
                        String    weixinauth="0";
                        WechatDouyinBean.ResultDTO.DataDTO data = resultBean.getData();
                         douyinshouquan = data.getDy_shouquan();
                         data.getDy_shouquan_link();
                         union_id = data.getUnion_id();
                        wechat_img = data.getWechat_img();
                         // WeChat counts as authorized only when union_id and wechat_img are both
                         // non-empty; otherwise weixinauth keeps its "0" default.
                         if(!AbStrUtil.isEmpty(union_id)&&!AbStrUtil.isEmpty(wechat_img)){
                              weixinauth="1";
                         }
                        // The Douyin link is passed as "", so the check in initDatadedd adds no
                        // Douyin row and the list holds only the WeChat row.
                        initDatadedd(douyinshouquan,weixinauth,"");

                    }}


            }


        });

    }
}
