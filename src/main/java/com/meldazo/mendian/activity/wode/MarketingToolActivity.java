/*
 * Shows a grid of marketing tools with count badges and opens each tool's screen when tapped,
 * subject to an on/off status from the server. Every onResume calls getdata, which fetches the
 * tool list and balance for the stored user UUID. It keeps them in tool and money and routes each
 * tool's num to its badge through ShowMsg. onClick reads that shared state: onlinestatus finds the
 * tapped tool by its Chinese name, and isonline toasts the server message when the status is "0".
 * Three tools also require a balance other than "0.00" before they open.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.module.mine.GetMarketAmountBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.TitleBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class MarketingToolActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Row containers for the tools, each wired to this activity's onClick in initView;
     * mLlFangan/ll_fangan and mLlDouyin/ll_douyin are pairs that reference the same view.
     */
    private RelativeLayout mLlGroup, mLlJihuo, mLlFangan, mLlLiebian, mLlDouyin, mYunluopan, shenface,
            mRecommendLl, ll_suction_weixin, ll_laodaixin, ll_kanjia, ll_douyin, ll_fangan, ll_shangcheng, ll_spike,
            ll_yunzhuanjie, ll_yiyetuijian, ll_shejishituijian, ll_dichantuijian, ll_yuntuijian, ll_suction_powder;
    private RelativeLayout rl_transcation;

    /**
     * Count badges, one per tool; getdata fills them by matching tool names, and a badge keeps
     * whatever state it had until a matching tool entry arrives.
     */
    private TextView tv_vr_amount, tv_tuijian_amount, tv_weixin_amount, tv_douyin_amount, tv_xifen_amount, tv_liebian_amount, tv_laodaixin_amount, tv_jihuo_amount, tv_pintuan_amount, tv_kanjia_amount,
            tv_shangcheng_amount, tv_miaosha_amount, tv_zhuanjie_amount, tv_yiye_amount, tv_shejishi_amount, tv_luopan_amount, tv_xiangmian_amount, tv_fanyi_amount, tv_dichan_amount, tv_yuntuijian_amount;

    /**
     * Latest tool list from the server, shared by getdata and onClick; null until the first
     * successful response, and left as it was when a request fails or returns a success code other
     * than "0".
     */
    private List<GetMarketAmountBean.ResultBean.ToolBean> tool;
    /**
     * Dealer balance from the same response, compared as text against "0.00" in onClick; null
     * means not yet loaded, and the balance-gated tools then do nothing.
     */
    private String money;

    /*组件名*/
    public static final String COMPONENT_NAME = "demo.Component";

    /**
     * Fetches tool counts, statuses and balance and refreshes the badges. When offline it only
     * shows a toast and leaves tool and money untouched.
     */
    private void getdata() {
        if (!NetUtils.isConnected(MarketingToolActivity.this)) {
            ToastUtils.showToast(MarketingToolActivity.this, "请连接网络");
            return;
        } else {
            String UUID = ProfileSpUtils.getInstance().getUserProfie().getUuid();

            // onSuccess casts responseObj straight to GetMarketAmountBean, so getmarketAmount has
            // to deliver that type or the cast throws.
            RequestCenter.getmarketAmount(UUID, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) throws JSONException {
                    GetMarketAmountBean getMarketAmountBean = (GetMarketAmountBean) responseObj;
                    if (getMarketAmountBean.getResult() != null) {
                        // String.valueOf lets the check work whatever type getSuccess returns;
                        // only "0" counts as success, and anything else shows the server's msg
                        // instead.
                        String success = String.valueOf(getMarketAmountBean.getResult().getSuccess());
                        if (success.equals("0")) {
                            // Replaces the shared list that onClick consults later; badges are
                            // updated, not reset, so a tool missing from this response keeps its
                            // previous badge.
                            tool = getMarketAmountBean.getResult().getTool();
                            getMarketAmountBean.getResult().getSuccess();
                            money = getMarketAmountBean.getResult().getMoney();

                            if (tool != null && tool.size() > 0) {
                                for (int i = 0; i < tool.size(); i++) {
                                    GetMarketAmountBean.ResultBean.ToolBean toolBean = tool.get(i);
                                    String name = toolBean.getName();
                                    String num = toolBean.getNum();
                                    // Maps each server tool name to its badge, and names not
                                    // listed fall to default and are ignored. For example, a 云方案
                                    // entry with num "3" shows "3" on tv_vr_amount, undoing the
                                    // initial hide from initData. 云推广 and 云推荐 have separate badges
                                    // even though both rows open the same list screen.
                                    switch (name) {
                                        case "神面相":
                                            ShowMsg(num, tv_xiangmian_amount);
                                            break;

                                        case "神翻译":
                                            ShowMsg(num, tv_fanyi_amount);
                                            break;

                                        case "神罗盘":
                                            ShowMsg(num, tv_luopan_amount);
                                            break;

                                        case "老带新":
                                            ShowMsg(num, tv_laodaixin_amount);
                                            break;

                                        case "地产推荐":
                                            ShowMsg(num, tv_dichan_amount);
                                            break;

                                        case "云裂变":
                                            ShowMsg(num, tv_liebian_amount);
                                            break;

                                        case "云推广":
                                            ShowMsg(num, tv_tuijian_amount);
                                            break;

                                        case "云推荐":
                                            ShowMsg(num, tv_yuntuijian_amount);
                                            break;

                                        case "云微信":
                                            ShowMsg(num, tv_weixin_amount);
                                            break;

                                        case "云抖音":
                                            ShowMsg(num, tv_douyin_amount);
                                            break;

                                        case "云吸粉":
                                            ShowMsg(num, tv_xifen_amount);
                                            break;

                                        case "云拼团":
                                            ShowMsg(num, tv_pintuan_amount);
                                            break;

                                        case "云转介":
                                            ShowMsg(num, tv_zhuanjie_amount);
                                            break;

                                        case "全民分销":
                                            ShowMsg(num, tv_yiye_amount);
                                            break;

                                        case "云砍价":
                                            ShowMsg(num, tv_kanjia_amount);
                                            break;

                                        case "云商城":
                                            ShowMsg(num, tv_shangcheng_amount);
                                            break;

                                        case "云秒杀":
                                            ShowMsg(num, tv_miaosha_amount);
                                            break;

                                        case "云激活":
                                            ShowMsg(num, tv_jihuo_amount);
                                            break;

                                        case "云方案":
                                            ShowMsg(num, tv_vr_amount);
                                            break;

                                        case "设计师推荐":
                                            ShowMsg(num, tv_shejishi_amount);
                                            break;

                                        default:
                                            break;
                                    }
                                }
                            }
                        } else {
                            String msg = getMarketAmountBean.getResult().getMsg();
                            ToastUtils.showToast(MarketingToolActivity.this, msg);
                        }
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    // Only a toast: tool and money keep their previous values, so taps go on using
                    // the last loaded statuses.
                    ToastUtils.showToast(MarketingToolActivity.this, "数据异常");
                }
            });
        }
    }

    /**
     * 数量展示逻辑处理
     */
    private void ShowMsg(String msg, TextView textView) {
        // Shows the badge only for a non-empty count other than the string "0". For example, "5"
        // is shown as "5", while null, "" and "0" hide it. The comparison is textual, so it checks
        // only for the exact string "0".
        if (!TextUtils.isEmpty(msg)) {
            if (msg != null && !msg.equals("0")) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(msg);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every tool row to onClick and caches the badge views that getdata writes to. It has to
     * run before initData and before any response arrives, since both use these fields.
     */
    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("营销工具");
        initNormalBack();
        mLlFangan = (RelativeLayout) findViewById(R.id.ll_fangan);
        mLlLiebian = (RelativeLayout) findViewById(R.id.ll_liebian);
        mLlFangan.setOnClickListener(this);
        mYunluopan = (RelativeLayout) findViewById(R.id.yunluopan);
        mYunluopan.setOnClickListener(this);

        mRecommendLl = (RelativeLayout) findViewById(R.id.ll_recommend);
        mRecommendLl.setOnClickListener(this);

        //云推荐
        ll_yuntuijian = (RelativeLayout) findViewById(R.id.ll_yuntuijian);
        ll_yuntuijian.setOnClickListener(this);

        //云吸粉
        ll_suction_powder = (RelativeLayout) findViewById(R.id.ll_suction_powder);
        ll_suction_powder.setOnClickListener(this);

        mLlLiebian.setOnClickListener(this);
        mLlJihuo = (RelativeLayout) findViewById(R.id.ll_jihuo);
        mLlJihuo.setOnClickListener(this);
        mLlGroup = (RelativeLayout) findViewById(R.id.ll_clound_group);
        mLlGroup.setOnClickListener(this);

        //老带新
        ll_laodaixin = (RelativeLayout) findViewById(R.id.ll_laodaixin);
        ll_laodaixin.setOnClickListener(this);

        // Same view id as mLlFangan above, so this registers the same listener again on the same
        // row.
        ll_fangan = (RelativeLayout) findViewById(R.id.ll_fangan);
        ll_fangan.setOnClickListener(this);

        ll_douyin = (RelativeLayout) findViewById(R.id.ll_douyin);
        ll_douyin.setOnClickListener(this);

        // 抖音的营销工具
        mLlDouyin = (RelativeLayout) findViewById(R.id.ll_douyin);
        mLlDouyin.setOnClickListener(this);

        //云砍价
        ll_kanjia = (RelativeLayout) findViewById(R.id.ll_kanjia);
        ll_kanjia.setOnClickListener(this);

        ll_shangcheng = (RelativeLayout) findViewById(R.id.ll_shangcheng);
        ll_shangcheng.setOnClickListener(this);

        ll_spike = (RelativeLayout) findViewById(R.id.ll_spike);
        ll_spike.setOnClickListener(this);

        //云转介
        ll_yunzhuanjie = (RelativeLayout) findViewById(R.id.ll_yunzhuanjie);
        ll_yunzhuanjie.setOnClickListener(this);

        //全民分销
        ll_yiyetuijian = (RelativeLayout) findViewById(R.id.ll_yiyetuijian);
        ll_yiyetuijian.setOnClickListener(this);

        //设计师推荐
        ll_shejishituijian = (RelativeLayout) findViewById(R.id.ll_shejishituijian);
        ll_shejishituijian.setOnClickListener(this);

        //神面相
        shenface = (RelativeLayout) findViewById(R.id.shenface);
        shenface.setOnClickListener(this);

        //神翻译
        rl_transcation = (RelativeLayout) findViewById(R.id.rl_transcation);
        rl_transcation.setOnClickListener(this);

        //地产推荐
        ll_dichantuijian = (RelativeLayout) findViewById(R.id.ll_dichantuijian);
        ll_dichantuijian.setOnClickListener(this);

        //云微信
        ll_suction_weixin = (RelativeLayout) findViewById(R.id.ll_suction_weixin);
        ll_suction_weixin.setOnClickListener(this);

        tv_vr_amount = (TextView) findViewById(R.id.tv_vr_amount);
        tv_tuijian_amount = (TextView) findViewById(R.id.tv_tuijian_amount);

        tv_douyin_amount = (TextView) findViewById(R.id.tv_douyin_amount);
        tv_xifen_amount = (TextView) findViewById(R.id.tv_xifen_amount);
        tv_liebian_amount = (TextView) findViewById(R.id.tv_liebian_amount);
        tv_laodaixin_amount = (TextView) findViewById(R.id.tv_laodaixin_amount);
        tv_jihuo_amount = (TextView) findViewById(R.id.tv_jihuo_amount);
        tv_pintuan_amount = (TextView) findViewById(R.id.tv_pintuan_amount);
        tv_kanjia_amount = (TextView) findViewById(R.id.tv_kanjia_amount);
        tv_shangcheng_amount = (TextView) findViewById(R.id.tv_shangcheng_amount);
        tv_miaosha_amount = (TextView) findViewById(R.id.tv_miaosha_amount);
        tv_shejishi_amount = (TextView) findViewById(R.id.tv_shejishi_amount);
        tv_yiye_amount = (TextView) findViewById(R.id.tv_yiye_amount);
        tv_zhuanjie_amount = (TextView) findViewById(R.id.tv_zhuanjie_amount);

        tv_luopan_amount = (TextView) findViewById(R.id.tv_luopan_amount);
        tv_xiangmian_amount = (TextView) findViewById(R.id.tv_xiangmian_amount);
        tv_fanyi_amount = (TextView) findViewById(R.id.tv_fanyi_amount);
        tv_dichan_amount = (TextView) findViewById(R.id.tv_dichan_amount);
        tv_yuntuijian_amount = (TextView) findViewById(R.id.tv_yuntuijian_amount);
        tv_weixin_amount = (TextView) findViewById(R.id.tv_weixin_amount);
    }

    /**
     * Hides the 云方案 badge at start; getdata shows it again once a non-zero count for 云方案 arrives.
     */
    private void initData() {
        tv_vr_amount.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_tool_activitytwo);
        // initView must come before initData, which dereferences tv_vr_amount.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes counts, statuses and balance each time
        // the user comes back from a tool screen.
        getdata();
    }

    @Override
    public void onClick(View v) {
        // Each case first asks onlinestatus for the tool's status. "0" means the tool is switched
        // off, a toast has already been shown, and the case stops. Any other value lets the case
        // go on, including "" when the tool is absent or the list has not loaded yet.
        switch (v.getId()) {
            case R.id.ll_clound_group:
                String ll_clound_groupStatusCode = onlinestatus("云拼团");
                if (ll_clound_groupStatusCode.equals("0")) {
                    break;
                } else {
                    startActivity(new Intent(this, CloundGroupActivity.class));
                }
                break;

            case R.id.ll_fangan:
                String ll_fanganStatusCode = onlinestatus("云方案");
                if (ll_fanganStatusCode.equals("0")) {
                    break;
                } else {
                    startActivity(new Intent(this, CloundVrActivity.class));
                }
                break;

            case R.id.yunluopan:
                //神罗盘
                String yunluopanStatusCode = onlinestatus("神罗盘");
                if (yunluopanStatusCode.equals("0")) {
                    break;
                } else {
                    // Opens the compass through the CC component bus by action name instead of an
                    // Intent, so the target is resolved by the component registered as
                    // COMPONENT_NAME.
                    CC.obtainBuilder(COMPONENT_NAME)
                            .setActionName("CompassActivity")
                            .build()
                            .call();
                }
                break;

            case R.id.ll_recommend:
                //云推广
                String ll_recommendStatusCode = onlinestatus("云推广");
                if (ll_recommendStatusCode.equals("0")) {
                    break;
                } else {
                    startActivity(new Intent(this, CloundRecommendListActivity.class));
                }
                break;

            case R.id.ll_yuntuijian:
                //云推荐
                String ll_yuntuijianStatusCode = onlinestatus("云推荐");
                if (ll_yuntuijianStatusCode.equals("0")) {
                    break;
                } else {
                    // 云推荐 opens the same list activity as 云推广; only the status name that is
                    // checked differs.
                    startActivity(new Intent(this, CloundRecommendListActivity.class));
                }
                break;

            case R.id.ll_suction_powder:
                //云吸粉
                String ll_suction_powderStatusCode = onlinestatus("云吸粉");
                if (ll_suction_powderStatusCode.equals("0")) {
                    break;
                } else {
                    startActivity(new Intent(this, CloudPowderActivity.class));
                }
                break;

            case R.id.ll_liebian:
                //云裂变
                String ll_liebianStatusCode = onlinestatus("云裂变");
                if (ll_liebianStatusCode.equals("0")) {
                    break;
                } else {
                    ShowAty.CloundFissionActivity(this);
                }
                break;

            case R.id.ll_dichantuijian:
                //地产推荐，通过后继续执行云微信的处理
                String ll_dichantuijianStatusCode = onlinestatus("地产推荐");
                // With no break here, a passing 地产推荐 status falls into the 云微信 case. Both statuses
                // must then be non-"0", and a "0" on 云微信 shows that tool's toast instead.
                if (ll_dichantuijianStatusCode.equals("0")) {
                    break;
                }

            case R.id.ll_suction_weixin:
                //云微信
                String ll_suction_weixinStatusCode = onlinestatus("云微信");
                if (ll_suction_weixinStatusCode.equals("0")) {
                    break;
                } else {
                    ShowAty.CloundWxtActivity(this);
                }
                break;

            // 老带新
            case R.id.ll_laodaixin:
                //老带新
                String ll_laodaixinStatusCode = onlinestatus("老带新");
                if (ll_laodaixinStatusCode.equals("0")) {
                    break;
                } else if (money != null) {
                    // Only the exact string "0.00" counts as an empty balance and shows the
                    // recharge dialog. Any other balance string opens the list; before the
                    // balance has loaded, nothing opens.
                    if (money.equals("0.00")) {
                        messageDialog("经销商后台账户余额不足！ 请充值后使用。");
                    } else {
                        startActivity(new Intent(this, OldbeltnewListActivity.class));
                    }
                }
                break;

            case R.id.ll_douyin:
                //云抖音
                String ll_douyinStatusCode = onlinestatus("云抖音");
                if (ll_douyinStatusCode.equals("0")) {
                    break;
                } else {
                    ShowAty.CloundDouyinActivity(this);
                }
                break;

            //云砍价
            case R.id.ll_kanjia:
                String ll_kanjiaStatusCode = onlinestatus("云砍价");
                if (ll_kanjiaStatusCode.equals("0")) {
                    break;
                } else {
                    ShowAty.CloudBarActivity(this);
                }
                break;

            //云商城
            case R.id.ll_shangcheng:
                String ll_shangchengStatusCode = onlinestatus("云商城");
                if (ll_shangchengStatusCode.equals("0")) {
                    break;
                } else {
                    ShowAty.CloundShopActivity(this);
                }
                break;

            //云秒杀
            case R.id.ll_spike:
                String ll_spikeStatusCode = onlinestatus("云秒杀");
                if (ll_spikeStatusCode.equals("0")) {
                    break;
                }
                break;

            //云转介
            case R.id.ll_yunzhuanjie:
                String ll_yunzhuanjieStatusCode = onlinestatus("云转介");
                if (ll_yunzhuanjieStatusCode.equals("0")) {
                    break;
                } else {
                    ShowAty.CloudrefActivity(this);
                }
                break;

            //全民分销
            case R.id.ll_yiyetuijian:
                String ll_yiyetuijianStatusCode = onlinestatus("全民分销");
                if (ll_yiyetuijianStatusCode.equals("0")) {
                    break;
                } else if (money != null) {
                    // Same balance rule as 老带新: only "0.00" shows the recharge dialog, and nothing
                    // opens while money is still null.
                    if (money.equals("0.00")) {
                        messageDialog("经销商后台账户余额不足！ 请充值后使用。");
                    } else {
                        ShowAty.CrossReActivity(this);
                    }
                }
                break;

            //设计师推荐
            case R.id.ll_shejishituijian:
                String ll_shejishituijianStatusCode = onlinestatus("设计师推荐");
                if (ll_shejishituijianStatusCode.equals("0")) {
                    break;
                } else if (money != null) {
                    // Again gated on the loaded balance, exactly as for 老带新 and 全民分销.
                    if (money.equals("0.00")) {
                        messageDialog("经销商后台账户余额不足！ 请充值后使用。");
                    } else {
                        ShowAty.DesignerListActivity(this);
                    }
                }
                break;

            case R.id.shenface:
                String shenfaceStatusCode = onlinestatus("神面相");
                if (shenfaceStatusCode.equals("0")) {
                    break;
                }
                break;

            case R.id.rl_transcation:
                String rl_transcationStatusCode = onlinestatus("神翻译");
                if (rl_transcationStatusCode.equals("0")) {
                    break;
                }
                break;

            case R.id.ll_jihuo:
                String ll_jihuoStatusCode = onlinestatus("云激活");
                if (ll_jihuoStatusCode.equals("0")) {
                    break;
                }
                break;
        }
    }

    /**
     * Returns the tool's raw status and, as a side effect, toasts the tool's server message when
     * that status is "0"; because of this, onClick shows no message of its own for disabled tools.
     */
    @NotNull
    private String isonline(GetMarketAmountBean.ResultBean.ToolBean toolBean) {
        String npmalert = toolBean.getStatus();
        if (npmalert.equals("0")) {
            ToastUtils.showToast(this, toolBean.getMsg());
        }
        return npmalert;
    }

    /**
     * get on line Status
     */
    private String onlinestatus(String code) {
        // Starts as "", so a tool that is not in the list, or a list that has not loaded, returns
        // a value that onClick treats as enabled.
        String npmalert = "";
        if (tool != null && tool.size() > 0) {
            // The loop does not stop at the first match. With duplicate names the last entry's
            // status wins, and each matching entry with status "0" shows its own toast.
            for (int i = 0; i < tool.size(); i++) {
                GetMarketAmountBean.ResultBean.ToolBean toolBean = tool.get(i);
                // Names must match exactly the Chinese labels used in onClick and getdata; for
                // example, onlinestatus("云拼团") picks the entry whose getName() is "云拼团".
                if (toolBean.getName().equals(code)) {
                    // 状态为 0 时功能关闭
                    npmalert = isonline(toolBean);
                }
            }
        }
        return npmalert;
    }
}
