/*
 * Shows a paged list of bargain activities for the stored user, loaded through
 * CloundBarPresenterImpl, with pull-to-refresh and loading more on scroll. The shared fields
 * isRefresh and limt (the page number) decide how the presenter's success and failure callbacks
 * treat a result: a refresh replaces the list and resets paging, while load-more appends and moves
 * the page back if the request fails. Each item's share action posts to a link endpoint through
 * OkGo and RxJava and passes the parsed result to ShareWatch. Tapping an item whose status is not
 * "0" opens BarShareActivity with its id, source, title and image.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;
import com.meldazo.mendian.activity.wode.bean.GroupShareBean;
import com.meldazo.mendian.activity.wode.interactor.CloundBarInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.CloundBarPresenterImpl;
import com.meldazo.mendian.activity.wode.view.CloundBarView;
import com.meldazo.mendian.activity.wode.viewholder.RecycleViewDivider;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.CloundBarAdapter;
import com.meldazo.mendian.gongju.NewActivity;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.meldazo.mendian.wxapi.ShareWatch;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CloudBarActivity extends BaseActivity implements View.OnClickListener, CloundBarView {
    String uid;
    private SwipeRefreshLayout mSrl;
    private EmptyRecyclerView recyclerView;

    private LinearLayoutManager mLinearLayoutManager;
    private CloundBarAdapter mAdapter;
    private ImageView mEmptyView;

    private RecycleViewDivider mRecycleViewDivider;
    private int mSpacingInPixels;
    private RelativeLayout rl_bangzhu, mRlHuodong;
    /**
     * The backing list handed to the adapter; later content changes go through the adapter's
     * upDate and upDateAdd.
     */
    private List<CloundGroupBean.ResultBean.ActivityListBean> dataBeanList = new ArrayList<>();
    private View notDataView;
    /**
     * True while the pending request is a pull-to-refresh or the first load; success and failure
     * branch on it.
     */
    private boolean isRefresh = true;
    private View errorView;
    private TextView titleTv;
    private ImageView backIv;

    /**
     * Page number sent to the presenter as a string, starting at 1; load-more increments it before
     * its request and failure decrements it again.
     */
    private int limt = 1;
    CloundBarPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_clound_group );
        initView();

        backIv.setVisibility( View.VISIBLE );
        titleTv.setVisibility( View.VISIBLE );
        backIv.setOnClickListener( this );
        titleTv.setText( "云砍价" );
        setTextBold( titleTv );


        initData();
        // uid is read before the first request because it is sent with every page request and
        // every share; a missing value comes back as an empty string.
        uid = (String) SPUtils.getSp( this, FHConfig.KEY_USER_UID, "" );
        presenter = new CloundBarPresenterImpl( this, new CloundBarInteractorImpl( this ) );
        // The first load relies on isRefresh starting true, so success treats page 1 as a refresh.
        presenter.BargainList( uid, limt + "" );
    }

    /**
     * 初始化View
     */
    private void initView() {
        mSrl = (SwipeRefreshLayout) findViewById( R.id.srl );
        mEmptyView = (ImageView) findViewById( R.id.empty_iv );
        recyclerView = (EmptyRecyclerView) findViewById( R.id.recycleview );


        rl_bangzhu = findViewById( R.id.rl_bangzhu );

        rl_bangzhu.setOnClickListener( this );

        titleTv = (TextView) findViewById( R.id.centerTv );
        backIv = (ImageView) findViewById( R.id.leftIv );

    }

    /**
     * 初始化数据
     */
    private void initData() {
        //设置LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager( this );
        recyclerView.setLayoutManager( manager );
        manager.setOrientation( LinearLayoutManager.VERTICAL );
        recyclerView.addItemDecoration( new SpacesItemDecoration( 20 ) );

        mAdapter = new CloundBarAdapter( this, dataBeanList, this );
        recyclerView.setEmptyView( mEmptyView );
        recyclerView.setAdapter( mAdapter );

        //下拉刷新
        mSrl.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;//表示下拉刷新
                //将页码重新置为1
                limt = isRefresh ? 1 : ++limt;
                presenter.BargainList( uid, limt + "" );
            }
        } );

        recyclerView.addOnScrollListener( new RecycleViewScrollListener( new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // isLoadAll is set in success once a page returns fewer than 10 rows, and then
                // scrolling sends no more page requests.
                if (!mAdapter.isLoadAll) {
                    isRefresh = false;
                    // Pre-increments limt, so after page 1 the request asks for page 2; failure
                    // steps it back.
                    limt = isRefresh ? 1 : ++limt;
                    presenter.BargainList( uid, limt + "" );
                }
            }
        } ) );

        mAdapter.setRecommendClickListener( new CloundBarAdapter.OnItemViewClickListener() {
            @Override
            public void Share(final CloundGroupBean.ResultBean.ActivityListBean item) {
                // Posts the item id, the user uid and add_source and takes the body as a raw
                // string, with caching off so each share fetches a new response.
                Observable<Response<String>> stringObservable = OkGo.<String>post( HttpConstants.URi_device_DevTool_getBargaiIink )
                        .params( "id", item.getId() )
                        .params( "uid", uid )
                        .params( "add_source", item.getAdd_source() )

                        .converter( new StringConvert() )
                        .cacheMode( CacheMode.NO_CACHE )
                        .adapt( new ObservableResponse<String>() );
                // The request runs on the io scheduler and results come back on the main thread,
                // where toasts and the share screen can be shown.
                stringObservable
                        .subscribeOn( Schedulers.io() )
                        .doOnSubscribe( new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                            }
                        } )
                        .observeOn( AndroidSchedulers.mainThread() )
                        .subscribe( new Observer<Response<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Response<String> getHot) {
                                String str = getHot.body();

                                Log.d( "okgo的返回结果", str );

                                // A 401 status shows a re-login prompt, but the parsing below
                                // still runs on the same body.
                                if (getHot.code() == 401) {
                                    alertmessage( CloudBarActivity.this, "联网超时,请重新登录" );
                                }
                                // Any parse error or missing result means no share opens, and a
                                // failure message is shown instead.
                                try {
                                    GroupShareBean shareBean = JsonUtils.fromJson( str, GroupShareBean.class );
                                    GroupShareBean.ResultBean result = shareBean.getResult();
                                    // The share title and image come from the list item, the
                                    // message and link from the response result.
                                    ShareWatch.getInstance().shareWatch( CloudBarActivity.this, item.getTitle(), result.getAssembleMsg(), result.getAssemble(), item.getSmall_img() );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showToast( CloudBarActivity.this, "请求失败" );
                                }


                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                ToastUtils.showToast( CloudBarActivity.this, "请求失败" );
                            }

                            @Override
                            public void onComplete() {

                            }
                        } );
            }
        } );

        mAdapter.setOnItemClickListener( new BaseRecycleAdapter.OnItemClickListener<CloundGroupBean.ResultBean.ActivityListBean>() {
            @Override
            public void onItemClick(CloundGroupBean.ResultBean.ActivityListBean bean, int position) {
                // Items with status "0" ignore taps; any other status opens the share detail
                // screen.
                if (!bean.getStatus().equals( "0" )) {
                    Intent intent = new Intent( CloudBarActivity.this, BarShareActivity.class );
                    intent.putExtra( "id", bean.getId() );
                    intent.putExtra( "add_source", bean.getAdd_source() );
                    intent.putExtra( "title", bean.getTitle() );
                    intent.putExtra( "img", bean.getSmall_img() );
                    startActivity( intent );
                }
            }
        } );
    }

    @Override
    public void showProgress() {
        showProgressDialog( "加载中...", this );
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void success(CloundGroupBean.ResultBean groupListBean) {
        // Fewer than 10 rows marks the last page; e.g. a refresh returning 7 rows sets isLoadAll,
        // so scrolling requests no further pages, while 10 rows keeps load-more enabled.
        List<CloundGroupBean.ResultBean.ActivityListBean> activity_list = groupListBean.getActivity_list();
        if (isRefresh) {
            if (activity_list.size() < 10) {//表示当前已经没有更多数据
                mAdapter.isLoadAll = true;
            } else {
                mAdapter.isLoadAll = false;
            }
            //更新数据
            mSrl.setRefreshing( false );
            // upDate replaces the adapter's rows, while the load-more branch below appends with
            // upDateAdd.
            mAdapter.upDate( activity_list );
            mSrl.setRefreshing( false );

        } else {
            mAdapter.upDateAdd( activity_list );
            // On load-more the same 10-row rule applies, checked only beyond page 1.
            if (limt > 1 && activity_list.size() < 10) {
                mAdapter.isLoadAll = true;
            } else {
                mAdapter.isLoadAll = false;
            }
            if (limt > limt - 1) {
                mAdapter.upDateAdd( null );
            }
        }
    }

    @Override
    public void failure() {
        mSrl.setRefreshing( false );
        // Only load-more advanced limt before its request, so only that case steps it back; e.g. a
        // failed page 3 returns limt to 2, and the next scroll asks for page 3 again.
        if (!isRefresh) {
            limt--;
        }
        Toast.makeText( this, "数据异常，请求失败", Toast.LENGTH_SHORT ).show();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, and the help row opens a fixed web article in WebActivitytwo
        // with an empty title.
        switch (v.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.rl_huodong:
                startActivity( new Intent( CloudBarActivity.this, NewActivity.class ) );
                break;
            case R.id.rl_bangzhu:
                WebActivitytwo.runActivity( CloudBarActivity.this, "", "https://mp.weixin.qq.com/s/6hzWtyiNWff4Jdx_O34tfg" );
                break;
            default:
                break;
        }
    }
}
