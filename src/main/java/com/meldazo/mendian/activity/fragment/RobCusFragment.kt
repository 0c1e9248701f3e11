/*
 * Shows a pull-to-refresh list of customers the user has grabbed, fetched for the stored profile
 * uuid and an optional type read from the "serial" argument. initView posts the first load through
 * a Handler, while pull-to-refresh and a "mark_success" EventBus event call requestAllData
 * directly. requestAllData resets the page counter and shows the spinner before the request. The
 * reply goes through setData, which replaces or appends adapter rows and sets the load-more state
 * from how many rows arrived.
 */
package com.meldazo.mendian.activity.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldazo.base.db.dao.RobCustomerDao
import com.meldazo.base.util.JsonUtils
import com.meldazo.base.util.ProfileSpUtils
import com.meldazo.mendian.R
import com.meldazo.mendian.activity.base.baseKon.BaseFragmentKon
import com.meldazo.mendian.activity.wode.bean.RobCustomerBean
import com.meldazo.mendian.adpter.marking.RobCusAdaptertwo
import com.meldazo.mendian.application.MdApplication
import com.meldazo.mendian.module.jindian.RobCus
import com.meldazo.mendian.networktwo.NetApi
import com.meldazo.mendian.networktwo.rx.Observer
import com.meldazo.mendian.util.NetUtils
import com.meldazo.mendian.util.ToastUtils
import com.lzy.okgo.model.Response
import de.greenrobot.event.EventBus
import kotlinx.android.synthetic.main.fragment_entershop_kot.*

/**
 *
 *自己抢的客户 。。。抢过来的
 */

class RobCusFragment : BaseFragmentKon() {
    // Set by the handler so that the posted first load runs at most once per fragment instance.
    private var IS_LOADED :Boolean = false
    private var mAdapter : RobCusAdaptertwo ?=null
    private var robCustomerDao : RobCustomerDao? = null
    private var mSerial:Int = 0
    private var data:MutableList<RobCustomerBean.ResultBean.DataBean> ? = null
    private var notDataView:View?=null
    // Starts at 1, is reset to 1 by requestAllData and goes up by one on each setData call. A
    // reply that arrives while it is 1 replaces the list, and any later reply appends to it.
    private var mNextRequestPage:Int = 1
    private val PAGE_SIZE = 30
    // Lets initView post the first-load message only on its first run.
    private var isFirst = true
    private var  rob_type = ""
    // 网络请求 重新进入 预加载
    private fun getshowVisitordata(){
        if(!NetUtils.isConnected(MdApplication.getContext())){
            ToastUtils.showToast(activity,"请连接网络")
            return
        }

        // The bundle value takes priority over the field. With no arguments or no "serial" key,
        // the field keeps its current value.
        arguments?.let { mSerial = it.getInt("serial", mSerial) }
        // A serial of -1 requests every type by sending an empty rob_type. Any other value is sent
        // as its decimal text, so 3 becomes "3".
        if(mSerial.toString()=="-1"){
            rob_type=""
        }else{
            rob_type=mSerial.toString()
        }
        val api = NetApi()
        val instance = ProfileSpUtils.getInstance()
        val userProfie = instance.userProfie
        api.getRobCustomerList(userProfie.uuid,rob_type)
            .subscribe(object: Observer<Response<*>> {
                override  fun onError(e: Exception) {
                    e.printStackTrace();
                    // Turns load-more back on, because requestAllData switched it off before this
                    // request.
                    mAdapter!!.setEnableLoadMore(true)
                    srlone?.setRefreshing(false)
                    ToastUtils.showToast(activity,"数据异常")
                }
                override fun onNext(response: Response<*>) {
                    val body = response.body() as String;
                    // A result.success of 0 counts as success. Any other value clears the list and
                    // shows the empty view.
                    if (JsonUtils.fromJson(body, RobCustomerBean::class.java).result.success==0){
                        data = JsonUtils.fromJson(body, RobCustomerBean::class.java).result.data
                        if(mNextRequestPage ==1){
                            setData(true,data)
                            if (data!!.size==0){
                                mAdapter!!.setEmptyView(notDataView);
                            }
                            mAdapter!!.setEnableLoadMore(true)
                            srlone?.setRefreshing(false)
                        }else{

                            setData(false,data)
                        }
                    }else{
                         setData(true,null)
                        mAdapter!!.setEmptyView(notDataView);
                        srlone?.setRefreshing(false)
                    }

                }

            })
    }
    fun sendMessage(){
        val message = handler.obtainMessage()
        Log.e("查看滑动发送1","执行了")
        message.sendToTarget()
    }

    // The Handler is created with the fragment, so requestAllData runs on that thread. Further
    // messages are ignored once IS_LOADED is set.
    private val handler  = object : Handler(){
        override fun handleMessage(msg: Message) {
            if (!IS_LOADED ){
                IS_LOADED = true
                requestAllData()
            }
        }
    }
    override fun initView() {
        srlone!!.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                requestAllData()
            }

        })
        // Inflated against the RecyclerView's parent without being attached, so it can later be
        // given to the adapter as its empty view.
        notDataView = activity?.layoutInflater?.inflate(R.layout.empty_view, marking_fragment_recyclerViewone!!.getParent() as ViewGroup, false)
        marking_fragment_recyclerViewone!!.layoutManager = LinearLayoutManager(activity)
        mAdapter= RobCusAdaptertwo(activity,data,"1")
        mAdapter!!.setItemviewOnClickListener(object :RobCusAdaptertwo.ItemviewOnClickListener{
            override fun callphone(phone: String?) {
                if (phone!=null){
                    call(phone)
                }
            }

        })
        // This guard stops a second initView call, such as after the view is recreated, from
        // registering the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        robCustomerDao = RobCustomerDao(activity)
        marking_fragment_recyclerViewone!!.adapter = mAdapter
        initAdapter()
        if (isFirst) {
            isFirst = false
            sendMessage()
        }
    }

    private fun initAdapter(){
        mAdapter!!.onItemClickListener =  BaseQuickAdapter.OnItemClickListener{ adapter, view, position ->
            val item = mAdapter!!.data
        }
    }

    // The page counter must be reset here so that the reply replaces the list instead of appending
    // to it.
    private fun requestAllData(){
        mAdapter!!.onDestroy()
        srlone?.setRefreshing(true)
        mNextRequestPage=1
        mAdapter!!.setEnableLoadMore(false)
        getshowVisitordata()
    }

    private fun setData(isRefresh:Boolean,    data1:MutableList<RobCustomerBean.ResultBean.DataBean>?){
        // Incremented first, even when data1 is null.
        mNextRequestPage++
        var data_size =  0
        if (data1!=null){
            data_size = data1.size
        }
        if (isRefresh){
            mAdapter!!.setNewData(data1)
        }else{
            if (data_size>0){
                mAdapter!!.addData(data1!!);
            }
        }
        // With PAGE_SIZE 30, a reply of 12 rows calls loadMoreEnd. A reply of exactly 30 rows
        // calls loadMoreComplete, so another page can be requested.
        if (data_size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter!!.loadMoreEnd(isRefresh)
        } else {
            mAdapter!!.loadMoreComplete()
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_entershop_kot

    override fun lazyLoad() {

    }

    // EventBus finds this handler by its onEvent name. On "mark_success", the local row whose
    // customer_id matches is deleted before the list is reloaded from the server.
    fun onEvent(event: RobCus?){
        if (event!=null){
            if(event.info=="mark_success"){
                robCustomerDao!!.delete(robCustomerDao!!.queryByCustom("customer_id",event.customer_id))
                Log.e("完善信息==","完善信息成功")
                requestAllData()

            }

        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in initView.
        EventBus.getDefault().unregister(this)
    }
    companion object {
        /**
         * Builds the fragment for one tab. A page of -1 means the request carries no type filter.
         */
        fun getInstance(page: Int): RobCusFragment {
            val fragment = RobCusFragment()
            val bundle = Bundle()
            bundle.putInt("serial", page)
            fragment.arguments = bundle
            // The page is stored on the field directly and is also put in the bundle.
            fragment.mSerial = page
            return fragment
        }
    }

}
