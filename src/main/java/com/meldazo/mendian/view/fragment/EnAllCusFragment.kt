/*
 * Shows a paged, pull-to-refresh list of visitor records for one search time, optionally filtered
 * by record type, and opens a detail screen when a row is tapped. getInstance stores title, search
 * time and serial, onCreate restores them, and initView wires the swipe layout, adapter and empty
 * view. Every load goes through requestAllData, which resets paging and calls getshowVisitordata,
 * whose response setData puts into the adapter while advancing the page counter. Reloads come from
 * the swipe gesture, a one-shot handler message on first display of serial 0, or a refreshdata
 * event on the EventBus.
 */
package com.meldazo.mendian.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.meldazo.base.okhttp.listener.DisposeDataListener
import com.meldazo.base.util.ProfileSpUtils
import com.meldazo.mendian.R
import com.meldazo.mendian.activity.ShowAty
import com.meldazo.mendian.activity.base.baseKon.BaseFragmentKon
import com.meldazo.mendian.activity.making.bean.ShareActivityBean
import com.meldazo.mendian.activity.making.dialog.ShareTipsDialog
import com.meldazo.mendian.adpter.marking.ItemClickAdapter
import com.meldazo.mendian.application.MdApplication
import com.meldazo.mendian.module.jindian.SecondEvent
import com.meldazo.mendian.module.jindian.refreshdata
import com.meldazo.mendian.module.marking.allshowVisitor
import com.meldazo.mendian.network.http.RequestCenter
import com.meldazo.mendian.util.NetUtils
import com.meldazo.mendian.util.ToastUtils

import de.greenrobot.event.EventBus

import java.util.ArrayList

class EnAllCusFragment : BaseFragmentKon() {
    private var mTitle: String? = null
    /**
     * Guards the handler so its message starts a load at most once per fragment instance; later
     * messages only leave searchTime updated by sendMessage.
     */
    private var IS_LOADED = false
    private var mAdapter: ItemClickAdapter? = null
    /**
     * Picks the filter for a first page: 0 shows every record, 1 keeps type "0" records and 2
     * keeps type "1" records; only serial 0 runs the first-display load and share check.
     */
    private var mSerial = 0
    private var searchTime: String? = null
    /**
     * Page number sent with the next request; requestAllData resets it to 1 and setData increments
     * it after every handled response, including a response with a non-zero success code.
     */
    private var mNextRequestPage = 1
    internal var dataBeans = ArrayList<allshowVisitor.ResultBean.DataBean>()
    /**
     * A page with fewer than this many items is treated by setData as the last one.
     */
    private val PAGE_SIZE = 30
    private var notDataView: View? = null
    /**
     * Reused buffers for the filtered first page; each is cleared before refilling so records from
     * an earlier search do not remain.
     */
    val yidabiaodata = ArrayList<allshowVisitor.ResultBean.DataBean>()
    val weidabiaodata = ArrayList<allshowVisitor.ResultBean.DataBean>()
    /**
     * Keeps the first-display load and share check in initView from running again if initView is
     * called a second time.
     */
    private var isFirst = true


    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the fragment.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (!IS_LOADED) {
                IS_LOADED = true
                searchTime?.let { requestAllData(it) }
            }
        }
    }

    /**
     * Requests one page for searchTime using the stored user's uuid and the current
     * mNextRequestPage; on page 1 the result replaces the list, filtered by mSerial, and the
     * spinner stops.
     */
    private fun getshowVisitordata(searchTime: String) {
        if (NetUtils.isConnected(MdApplication.getContext())) {
            Log.e("page", mNextRequestPage.toString() + "")
            val profileSpUtils = ProfileSpUtils.getInstance()
            val userProfie = profileSpUtils.userProfie
            RequestCenter.getshowVisitor(userProfie.uuid, mNextRequestPage.toString() + "", searchTime, object : DisposeDataListener {
                override fun onSuccess(responseObj: Any) {
                    val allshowVisitor = responseObj as allshowVisitor
                    // A success code of 0 means the payload is usable; any other code clears the
                    // list and shows the empty view.
                    if (allshowVisitor.result.success == 0) {
                        val data = allshowVisitor.result.data
                        if (mNextRequestPage == 1) {
                            if (mSerial == 0) {
                                setData(true, data)
                            }
                            // Serial 2 keeps entries of type "1", serial 1 keeps entries of type "0"
                            if (mSerial == 2) {
                                yidabiaodata.clear()
                                for (i in data.indices) {
                                    if (data[i].getType() == "1") {
                                        yidabiaodata.add(data[i])
                                    }
                                }
                                // Example: 30 records with 20 of type "1" give 20 rows, and since
                                // 20 < PAGE_SIZE setData ends load-more even though the server
                                // page was full.
                                setData(true, yidabiaodata)
                                if (yidabiaodata.size == 0) {
                                    mAdapter!!.setEmptyView(notDataView)
                                }
                            }
                            if (mSerial == 1) {
                                Log.d("onEventMainThrea消息--", "2")
                                weidabiaodata.clear()
                                for (i in data.indices) {
                                    if (data[i].getType() == "0") {
                                        weidabiaodata.add(data[i])
                                    }
                                }
                                Log.d("onEventMainThrea消息--", "3")
                                setData(true, weidabiaodata)
                                if (weidabiaodata.size == 0) {
                                    mAdapter!!.setEmptyView(notDataView)
                                }
                                Log.d("onEventMainThrea消息--", "4")
                                // Tells subscribers how many type "0" records the first page
                                // holds; only serial 1 posts this count.
                                val event = SecondEvent()
                                event.num = weidabiaodata.size
                                EventBus.getDefault().post(event)
                                Log.d("onEventMainThrea消息--", "5")
                            }
                            // Re-enables load-more, which requestAllData switched off while the
                            // refresh ran.
                            mAdapter!!.setEnableLoadMore(true)
                            view?.findViewById<SwipeRefreshLayout>(R.id.srlone)?.setRefreshing(false)
                        } else {
                            // Pages after the first are appended unfiltered, whatever mSerial is.
                            setData(false, data)
                        }
                    } else {
                        // A null list gives setData a size of 0, so the adapter data is replaced
                        // and load-more ends; the page counter still advances.
                        setData(true, null)
                        mAdapter!!.setEmptyView(notDataView)
                        view?.findViewById<SwipeRefreshLayout>(R.id.srlone)?.setRefreshing(false)
                        dataBeans.clear()
                    }
                }

                override fun onFailure(reasonObj: Any) {
                    // Restores load-more and stops the spinner so the user can retry by swiping.
                    mAdapter!!.setEnableLoadMore(true)
                    view?.findViewById<SwipeRefreshLayout>(R.id.srlone)?.setRefreshing(false)
                    ToastUtils.showToast(activity, "数据异常")
                }
            })
        } else {
            // With no connection only a toast is shown; no request is made and the page counter is
            // unchanged.
            ToastUtils.showToast(activity, "请连接网络")
        }
    }

    private fun initAdapter() {
        // A row of type "1" or with a last_store_name other than "" opens customer details, as
        // does one with clerk_recommend "1"; every other row opens the marking details with an
        // empty string. A null last_store_name compares unequal to "" and so takes the first
        // route.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter!!.data
            val type = (data[position] as allshowVisitor.ResultBean.DataBean).getType()
            if (type == "1" || (data[position] as allshowVisitor.ResultBean.DataBean).last_store_name != "") {
                ShowAty.ShowCustomerDetails(activity,
                        data[position] as allshowVisitor.ResultBean.DataBean,
                        type)
            } else {
                if ((data[position] as allshowVisitor.ResultBean.DataBean).clerk_recommend == "1") {
                    ShowAty.ShowCustomerDetails(activity,
                            data[position] as allshowVisitor.ResultBean.DataBean,
                            type)
                } else {
                    ShowAty.ShowRefactorMarkingDetails(activity,
                            data[position] as allshowVisitor.ResultBean.DataBean,
                            "")
                }
            }
        }
    }

    /**
     * Shows the spinner, rewinds to page 1 and turns off load-more so an append cannot run during
     * the refresh; it dereferences view with !!, so the fragment's view must exist.
     */
    private fun requestAllData(searchTime: String) {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlone)!!.setRefreshing(true)
        mNextRequestPage = 1
        mAdapter!!.setEnableLoadMore(false)
        getshowVisitordata(searchTime)
    }

    /**
     * Example: a refresh with 12 items moves the counter to 2, sets the 12 rows and calls
     * loadMoreEnd(true) because 12 < 30; exactly 30 items calls loadMoreComplete instead.
     */
    private fun setData(isRefresh: Boolean, data: List<allshowVisitor.ResultBean.DataBean>?) {
        mNextRequestPage++
        val size = data?.size ?: 0
        if (isRefresh) {
            mAdapter!!.setNewData(data)
        } else {
            if (size > 0) {
                mAdapter!!.addData(data!!)
            }
        }
        if (size < PAGE_SIZE) {
            mAdapter!!.loadMoreEnd(isRefresh)
        } else {
            mAdapter!!.loadMoreComplete()
        }
    }

    /**
     * Shows ShareTipsDialog only when the call succeeds and the returned type is non-empty; the
     * dialog's close callback does nothing.
     */
    fun getshareActivity() {
        val profileSpUtils = ProfileSpUtils.getInstance()
        val userProfie = profileSpUtils.userProfie
        RequestCenter.shareActivity(userProfie.uuid, object : DisposeDataListener {
            override fun onSuccess(responseObj: Any) {
                val shareActivityBean = responseObj as ShareActivityBean
                if (shareActivityBean.result.success == 0) {
                    val data = shareActivityBean.result.data
                    if (data.type != "") {
                        ShareTipsDialog(activity, R.style.dialog, data, object : ShareTipsDialog.OnCloseListener {
                            override fun GuanbionClick() {}
                        }).show()
                    }
                }
            }

            override fun onFailure(reasonObj: Any) {
                ToastUtils.showToast(activity, "数据异常")
            }
        })
    }

    override fun initView() {

        // Swipe-to-refresh reloads with the current searchTime; while searchTime is null the
        // gesture loads nothing.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlone)!!.setOnRefreshListener {
            searchTime?.let { requestAllData(it) }
        }

        // Inflated against the RecyclerView's parent without attaching, so it takes layout params
        // from that parent and appears only through setEmptyView.
        notDataView = activity?.layoutInflater?.inflate(R.layout.empty_view, view!!.findViewById<RecyclerView>(R.id.marking_fragment_recyclerViewone)!!.parent as ViewGroup, false)
        view!!.findViewById<RecyclerView>(R.id.marking_fragment_recyclerViewone)!!.layoutManager = LinearLayoutManager(activity)
        mAdapter = ItemClickAdapter(dataBeans)
        view!!.findViewById<RecyclerView>(R.id.marking_fragment_recyclerViewone)!!.adapter = mAdapter
        initAdapter()
        // Only the serial 0 instance starts the first load through the handler and checks for a
        // share dialog; other serials wait for a swipe or a refreshdata event.
        if (isFirst && mSerial == 0) {
            isFirst = false
            searchTime?.let { sendMessage(it) }
            getshareActivity()
        }
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun lazyLoad() {}


    companion object {
        fun getInstance(title: String, page: Int, searchTime: String): EnAllCusFragment {
            val fragment = EnAllCusFragment()
            val bundle = Bundle()
            // Title, search time and serial are kept in the bundle as well as in fields.
            bundle.putString("title", title)
            bundle.putString("searchTime", searchTime)
            // The page argument becomes mSerial, which selects the first-page filter.
            bundle.putInt("serial", page)
            fragment.arguments = bundle
            fragment.mTitle = title
            fragment.searchTime = searchTime
            fragment.mSerial = page
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_entershop_kot
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates starts with default fields, so reading the bundle
        // restores title, search time and serial; without the serial key the fields keep their
        // values.
        arguments?.let {
            if (it.containsKey("serial")) {
                mTitle = it.getString("title")
                searchTime = it.getString("searchTime")
                mSerial = it.getInt("serial")
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * EventBus calls this by its onEvent name; a non-null event replaces searchTime and reloads
     * from page 1, and a null searchTime in the event skips the reload.
     */
    fun onEvent(event3: refreshdata?) {
        event3?.let {
            searchTime = event3.searchTime
            searchTime?.let { requestAllData(it) }
        }
    }

    /**
     * Posts an empty message to the handler, which starts a load only while IS_LOADED is still
     * false.
     */
    fun sendMessage(searchTime: String) {
        val message = handler.obtainMessage()
        this.searchTime = searchTime
        Log.e("查看滑动发送1", "执行了")
        message.sendToTarget()
    }
}
