/*
 * A fragment that shows a date-filtered list of visitor records under a header strip of
 * rob-customer entries, and reloads both for a search time. initView wires up the RecyclerView and
 * adapter and fetches the header. The first page (mSerial 0) also queues a one-shot list load
 * through the handler and checks for a share activity. Pull-to-refresh and the refreshdata and
 * RobCus events reload the header (getHeadDate) and then the list (requestAllData). The header
 * response sets IS_DATE, which the list response reads to decide whether to show the shared empty
 * view.
 */
package com.meldazo.mendian.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldazo.base.network.http.HttpConstants
import com.meldazo.base.okhttp.listener.DisposeDataListener
import com.meldazo.base.util.JsonUtils
import com.meldazo.base.util.ProfileSpUtils
import com.meldazo.mendian.R
import com.meldazo.mendian.activity.ShowAty
import com.meldazo.mendian.activity.base.baseKon.BaseFragmentKon
import com.meldazo.mendian.activity.making.bean.ShareActivityBean
import com.meldazo.mendian.activity.making.dialog.ShareTipsDialog
import com.meldazo.mendian.activity.wode.bean.RobCustomerBean
import com.meldazo.mendian.adpter.marking.ItemClickAdapter
import com.meldazo.mendian.adpter.marking.RobCusAdapter
import com.meldazo.mendian.module.jindian.RobCus
import com.meldazo.mendian.module.jindian.refreshdata
import com.meldazo.mendian.module.marking.allshowVisitor
import com.meldazo.mendian.network.http.RequestCenter
import com.meldazo.mendian.networktwo.NetApi
import com.meldazo.mendian.networktwo.rx.Observer
import com.meldazo.mendian.util.DateUtils
import com.meldazo.mendian.util.ToastUtils
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import de.greenrobot.event.EventBus

class EnAllOneCusFragment : BaseFragmentKon() {


    /**
     * Set by getInstance, sendMessage or a refreshdata event; every list reload is skipped while
     * it is null.
     */
    private var searchTime: String? = null
    /**
     * Page index passed to getInstance; only page 0 starts loading from initView.
     */
    private var mSerial: Int = 0
    private var mTitle: String? = null

    /**
     * Makes the handler load the list at most once per fragment instance; later messages are
     * ignored.
     */
    private var IS_LOADED: Boolean = false
    /**
     * Sent as the limt parameter; requestAllData resets it to 1 before each request.
     */
    private var mNextRequestPage: Int = 1
    private var notDataView: View? = null
    /**
     * True when the last header response had no rows; the list response then falls back to
     * notDataView when it has nothing to show.
     */
    private var IS_DATE: Boolean = false

    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: ItemClickAdapter? = null
    private var mAdaptert: RobCusAdapter? = null
    private var headerView: View? = null

    /**
     * Header views assigned in getHeaderView; setHeadDate and getHeadDate dereference them with
     * !!, so the header must be inflated before rows are bound.
     */
    private var recy: VpRecyView? = null

    private var fl_vieww: FrameLayout? = null
    /**
     * Initial backing list of ItemClickAdapter, and the list handed back to the adapter when the
     * visitor request reports failure.
     */
    internal var dataBeans: ArrayList<allshowVisitor.ResultBean.DataBean> = ArrayList()
    override fun getLayoutId(): Int {

        return R.layout.activity_item_clicktwo
    }

    override fun initView() {


        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mRecyclerView = view?.findViewById<View>(R.id.list) as RecyclerView

        // Inflated once without attaching to a parent so the same view can be reused as the
        // adapter's empty view and detached again when header rows arrive.
        notDataView = activity?.layoutInflater?.inflate(
                R.layout.empty_view,
                mRecyclerView!!.parent as ViewGroup,
                false
        )

        mRecyclerView!!.layoutManager = LinearLayoutManager(activity)

        initAdapter()
        getHeadDate()

        // isFirst limits this start-up load to the first initView call of the page-0 fragment.
        if (isFirst && mSerial == 0) {
            isFirst = false

            // Goes through the handler, so the IS_LOADED guard still applies.
            if (searchTime != null) {
                sendMessage(searchTime!!)
            }


            getshareActivity()


        }

        // A pull reloads both the header and the list, and does so only when a search time is
        // known.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlone)!!.setOnRefreshListener {
            if (searchTime != null) {

                getHeadDate()

                requestAllData(searchTime!!)

            }


        }


    }

    /**
     * Cleared after the first start-up load in initView.
     */
    private var isFirst: Boolean = true


    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the isRegistered guard in initView, which avoids registering twice.
        EventBus.getDefault().unregister(this)
    }

    /**
     * True while no header is attached. getHeadDate adds the header only when this is true and
     * sets it back to true after removing the header, so at most one copy is attached.
     */
    private var flag = true

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * fragment. The message carries no data, and searchTime is read when it is handled.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {


            if (!IS_LOADED) {
                IS_LOADED = true

                if (searchTime != null) {
                    requestAllData(searchTime!!)
                }

            }
        }

    }


    /**
     * With this EventBus, onEvent runs on the posting thread. The event replaces searchTime before
     * both reloads.
     */
    fun onEvent(event: refreshdata?) {


        if (event != null) {

            searchTime = event.searchTime

            if (searchTime != null) {
                getHeadDate()
                requestAllData(searchTime!!)

            }

        }


    }


    /**
     * Only a RobCus event whose info is mark_success triggers a reload; other infos are ignored.
     */
    fun onEventMainThread(event: RobCus?) {

        if (event != null) {

            if (event.getInfo() == "mark_success") {

                Log.e("抢单客户刷新", "了")
                if (searchTime != null) {
                    getHeadDate()
                    requestAllData(searchTime!!)

                }

            }

        }

    }


    /**
     * Fetches the current user's rob-customer rows. With rows, it attaches the header once, shows
     * fl_vieww only when the search date is today, binds the rows, clears IS_DATE and detaches the
     * empty view. With none, it sets IS_DATE, removes the header and shows the empty view if the
     * list is also empty. A nonzero success code only shows the server message.
     */
    private fun getHeadDate() {
        NetApi().getRobCustomer(ProfileSpUtils.getInstance().userProfie.uuid).subscribe(object : Observer<Response<*>> {
            override fun onError(e: Exception) {

                e.printStackTrace()
                ToastUtils.showToast(activity, "请求失败1")


            }

            override fun onNext(response: Response<*>) {
                val body = response.body() as String
                val robCustomerBean = JsonUtils.fromJson<RobCustomerBean>(body, RobCustomerBean::class.java)
                val result = robCustomerBean.result
                if (result.success == 0) {

                    val data = result.data
                    if (data.size > 0) {
                        if (flag) {


                            headerView = getHeaderView(0, View.OnClickListener {
                            })

                            mAdapter?.addHeaderView(headerView)
                            mAdapter?.notifyDataSetChanged()
                            flag = false
                        }



                        // Takes the text before the first space as the date, e.g. "A B" splits
                        // into ["A","B"] and search[0] is "A". The split needs searchTime to be
                        // non-null when rows arrive.
                        var search = searchTime!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                        if (DateUtils.IsToday(search[0])) {

                            fl_vieww!!.visibility = View.VISIBLE
                        } else {

                            fl_vieww!!.visibility = View.GONE
                        }

                        setHeadDate(data)
                        IS_DATE = false
                        (notDataView?.parent as? ViewGroup)?.removeView(notDataView)
                        mAdapter?.notifyDataSetChanged()

                        Log.e("is_DATA=1=", IS_DATE.toString())

                    } else {
                        IS_DATE = true
                        Log.e("is_DATA=2=", IS_DATE.toString())
                        mAdapter?.removeHeaderView(headerView)
                        flag = true
                        if (mAdapter?.data?.isEmpty() == true) {
                            mAdapter?.setEmptyView(notDataView)
                        }

                    }


                } else {

                    ToastUtils.showToast(activity, result.msg)


                }

            }
        }
        )
    }


    /**
     * Inflates head_viewtwo against the list's parent and caches its inner RecyclerView and
     * FrameLayout in recy and fl_vieww.
     */
    private fun getHeaderView(type: Int, listener: View.OnClickListener): View {
        val view = layoutInflater.inflate(R.layout.head_viewtwo, mRecyclerView?.parent as ViewGroup, false)
        recy = view.findViewById(R.id.x_recyleview)
        fl_vieww = view.findViewById(R.id.fl_view)


        return view
    }

    /**
     * A click opens customer details when type is "1" or last_store_name is non-empty. Otherwise
     * clerk_recommend "1" also opens customer details, and any other row opens the marking details
     * screen with an empty third argument.
     */
    private fun initAdapter() {
        mAdapter = ItemClickAdapter(dataBeans)
        mRecyclerView!!.adapter = mAdapter
        mAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                val data = mAdapter!!.data

                val type = (data[position] as allshowVisitor.ResultBean.DataBean).type


                if (type == "1" || (data[position] as allshowVisitor.ResultBean.DataBean).last_store_name != "") {

                    ShowAty.ShowCustomerDetails(activity, data[position] as allshowVisitor.ResultBean.DataBean, type)
                } else {

                    if ((data[position] as allshowVisitor.ResultBean.DataBean).clerk_recommend == "1") {

                        ShowAty.ShowCustomerDetails(activity, data[position] as allshowVisitor.ResultBean.DataBean, type)


                    } else {

                        ShowAty.ShowRefactorMarkingDetails(activity, data[position] as allshowVisitor.ResultBean.DataBean, "")
                    }


                }


            }


        }


    }

    /**
     * Shows the refresh spinner and restarts from page 1 before posting the request.
     */
    private fun requestAllData(searchTime: String) {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlone)!!.isRefreshing = true
        mNextRequestPage = 1
        getshowVisitordata(searchTime)
    }

    /**
     * Posts uid, limt and times. On success the returned rows replace the adapter data, and the
     * empty view is set only if there are no rows and IS_DATE is true. A failure code swaps in
     * dataBeans, applies the same IS_DATE check and clears dataBeans. A transport error re-enables
     * load-more. Every branch stops the spinner.
     */
    private fun getshowVisitordata(searchTime: String) {


        val params = HttpParams()
        params.put("uid", ProfileSpUtils.getInstance().userProfie.uuid)
        params.put("limt", "" + mNextRequestPage)
        params.put("times",searchTime)


        NetApi().getPostData(params, HttpConstants.URi_device_DevMark_showVisitor).subscribe(object : Observer<Response<*>> {
            override fun onError(e: Exception) {

                e.printStackTrace()
                mAdapter!!.setEnableLoadMore(true)
                view!!.findViewById<SwipeRefreshLayout>(R.id.srlone)!!.isRefreshing = false

                ToastUtils.showToast(activity, "数据异常2")
            }

            override fun onNext(t: Response<*>?) {

                val data = t?.body()

                // The body is cast to String before parsing, so a non-String body throws here.
                val showVisitor = JsonUtils.fromJson<allshowVisitor>(data as String, allshowVisitor::class.java)
                val result = showVisitor.result
                if (result.success == 0) {
                    val data = result.data

                    mAdapter!!.setNewData(data)



                    if (data.size == 0 && IS_DATE) {
                        //当没有数据时，空布局显示布局
                        mAdapter!!.setEmptyView(notDataView)
                    }

                    view!!.findViewById<SwipeRefreshLayout>(R.id.srlone)!!.isRefreshing = false

                } else {


                    mAdapter!!.setNewData(dataBeans)
                    Log.e("is_DATA=3=", IS_DATE.toString())
                    if (IS_DATE) {
                        //当没有数据时，空布局显示布局
                        mAdapter!!.setEmptyView(notDataView)
                    }
                    view!!.findViewById<SwipeRefreshLayout>(R.id.srlone)!!.isRefreshing = false
                    dataBeans.clear()


                }


            }


        })


    }


    /**
     * Builds a new RobCusAdapter for each response and replaces the header list's adapter; phone
     * taps with a non-null number are passed to call.
     */
    private fun setHeadDate(data: List<RobCustomerBean.ResultBean.DataBean>) {


        mAdaptert = RobCusAdapter(activity, data,"0")

        mAdaptert!!.setItemviewOnClickListener(object : RobCusAdapter.ItemviewOnClickListener {
            override fun callphone(phone: String?) {

                if (phone != null) {
                    call(phone)
                }

            }


        })

        recy!!.adapter = mAdaptert

    }

    /**
     * Loading is driven by initView, the handler and events instead of this hook.
     */
    override fun lazyLoad() {

    }


    companion object {


        /**
         * Stores title, page and search time directly in fields; the attached Bundle is left
         * empty.
         */
        fun getInstance(title: String, page: Int, searchTime: String): EnAllOneCusFragment {

            val fragment = EnAllOneCusFragment()
            fragment.arguments = Bundle()
            fragment.mTitle = title
            fragment.searchTime = searchTime

            fragment.mSerial = page

            return fragment
        }
    }


    /**
     * Stores the search time first so handleMessage reads it, then posts an empty message. Only
     * the first message leads to a load.
     */
    fun sendMessage(searchTime: String) {

        val message = handler.obtainMessage()
        this.searchTime = searchTime


        Log.e("查看滑动发送1", "执行了")
        message.sendToTarget()

    }

    /**
     * Fetches the user's share activity and shows ShareTipsDialog when success is 0 and data.type
     * is non-empty. The close callback does nothing extra.
     */
    fun getshareActivity(){


        var userProfie = ProfileSpUtils.getInstance().userProfie
        RequestCenter.shareActivity(userProfie.uuid, object : DisposeDataListener {
            override fun onFailure(reasonObj: Any) {

                ToastUtils.showToast(activity,"数据异常")
            }

            override fun onSuccess(responseObj: Any) {

                val araliBean = responseObj as ShareActivityBean

                var result = araliBean.result

                if (result.success == 0){

                    var data = result.data


                    if (data.type != ""){


                        ShareTipsDialog(activity,R.style.dialog,data,object : ShareTipsDialog.OnCloseListener{

                            override fun GuanbionClick() {
                               //关闭弹窗
                            }
                        }).show()

                    }



                }


            }
        })




    }



}
