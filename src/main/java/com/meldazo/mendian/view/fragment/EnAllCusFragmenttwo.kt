/*
 * Shows one page of visitor records in a swipe-to-refresh list and reports how many were shown. A
 * refresh (a pull, a refreshdata event or the first handler message) resets the page counter and
 * calls getshowVisitordata. That method's callback filters the response, hands it to setData and
 * posts a SecondEvent with the count. The instance's serial sets its role: serial 0 starts the
 * first load and the share prompt from initView, while only serial 1 rebuilds the list from a
 * response. initView has to run before any request, because the callbacks dereference mAdapter and
 * srlone with !!.
 */
package com.meldazo.mendian.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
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
import kotlinx.android.synthetic.main.fragment_entershop_kot.*

class EnAllCusFragmenttwo : BaseFragmentKon() {

    // Page number sent with each request; setData adds one for every response it handles and
    // requestAllData resets it to 1.
    private var mNextRequestPage = 1
    // Role set by getInstance: 0 makes initView start the first load and the share prompt, and 1
    // makes successful responses rebuild the list.
    private var mSerial: Int = 0
    private var mTitle: String? = null
    // Set by the first handled message, so later messages do not start another load.
    private var IS_LOADED = false

    private var notDataView: View? = null
    // List the adapter is built with; it is cleared when the server returns a non-zero success
    // code.
    internal var dataBeans: ArrayList<allshowVisitor.ResultBean.DataBean> = ArrayList()
    private val PAGE_SIZE = 30//每页数量
    private var searchTime: String? = null
    val yidabiaodata: ArrayList<allshowVisitor.ResultBean.DataBean> = ArrayList()
    // Records of type "0" from the latest response; its size is the count posted in SecondEvent.
    val weidabiaodata: ArrayList<allshowVisitor.ResultBean.DataBean> = ArrayList()
    private var mAdapter: ItemClickAdapter? = null


    companion object {
        fun getInstance(title: String, page: Int,searchTime:String): EnAllCusFragmenttwo {
            val fragmentone = EnAllCusFragmenttwo()
            val bundle = Bundle()
            fragmentone.arguments = bundle
            fragmentone.mTitle = title
            fragmentone.searchTime = searchTime
            fragmentone.mSerial = page
            return fragmentone
        }
    }



    private fun getshowVisitordata(searchTime:String) {
        // Returns before any request when offline, so no callback runs.
        if (!NetUtils.isConnected(MdApplication.getContext())) {
            ToastUtils.showToast(activity, "请连接网络")
            return
        }
        Log.e("page", "" + mNextRequestPage.toString())
        val userProfile = ProfileSpUtils.getInstance().userProfie
        RequestCenter.getshowVisitor(userProfile.uuid, "" + mNextRequestPage.toString(), searchTime,
            object : DisposeDataListener {
                override fun onSuccess(responseObj: Any) {
                    val showVisitorMsg = responseObj as allshowVisitor
                    if (showVisitorMsg.result.success == 0) {

                        // This local list shadows the dataBeans field, which this branch leaves
                        // unchanged.
                        val dataBeans = showVisitorMsg.result.data


                            // Only serial 1 filters and shows the records and posts the count; for
                            // example, a response with types 0, 1, 0 leaves two records.
                            if (mSerial == 1) {
                                Log.d("onEventMainThrea消息--", "2")
                                weidabiaodata.clear()
                                // 只保留 type 为 "0" 的数据
                                for (i in dataBeans.indices) {
                                    if(dataBeans.get(i).type=="0"){
                                        weidabiaodata.add(dataBeans.get(i))
                                    }
                                }
                                Log.d("onEventMainThrea消息--", "3")



                            // Always passed as a refresh, so the rows are replaced rather than
                            // appended.
                            setData(true, weidabiaodata)
                            if (weidabiaodata.size == 0) {
                                mAdapter!!.setEmptyView(notDataView)
                            }
                            Log.d("onEventMainThrea消息--", "4")
                            var myEventBus2 = SecondEvent()
                            myEventBus2.num=weidabiaodata.size
                            // Posts the count on the default EventBus for any SecondEvent
                            // subscriber.
                            EventBus.getDefault().post(myEventBus2)
                            Log.d("onEventMainThrea消息--", "5")
                        }

                        // Turns load-more back on after requestAllData switched it off before the
                        // request.
                        mAdapter!!
                            .setEnableLoadMore(true)
                        srlone!!.isRefreshing = false
                    } else {
                        // Non-zero success code: the list is emptied, the empty view is shown and
                        // a count of zero is posted.
                        setData(true, null)
                        mAdapter!!.setEmptyView(notDataView)
                        srlone!!.isRefreshing = false
                        dataBeans.clear()
                        var myEventBus2 = SecondEvent()
                        myEventBus2.num=0
                        EventBus.getDefault().post(myEventBus2)
                        Log.d("onEventMainThrea消息--", "5")
                    }
                }

                override fun onFailure(reasonObj: Any) {
                    // On failure the current rows stay; only the spinner stops and load-more is
                    // turned back on.
                    mAdapter!!
                        .setEnableLoadMore(true)
                    srlone!!.isRefreshing = false
                    ToastUtils.showToast(activity, "数据异常")
                }
            }
        )
    }

    private fun initAdapter() {
        mAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

            val data = mAdapter!!.data
            val type = (data[position] as allshowVisitor.ResultBean.DataBean).type

            // Type "1" or a non-empty last store name opens customer details. Otherwise
            // clerk_recommend "1" also opens them, and any other record opens the marking details
            // with an empty third argument.
            if (type == "1" || (data[position] as allshowVisitor.ResultBean.DataBean).last_store_name != "") {
                ShowAty.ShowCustomerDetails(activity, data[position] as allshowVisitor.ResultBean.DataBean,
                    type)
            } else {
                if ((data[position] as allshowVisitor.ResultBean.DataBean).clerk_recommend == "1") {
                    ShowAty.ShowCustomerDetails(activity, data[position] as allshowVisitor.ResultBean.DataBean, type)
                } else {
                    ShowAty.ShowRefactorMarkingDetails(activity, data[position] as allshowVisitor.ResultBean.DataBean, "")
                }

            }

        }
    }

    private fun requestAllData(searchTime: String) {
        // Shows the spinner, restarts at page 1 and blocks load-more until a callback turns it
        // back on.
        srlone!!.isRefreshing = true
        mNextRequestPage = 1
        mAdapter!!.setEnableLoadMore(false)
        getshowVisitordata(searchTime)
    }

    private var isFirst = true

    override fun initView() {
        // A pull does nothing while searchTime is null.
        srlone!!.setOnRefreshListener {
                searchTime?.let { requestAllData(it) }
            }
        // Inflated against the RecyclerView's parent to get its layout params but not attached;
        // used as the adapter's empty view.
        notDataView = activity?.layoutInflater?.inflate(R.layout.empty_view, marking_fragment_recyclerViewone!!.parent as ViewGroup, false)
        marking_fragment_recyclerViewone!!.layoutManager = LinearLayoutManager(activity)

        // The adapter starts out backed by the dataBeans field.
        mAdapter = ItemClickAdapter(dataBeans)
        marking_fragment_recyclerViewone!!.adapter = mAdapter
        initAdapter()


        // isFirst is cleared only for serial 0, so this block runs at most once per instance, and
        // only for that serial.
        if (isFirst) {
            if (mSerial == 0) {
                isFirst = false
                searchTime?.let { sendMessage(it) }
                getshareActivity()
            }

        }

        // The check avoids a second registration when initView runs again for a new view;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // EventBus delivers refreshdata here through the onEvent naming convention; the new search
    // time is stored and a full refresh starts.
    fun onEvent(event: refreshdata?) {
        if(event!=null){
            searchTime=event.searchTime
            searchTime?.let { requestAllData(it) }
        }

    }
    // Handler bound to the looper of the thread that creates the fragment; it delays the first
    // load until the message is dispatched.
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // 只在第一次收到消息时加载数据
            if (!IS_LOADED) {
                IS_LOADED = true

                if (null != searchTime) {
                    requestAllData(searchTime!!)
                }

            }
        }
    }

    // Stores the search time before posting, so the handler reads it when the message arrives.
    fun sendMessage(searchTime:String) {
        val msg = handler.obtainMessage()
        this.searchTime = searchTime
        Log.e("查看滑动发送1", "执行了")
        msg.sendToTarget()
    }

    override fun getLayoutId(): Int = R.layout.fragment_entershop_kot

    override fun lazyLoad() {
    }


    // Every call advances the page counter. A refresh replaces the rows; otherwise non-empty data
    // is appended. A null list counts as 0. A result under PAGE_SIZE ends paging: for example, 12
    // rows calls loadMoreEnd(isRefresh), while 30 calls loadMoreComplete.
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

    // Asks for a share activity and shows ShareTipsDialog only when success is 0 and the type is
    // non-empty; the close callback does nothing.
    fun getshareActivity() {
        val userProfile = ProfileSpUtils.getInstance().userProfie
        RequestCenter.shareActivity(userProfile.uuid, object : DisposeDataListener {
            override fun onSuccess(responseObj: Any) {
                var shareActivitybean: ShareActivityBean = responseObj as ShareActivityBean
                if (shareActivitybean.result.success == 0) {
                    if (shareActivitybean.result.data.type != "") {
                        ShareTipsDialog(activity, R.style.dialog, shareActivitybean.result.data, object : ShareTipsDialog.OnCloseListener {
                            override fun GuanbionClick() {
                            }

                        }).show()
                    }
                }
            }

            override fun onFailure(reasonObj: Any) {
                ToastUtils.showToast(activity, "数据异常")
            }
        })
    }
}
