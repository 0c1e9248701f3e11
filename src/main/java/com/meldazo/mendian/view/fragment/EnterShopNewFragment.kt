/*
 * Drives a store-visitor screen made of a date title, three tabbed customer lists, a floating
 * action menu with count badges, a scrolling prize ticker and a store switcher. initView wires the
 * views, builds the tabs from the selected date and starts the prize request. lazyLoad then runs
 * getredDotNum, whose completion calls getshowVisitordata, so the track and fission counts are
 * stored before the badge total is computed from them. The selected date is kept in searchTime,
 * handed to child pages when the page changes, and posted to other subscribers in a refreshdata
 * event. EventBus events and an "action.message" broadcast update badges and tab titles, and the
 * store dialog sends a switch request that rewrites the saved profile and restarts the home
 * screen.
 */
package com.meldazo.mendian.view.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.example.zhouwei.library.CustomPopWindow
import com.meldazo.base.dialog.PersonnelDialogHelptwo
import com.meldazo.base.network.http.HttpConstants
import com.meldazo.base.okhttp.listener.DisposeDataListener
import com.meldazo.base.util.JsonUtils
import com.meldazo.base.util.ProfileSpUtils
import com.meldazo.base.util.SPUtils
import com.meldazo.mendian.FHConfig
import com.meldazo.mendian.R
import com.meldazo.mendian.activity.ShowAty
import com.meldazo.mendian.activity.base.BaseFragmentAdapter
import com.meldazo.mendian.activity.base.baseKon.BaseFragmentKon
import com.meldazo.mendian.activity.making.bean.robCusOrderBean
import com.meldazo.mendian.adpter.marking.RvAdapterPrizeInfo
import com.meldazo.mendian.adpter.mine.SwitchStoreAdapter
import com.meldazo.mendian.application.MdApplication
import com.meldazo.mendian.module.jindian.FirstEvent
import com.meldazo.mendian.module.jindian.SecondEvent
import com.meldazo.mendian.module.jindian.WxuSerinfo
import com.meldazo.mendian.module.jindian.refreshdata
import com.meldazo.mendian.module.marking.allshowVisitor
import com.meldazo.mendian.module.mine.GetAllStoreResponseBean
import com.meldazo.mendian.module.mine.SwitchStoreResponseBean
import com.meldazo.mendian.network.http.RequestCenter
import com.meldazo.mendian.networktwo.NetApi
import com.meldazo.mendian.util.DateUtils
import com.meldazo.mendian.util.NetUtils
import com.meldazo.mendian.util.StatusBarUtill
import com.meldazo.mendian.util.StringUtils
import com.meldazo.mendian.util.ToastUtils
import com.meldazo.mendian.widget.FloatingActionButtonn
import com.meldazo.mendian.widget.FloatingActionMenuu
import com.meldazo.mendian.widget.LoadingDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.StringConvert
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.lzy.okrx2.adapter.ObservableResponse

import de.greenrobot.event.EventBus

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_hot.*

import org.json.JSONObject

import rx.Subscription

/**
 * Every clickable control registered in initView, setfab and setqiandanfab routes through the
 * single onClick dispatcher below.
 */
class EnterShopNewFragment : BaseFragmentKon(), View.OnClickListener {
    private var mTitle: String? = null
    companion object {
        /**
         * Builds the fragment with an empty arguments bundle and keeps the title only in the
         * mTitle field.
         */
        fun getInstance(title: String): EnterShopNewFragment {
            val fragment = EnterShopNewFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            fragment.mTitle = title

            return fragment
        }
    }

    /**
     * Screen width in pixels, read in initView and used as the horizontal offset when the popup
     * menu drops below the title bar.
     */
    private var screenWidth: Int = 0
    private var mCustomPopWindow: CustomPopWindow? = null
    /**
     * Built in initView; the store requests call it with ?. so a call that comes before initView
     * shows nothing.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * RxJava 1 subscriptions; unsubscribeRxBus walks this list after every FirstEvent.
     */
    private var rxBusList = arrayListOf<rx.Subscription>()
    /**
     * Date token of the selected timestamp (the text before the first space). It is set in
     * initView and by the date picker, then passed to the tabs, the visitor request and refresh
     * events.
     */
    private var searchTime: String? = null
    /**
     * Badge total from settotalnum (track + fission + key customers). It is null until the first
     * successful visitor load, which keeps the total badge hidden in FirstEvent handling.
     */
    private var amonut: Int? = null
    /**
     * Raw count strings from the red-dot response, null until a response with status "0" arrives;
     * settotalnum treats null or non-numeric text as 0.
     */
    private var track_num: String? = null
    private var fission_num: String? = null
    /**
     * Single-thread scheduler that drives the prize ticker; it is replaced whenever new prize rows
     * arrive and shut down in onDestroy.
     */
    private var prizeExecutor: ScheduledExecutorService? = null

    protected fun setRxBusList(rxBusList: ArrayList<Subscription>) {
        this.rxBusList = rxBusList
    }

    /**
     * Called from both branches of the FirstEvent handler once the badges are updated.
     */
    protected fun unsubscribeRxBus() {
        for (subscription in rxBusList) {
            if (subscription != null && subscription!!.isUnsubscribed)
                subscription.unsubscribe()
        }

    }

    protected fun getRxBusList(): ArrayList<Subscription> {
        return rxBusList
    }

    /**
     * greenrobot EventBus 2 delivers to methods named onEvent on the posting thread. Only hongbao
     * "1" is handled: a non-empty message opens a one-button dialog whose confirm does nothing,
     * and notificationRefresh runs whether or not the message was empty.
     */
    fun onEvent(event: WxuSerinfo?) {
        if (event != null) {
            if (event.hongbao == "1") {
                val message = event.message
                if (!StringUtils.isEmpty(message)) {
                    val dialogHelp = PersonnelDialogHelptwo()
                    dialogHelp.showDownloadDialog(activity, message, "确定",
                            object : PersonnelDialogHelptwo.ClickListener {
                                override fun confirm() {

                                }
                            })
                }
                notificationRefresh()

            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hot
    }

    /**
     * Order matters here. searchTime must be set from the current time before the tab fragments
     * are built, because each one receives it at construction, and initdata needs the inflated
     * view for its findViewById calls.
     */
    override fun initView() {
        //得到屏幕的宽度
        val windowManager = activity!!.windowManager
        val display = windowManager.defaultDisplay
        screenWidth = display.width
        initdata()

        // The current timestamp is split at spaces. Its first token becomes both searchTime and
        // the title text, and the whole string decides whether the floating menu shows.
        try {
            val gettimenow = DateUtils.gettimenow()
            val strings = gettimenow!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            searchTime = strings[0]
            marking_fragment_title.text = gettimenow.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            fudonghidde(gettimenow)
        } catch (e: ParseException) {
            e.printStackTrace()
        }


        // Built once here and shown only by requestDaiData and SwitchStoreRequest, which dismiss
        // it in both callbacks.
        loadingDialog = LoadingDialog.showDialog(activity, "加载中...")
        marking_entershop_new.setOnClickListener(this)
        marking_fragment_title.setOnClickListener(this)
        rl_message.setOnClickListener(this)
        marking_entershop_switch.setOnClickListener(this)
        fab1.setOnClickListener(this)
        fab2.setOnClickListener(this)
        fab0.setOnClickListener(this)
        fab_yingxiao.setOnClickListener(this)
        fab_qiangdan.setOnClickListener(this)
        fab_xiansuo.setOnClickListener(this)
        // The two lead buttons go through setqiandanfab with type "0" or "1" for their label
        // colours; the other four share setfab's single colour.
        setqiandanfab(fab_xiansuo, "买家线索", R.mipmap.icon_xiansuo,"1")
        setqiandanfab(fab_qiangdan, "抢单客户", R.mipmap.icon_qiangdan,"0")
        setfab(fab_yingxiao, "营销工具", R.mipmap.icon_yingxiaogongju)
        setfab(fab0, "引流客户", R.mipmap.icon_draining)
        setfab(fab1, "重点客户", R.drawable.zhongdiankehutwo)
        setfab(fab2, "今日跟踪", R.drawable.jinrigenzong)


        // Tapping outside the expanded floating menu collapses it.
        val menu1 = requireView().findViewById<View>(R.id.menu_red) as FloatingActionMenuu
        //点击外部关闭
        menu1.setClosedOnTouchOutside(true)

        // Both registrations are undone in onDestroy. The receiver only re-reads the stored
        // message count through initdata.
        EventBus.getDefault().register(this)
        val filter = IntentFilter()
        filter.addAction("action.message")
        activity!!.registerReceiver(mRefreshBroadcastReceiver, filter)

        if (activity != null) {
            StatusBarUtill.darkMode(activity!!)
        }
        // Titles and fragments are added in the same order (0 all, 1 unmarked, 2 marked).
        // RefreshHeader and onPageSelected depend on these indices.
        tabList.add("全  部")
        tabList.add("未打标")
        tabList.add("已打标")
        fragments.add(EnAllOneCusFragment.getInstance("全  部", 0, searchTime.toString()))
        fragments.add(EnAllCusFragmenttwo.getInstance("未打标", 1, searchTime.toString()))
        fragments.add(EnAllCusFragment.getInstance("已打标", 2, searchTime.toString()))
        baseFragmentAdapter = BaseFragmentAdapter(childFragmentManager, fragments, tabList)
        mViewPager.adapter = baseFragmentAdapter
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Each page switch hands the newly selected page the current searchTime, so a date
            // picked while another tab was showing reaches it. The casts assume the adapter
            // returns fragments in the order they were added above.
            override fun onPageSelected(position: Int) {
                Log.i("TAG", "position:$position")
                if (position == 0) {
                    (baseFragmentAdapter!!.getItem(position) as EnAllOneCusFragment).sendMessage(searchTime.toString())
                } else if (position == 1) {
                    (baseFragmentAdapter!!.getItem(position) as EnAllCusFragmenttwo).sendMessage(searchTime.toString())
                } else {
                    (baseFragmentAdapter!!.getItem(position) as EnAllCusFragment).sendMessage(searchTime.toString())
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mTabLayout.setupWithViewPager(mViewPager)
        // A limit of 2 on each side keeps all three pages alive at once.
        mViewPager.offscreenPageLimit = 2
        val params = HttpParams()
        val networkCost = ProfileSpUtils.getInstance()
        val mUserBean = networkCost.getUserProfie()
        // The prize request is keyed by the uuid of the stored user profile.
        params.put("uid", mUserBean.uuid)
        NetApi().getPostData(params, HttpConstants.URi_device_DevMark_robCusOrder).subscribe(object : com.meldazo.mendian.networktwo.rx.Observer<Response<*>> {
            override fun onError(e: Exception) {
                e.printStackTrace()
            }

            override fun onNext(data: Response<*>?) {
                // The body is read as a JSON string into robCusOrderBean. Only success "0" fills
                // the total, the rate and the prize list; any other result leaves them untouched.
                val models = data!!.body() as String
                val mRobCusOrderBean = JsonUtils.fromJson(models, robCusOrderBean::class.java)
                val bean = mRobCusOrderBean.result
                if (bean != null && bean.success.toString() == "0") {
                    val mData = bean.data
                    tv_mes_02.setText(bean.total)
                    tv_mes_04.setText(bean.rate)
                    rv_prize_info.setLayoutManager(LinearLayoutManager(activity))
                    rv_prize_info.setHasFixedSize(true)
                    val adapte = RvAdapterPrizeInfo(activity)
                    // The ticker starts only when there are rows. It calls updateList every 2000
                    // ms after an initial 2000 ms delay, on the main thread.
                    if (mData.size > 0) {
                        rv_prize_info.setAdapter(adapte)
                        adapte.setList(mData);
                        // Stops the ticker left by an earlier response, so at most one ticker
                        // posts updates to the list.
                        prizeExecutor?.shutdownNow()
                        val scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
                        prizeExecutor = scheduledExecutorService
                        // The executor thread must not touch views, so each tick is posted to the
                        // list view, which runs updateList on the main thread.
                        val prizeList = rv_prize_info
                        scheduledExecutorService.scheduleAtFixedRate(Runnable {
                            prizeList.post { adapte.updateList() }
                        }, 2000, 2000, TimeUnit.MILLISECONDS)

                    }
                    // Toggles the prize list: pagetype "0" means the list is shown with the down
                    // icon. A click hides it and stores "1", and the next click restores it.
                    rl_mes.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (pagetype.equals("0")) {
                                pagetype = "1"
                                rv_prize_info.setVisibility(View.GONE)
                                tv_mesage_05.setBackgroundResource(R.mipmap.icon_mes_up)
                            } else {
                                pagetype = "0"
                                rv_prize_info.setVisibility(View.VISIBLE)
                                tv_mesage_05.setBackgroundResource(R.mipmap.icon_mes_down)
                            }
                        }
                    })
                }

            }

        })

    }
    /**
     * Collapsed state of the prize list: "0" expanded, "1" collapsed.
     */
    private var pagetype = "0"

    // 悬浮按钮只在所选日期为今天时显示
    private fun fudonghidde(endtime: String) {
        // Expects "<date> <time>" and tests only the date token.
        val dateformat = endtime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val endisToday = DateUtils.IsToday(dateformat[0])
        if (endisToday) {
            val fl_fudonganniu = requireView().findViewById<View>(R.id.fl_fudonganniu) as FrameLayout
            fl_fudonganniu.visibility = View.VISIBLE

        } else {
            val fl_fudonganniu = requireView().findViewById<View>(R.id.fl_fudonganniu) as FrameLayout
            fl_fudonganniu.visibility = View.GONE

        }
    }

    /**
     * Key customers (key_user "1") from the last visitor response. settotalnum rebuilds the list
     * and a failed status clears it; fab1 opens it and the FirstEvent badge counts it.
     */
    internal var dataBeans: ArrayList<allshowVisitor.ResultBean.DataBean> = arrayListOf<allshowVisitor.ResultBean.DataBean>()
    /**
     * Loads visitors for searchTime. On success 0 it fills key customers and the total badge, then
     * counts rows of type "0" for the unmarked tab title; for example, row types 0, 1, 0 give
     * "未打标（2）". Any other status resets the title, clears key customers and hides all four badges.
     * A transport failure only shows a toast and keeps the earlier values.
     */
    private fun getshowVisitordata() {
        val networkCost = ProfileSpUtils.getInstance()
        val mUserBean = networkCost.getUserProfie()
        RequestCenter.getshowVisitor(mUserBean.uuid, "1", searchTime, object : DisposeDataListener {
            override fun onSuccess(responseObj: Any) {
                val mshowVisitorBean = responseObj as allshowVisitor
                if (mshowVisitorBean.result.success == 0) {
                    val data = mshowVisitorBean.result.data
                    settotalnum(data)
                    // Reset before counting, so repeated loads don't add to the previous count.
                    unmarkednum= 0
                    for (k in data.indices) {
                        if (data[k].type =="0" ) {
                            unmarkednum = unmarkednum!!+1
                        }
                    }
                    if (baseFragmentAdapter != null && unmarkednum != null) {
                        RefreshHeader(baseFragmentAdapter!!, unmarkednum!!.toInt())
                    }
                } else {
                    if (baseFragmentAdapter != null && unmarkednum != null) {
                        RefreshHeader(baseFragmentAdapter!!, 0)
                    }
                    dataBeans!!.clear()
                    setnum("0", requireView().findViewById(R.id.rl_03), requireView().findViewById(R.id.rl_tv_03))
                    setnum("0", requireView().findViewById(R.id.rl_02), requireView().findViewById(R.id.rl_tv_02))
                    setnum("0", requireView().findViewById(R.id.rl_01), requireView().findViewById(R.id.rl_tv_01))
                    setnum("0", requireView().findViewById(R.id.rl_00), requireView().findViewById(R.id.rl_tv_00))

                }
            }

            override fun onFailure(reasonObj: Any) {
                ToastUtils.showToast(activity, "数据异常")
            }
        })
    }

    /**
     * The second parameter is the label text. Label backgrounds use the touming colour in all
     * three states. type "0" picks colore_ff8d4d text and any other value picks colore_358efd. The
     * click listener is set again here as well as in initView.
     */
    private fun setqiandanfab(fab0: FloatingActionButtonn, 引流客户: String, mipmap: Int,type:String) {
        fab0.setLabelText(引流客户)
        fab0.setLabelColors(ContextCompat.getColor(MdApplication.getContext(), R.color.touming),
                ContextCompat.getColor(MdApplication.getContext(), R.color.touming),
                ContextCompat.getColor(MdApplication.getContext(), R.color.touming))
        if (type.equals("0")){
            fab0.setLabelTextColor(ContextCompat.getColor(MdApplication.getContext(), R.color.colore_ff8d4d))

        }else{
            fab0.setLabelTextColor(ContextCompat.getColor(MdApplication.getContext(), R.color.colore_358efd))

        }
        fab0.setImageResource(mipmap)
        fab0.setOnClickListener(this)
    }

    /**
     * Same as setqiandanfab, but every label gets the yellowtwo text colour.
     */
    private fun setfab(fab0: FloatingActionButtonn, 引流客户: String, mipmap: Int) {
        fab0.setLabelText(引流客户)
        fab0.setLabelColors(ContextCompat.getColor(MdApplication.getContext(), R.color.touming),
                ContextCompat.getColor(MdApplication.getContext(), R.color.touming),
                ContextCompat.getColor(MdApplication.getContext(), R.color.touming))
        fab0.setLabelTextColor(ContextCompat.getColor(MdApplication.getContext(), R.color.yellowtwo))
        fab0.setImageResource(mipmap)
        fab0.setOnClickListener(this)
    }

    /**
     * Badge helper. Empty or "0" hides the badge; otherwise it shows, capped at "99+". For
     * example, "7" shows 7 and "150" shows 99+. Non-empty text that isn't an integer makes toInt
     * throw.
     */
    private fun setnum(amonutt: String, rl: RelativeLayout, rl_tv: TextView) {
        if (TextUtils.isEmpty(amonutt) || amonutt == "0") {
            rl.visibility = View.GONE
        } else {
            rl.visibility = View.VISIBLE
            if (amonutt.toInt() > 99) {
                rl_tv.text = "99+"
            } else {
                rl_tv.text = amonutt
            }
        }
    }

    /**
     * Store-switch entry point; it behaves exactly like dianpuqiehuan.
     */
    fun onStoreSwitched() {
        dianpuqiehuan()
    }

    fun dianpuqiehuan() {
        // Sends the refresh event first, then starts the red-dot chain, which also reloads visitor
        // counts.
        notificationRefresh()
        getredDotNum()


    }
    /**
     * Posts a refreshdata carrying the current searchTime to whatever EventBus subscribers exist.
     */
    private fun notificationRefresh() {
        val menumueven = refreshdata()
        menumueven.searchTime = searchTime
        EventBus.getDefault().post(menumueven)
    }

    /**
     * Acts only on "action.message" and re-reads the stored message count into the badge.
     */
    private val mRefreshBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "action.message") {
                initdata()
            }
        }
    }
    private var baseFragmentAdapter: BaseFragmentAdapter? = null
    private val tabList: ArrayList<String> = ArrayList()

    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    /**
     * Unmarked-customer count; reset to 0 on every successful visitor load.
     */
    private var unmarkednum :Int? = 0
    /**
     * Rewrites all three tab titles. Index 1 adds the count in full-width parentheses when it is
     * non-zero: 3 gives "未打标（3）" and 0 gives the plain title.
     */
    fun RefreshHeader(baseFragmentAdapter: BaseFragmentAdapter, num: Int) {
        baseFragmentAdapter.setPageTitle(0, "全  部")
        if (num == 0) {
            baseFragmentAdapter.setPageTitle(1, "未打标")
        } else {
            baseFragmentAdapter.setPageTitle(1, "未打标（${num}）")
        }


        baseFragmentAdapter.setPageTitle(2, "已打标")


    }

    /**
     * Reads the message count from KEY_MESSAGE_NUMBER, which SwitchStoreRequest writes. The empty
     * default hides the badge.
     */
    fun initdata() {
        val message_number = SPUtils.getSp(getActivity()!!, FHConfig.KEY_MESSAGE_NUMBER, "") as String
        setnum(message_number, requireView().findViewById(R.id.message_num_rl), requireView().findViewById(R.id.left_tv))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_message -> {
                ShowAty.ShowMineMessage(activity)


            }
            R.id.fab1 -> {

                // Opens the key-customer screen with a fade transition only when the list is
                // non-empty; otherwise a toast is shown.
                if (dataBeans != null && dataBeans!!.size > 0) {
                    ShowAty.ShowImportantCustomer(activity, dataBeans)
                    if (activity != null) {
                        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                } else {
                    ToastUtils.showToast(activity, "没有重点客户")
                }

            }
            R.id.fab2 -> {
                ShowAty.ShowTrackCus(activity)

            }
            R.id.fab0 -> ShowAty.ShowDraining(activity)
            R.id.fab_yingxiao -> ShowAty.MarketingToolActivity(activity)
            R.id.fab_qiangdan -> ShowAty.RobCustomerActivity(activity)
            R.id.fab_xiansuo-> ShowAty.XiansuoActivity(activity)
            // Loads all stores and, on success, opens StoreSelectDialog.
            R.id.marking_entershop_switch -> requestDaiData()
            R.id.marking_entershop_new -> showPopMenu()
            R.id.marking_fragment_title -> {
                // Date-picker callback. It sets the title to the picked date token, toggles the
                // floating menu for today or another day, stores the token in searchTime and posts
                // a refresh event.
                DateUtils.getselecttimetntershop(activity, object : SelectSuccess {
                    override fun onsuccess(s: String?) {
                        try {
                            marking_fragment_title.setText(s!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
                            fudonghidde(s)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        searchTime = s!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                        val enallcusbean = enallcusbean()
                        enallcusbean.time = searchTime
                        notificationRefresh()
                    }
                })
            }
            else -> {
            }
        }
    }


    /**
     * Stopping the executor ends further posts to the prize list. The EventBus and receiver
     * registrations from initView are undone here.
     */
    override fun onDestroy() {
        super.onDestroy()
        prizeExecutor?.shutdownNow()
        prizeExecutor = null
        EventBus.getDefault().unregister(this)
        activity!!.unregisterReceiver(mRefreshBroadcastReceiver)
    }

    /**
     * Inflates the two-item popup; each item closes the popup after it acts.
     */
    private fun showPopMenu() {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.pop_entershop_menu, null)
        val addnewcustomersone = view.findViewById<View>(R.id.Addnewcustomersone) as LinearLayout
        val time_select = view
                .findViewById<View>(R.id.time_select) as LinearLayout
        addnewcustomersone.setOnClickListener { v ->
            ShowAty.ShowRefactorMarkingDetails(activity, null, "2")
            mCustomPopWindow?.dissmiss()
        }
        // Allocation opens only when searchTime is today; any other date gets a notice dialog
        // instead.
        time_select.setOnClickListener { v ->
            if (DateUtils.IsToday(searchTime)) {
                ShowAty.AllocationActivity(activity, searchTime)
            } else {
                val dialog = PersonnelDialogHelptwo()
                dialog.showDownloadDialog(activity,
                        "不能调拨除今天之外的客户",
                        "确定", object : PersonnelDialogHelptwo.ClickListener {
                    override fun confirm() {

                    }
                })
            }
            mCustomPopWindow?.dissmiss()
        }

        // Anchored under the title bar with an x offset of screenWidth.
        mCustomPopWindow = CustomPopWindow.PopupWindowBuilder(activity)
                .setView(view)
                .create()
                .showAsDropDown(requireView().findViewById(R.id.titlebar), screenWidth, 0)//显示PopupWindow
    }


    /**
     * Starts the red-dot chain, which ends by loading visitor data.
     */
    override fun lazyLoad() {
        getredDotNum()
    }

    /**
     * Posts uid with no caching, runs on the io scheduler and delivers on the main thread. A
     * successful response stores track_num and fission_num before onComplete triggers the visitor
     * load.
     */
    fun getredDotNum() {
        val request = OkGo.post<String>(HttpConstants.URi_device_DevMark_redDotNum)
        val instance = ProfileSpUtils.getInstance()
        val mMenUserBean = instance.getUserProfie()
        request.params("uid", mMenUserBean.uuid)
                .converter(StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(ObservableResponse())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer<Disposable> {
                    //Observable的doOnSubscribe方法可以允许我们在Observable生命周期开始的时候被调用。
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<String>> {
                    // The Disposable is not kept, so this request is not cancelled when the
                    // fragment goes away.
                    override fun onSubscribe(d: Disposable) {
                    }

                    // RxJava 2 calls onComplete only after a successful emission, never after
                    // onError. So visitor counts always read the freshly stored track and fission
                    // values, and a failed request skips the visitor reload.
                    override fun onComplete() {

                        getshowVisitordata()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        ToastUtils.showToast(activity, "请求失败")
                    }

                    // Only status "0" stores the counts. Any JSON error is swallowed, which leaves
                    // the earlier counts in place.
                    override fun onNext(response: Response<String>) {
                        val models = response.body()
                        val code = response.code()
                        Log.d("okgo的返回结果", models)
                        try {
                            val jsonObject = JSONObject(models)
                            val status = jsonObject.getString("status")
                            if (status == "0") {
                                val resultobj = jsonObject.getJSONObject("result")
                                track_num = resultobj.getString("track_num")
                                fission_num =  resultobj.getString("fission_num")
                            }
                        } catch (e: Exception) {

                        }

                    }
                })

    }

    /**
     * Delivered on the main thread by EventBus naming. With open "1" it shows the three single
     * badges and hides the total, though setnum hides any badge whose count is "0". For example, 2
     * key customers, track "0" and fission "5" give rl_01 "2", rl_02 hidden and rl_00 "5". Any
     * other value hides the single badges and shows the total only when amonut is non-null and
     * non-zero.
     */
    fun onEventMainThread(event: FirstEvent?) {
        if (event != null) {
            Log.d("event", "onEventMainThread2收到了消息：" + event.open)
        }
        if (event != null) {
            if (event.open.equals("1")) {
                requireView().findViewById<RelativeLayout>(R.id.rl_00).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_01).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_02).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.rl_03).visibility = View.GONE
                // The key-customer count comes from the last successful visitor load.
                setnum("" + dataBeans!!.size, requireView().findViewById(R.id.rl_01), requireView().findViewById(R.id.rl_tv_01))
                if (track_num != null) {
                    setnum(track_num!!, requireView().findViewById(R.id.rl_02), requireView().findViewById(R.id.rl_tv_02))
                }
                if (fission_num != null) {
                    setnum(fission_num!!, requireView().findViewById(R.id.rl_00), requireView().findViewById(R.id.rl_tv_00))
                }
                unsubscribeRxBus()

            } else {
                requireView().findViewById<RelativeLayout>(R.id.rl_00).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rl_01).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rl_02).visibility = View.GONE
                // amonut is null before the first successful visitor load, so the total badge
                // stays hidden until then.
                if (amonut != 0 && amonut != null) {
                    requireView().findViewById<RelativeLayout>(R.id.rl_03).visibility = View.VISIBLE

                } else {
                    requireView().findViewById<RelativeLayout>(R.id.rl_03).visibility = View.GONE
                }
                unsubscribeRxBus()
            }
        }

    }

    /**
     * Rebuilds dataBeans from rows with key_user "1" and sums the badge total. For example, track
     * "3", fission "x" (counted as 0) and 4 key customers give 7.
     */
    private fun settotalnum(data: List<allshowVisitor.ResultBean.DataBean>) {
        dataBeans!!.clear()
        for (i in data.indices) {
            if (data[i].key_user == "1") {
                dataBeans!!.add(data[i])

            }
        }
        val track_num_num = track_num?.toIntOrNull() ?: 0
        val fission_num_num = fission_num?.toIntOrNull() ?: 0
        amonut = track_num_num +  dataBeans!!.size+fission_num_num
        setnum(amonut!!.toString() + "", requireView().findViewById<View>(R.id.rl_03) as RelativeLayout, requireView().findViewById(R.id.rl_tv_03))


    }

    /**
     * Rewrites the tab titles with the event's count. Before initView has built the adapter the
     * event is ignored.
     */
    fun onEventMainThread(event: SecondEvent?) {
        if (event != null) {
            Log.d("event", "onEventMainThread3收到了消息：" + event.num)
            if (baseFragmentAdapter != null) {
                RefreshHeader(baseFragmentAdapter!!, event.num)

            }
        }
    }

    /**
     * Store picker over the getAllStore result. Selection is held both in each item's isChecked
     * and in mSelectedPos.
     */
    inner class StoreSelectDialog(
            @StyleRes themeResId: Int, private val list: List<GetAllStoreResponseBean.ResultBean.DataBean>
    ) : Dialog(this@EnterShopNewFragment.context, themeResId), View.OnClickListener {


        /**
         * -1 means nothing is selected, and OK then just closes the dialog.
         */
        private var mSelectedPos = -1


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.mine_store_dialog_layout)
            init()
        }

        private fun init() {

            val cancelbt = findViewById<View>(R.id.cancel_btn) as Button
            val okbt = findViewById<View>(R.id.detemine_btn) as Button


            findViewById<View>(R.id.close_iv).setOnClickListener(this)
            val recyleView = findViewById<RecyclerView>(R.id.recyleview)
            val adapter = SwitchStoreAdapter(activity, list)
            recyleView.layoutManager = LinearLayoutManager(activity)
            recyleView.adapter = adapter
            val store_name = SPUtils.getSp(activity, FHConfig.KEY_USER_STORE_NAME, "") as String
            //默认选中当前门店
            if (!TextUtils.isEmpty(store_name)) {
                val listSize = list.size
                for (i in 0 until listSize) {
                    if (store_name == list[i].store_name) {
                        list[i].isChecked = true
                        mSelectedPos = i
                    }
                }
            }
            // Only rows with if_overdue "1" can be chosen; taps on other rows do nothing. The
            // previous choice is unchecked, the new one is checked, and the whole list is redrawn.
            adapter.setOnItemClickListener { adapter, view, position ->
                if (list[position].if_overdue == "1") {
                    if (mSelectedPos != position) {
                        if (mSelectedPos != -1) {
                            list[mSelectedPos].isChecked = false
                            adapter.notifyItemChanged(mSelectedPos, 0)
                        }
                        list[position].isChecked = true
                        mSelectedPos = position
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            cancelbt.setOnClickListener { dismiss() }
            // With a selection, it sends the switch request for that store_id and closes at once.
            // The request finishes later and restarts the home screen on success, while the toast
            // shows right after sending.
            okbt.setOnClickListener {
                if (list.size > 0 && mSelectedPos != -1) {

                    val store_id = list[mSelectedPos].store_id
                    SwitchStoreRequest(store_id)
                    dismiss()
                    ToastUtils.showToast(activity, "切换店铺成功")

                } else {
                    dismiss()
                }

            }
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.close_iv -> dismiss()
                else -> {
                }
            }

        }
    }

    /**
     * Checks the network first. The loading dialog is dismissed in both callbacks, and the picker
     * opens only for success "0"; other statuses close silently.
     */
    private fun requestDaiData() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToast(activity, "请连接网络")
            return
        }
        loadingDialog?.show()
        val networkCost = ProfileSpUtils.getInstance()
        val mUserBean = networkCost.getUserProfie()
        RequestCenter.getAllStore(mUserBean.uuid, object : DisposeDataListener {
            override fun onSuccess(responseObj: Any) {
                loadingDialog?.dismiss()

                val modeldata = responseObj as GetAllStoreResponseBean
                Log.e("请求成功", JsonUtils.toJson(modeldata))

                if (modeldata.result != null && modeldata.result.success.toString() == "0") {
                    val data = modeldata.result.data
                    // Theme 0 makes Dialog fall back to the context's default dialog theme.
                    // requestWindowFeature has to run before show, because onCreate sets the
                    // content view.
                    val mInitDialog = StoreSelectDialog(0, data)
                    mInitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    mInitDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    mInitDialog.show()
                    mInitDialog.setCancelable(true)
                }
            }

            override fun onFailure(reasonObj: Any?) {
                loadingDialog?.dismiss()
                ToastUtils.showToast(activity, "数据异常")
            }
        })
    }

    /**
     * On success "0" it saves the new store's user fields to prefs and to the ProfileSpUtils
     * profile, opens home and finishes the current activity. Any other status shows the server's
     * msg.
     */
    private fun SwitchStoreRequest(store_id: String) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToast(activity, "请连接网络")
            return
        }
        loadingDialog?.show()
        val networkCost = ProfileSpUtils.getInstance()
        val mUserBean = networkCost.getUserProfie()
        RequestCenter.getSwitchStore(mUserBean.uuid, store_id, object : DisposeDataListener {
            override fun onSuccess(responseObj: Any) {
                loadingDialog?.dismiss()
                val modeldata = responseObj as SwitchStoreResponseBean
                if (modeldata.result != null && modeldata.result.success.toString() == "0") {
                    // The phone number is written only when it is longer than 11 characters, cut
                    // to the first 11 (a 13-character value keeps 11). Shorter values leave the
                    // stored phone unchanged.
                    if (modeldata.result.data.phone_number.length > 11) {
                        val phone = modeldata.result.data.phone_number.substring(0, 11)
                        SPUtils.setSP(activity, FHConfig.KEY_USER_PHONE, phone)
                    }
                    SPUtils.setSP(activity, FHConfig.KEY_USER_NICK_NAME, modeldata.result.data.pet_name)
                    SPUtils.setSP(activity, FHConfig.KEY_USER_STORE_NAME, modeldata.result.data.store_name)
                    SPUtils.setSP(activity, FHConfig.KEY_STORE_ID, store_id)
                    SPUtils.setSP(activity, FHConfig.KEY_USER_UID, modeldata.result.data.uuid)
                    // Updating uuid and store_id in the saved profile makes later requests that
                    // read getUserProfie use the switched store's user.
                    mUserBean.uuid = modeldata.result.data.uuid
                    mUserBean.store_id = store_id
                    networkCost.saveProfile(mUserBean)
                    if (modeldata.result.data.user_head != null) {
                        SPUtils.setSP(activity, FHConfig.KEY_USER_HEAD_IMG, modeldata.result.data.user_head)
                    }
                    SPUtils.setSP(activity, FHConfig.KEY_MESSAGE_NUMBER, modeldata.result.data.message_num)
                    SPUtils.setSP(activity, FHConfig.KEY_USER_TYPE, modeldata.result.data.type)
                    SPUtils.setSP(activity, FHConfig.KEY_USER_BIRTHDAY, modeldata.result.data.user_birthday)
                    SPUtils.setSP(activity, FHConfig.KEY_HAVE_LOGIN, true)
                    SPUtils.setSP(activity, FHConfig.KEY_IS_STORE, "1")
                    // Home is launched before the current activity finishes. The null check covers
                    // a callback that arrives after the fragment has detached.
                    ShowAty.homeactivity(activity)
                    if (getActivity() != null) {
                        getActivity()!!.finish()
                    }

                } else {
                    if (modeldata.result != null) {
                        ToastUtils.showToast(activity, modeldata.result.msg)
                    }

                }

            }

            override fun onFailure(reasonObj: Any?) {
                loadingDialog?.dismiss()
                ToastUtils.showToast(activity, "数据异常")
            }
        })
    }

}
