/*
 * Lists the comments on one Douyin video in a paged, pull-to-refresh list built on MobanFragment,
 * and lets the user act on a commenter. requestData posts the uid, awemeId and mNextRequestPage,
 * then hands the page to setData; on page 1 it either replaces the list or shows the empty view.
 * initAdapter wires load-more to loadMore and a reply tap to CusInfoDialog. That dialog's
 * callbacks copy the commenter's short id or phone, or place a call after the CALL_PHONE
 * permission is granted. replyComment posts a reply and, on success, clears IS_LOADED before
 * calling sendMessage.
 */
package com.meldazo.mendian.view.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.dialog.CusInfoDialog;
import com.meldazo.mendian.adpter.data.CommentBean;
import com.meldazo.mendian.adpter.marking.CommentAdapter;
import com.meldazo.mendian.module.mine.BaseBean;
import com.meldazo.mendian.networktwo.NetApi;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CommentFragment extends MobanFragment {
    String awemeId;

    public CommentFragment() {
    }

    /**
     * awemeId is the video id sent with every comment request; the no-argument constructor leaves
     * it null.
     */
    public CommentFragment(String aweme_id) {
        this.awemeId = aweme_id;
    }

    private void getPermissions(final String phone) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The outcome arrives in onNext, and only a granted permission leads to call; errors are
        // ignored.
        rxPermissions.request("android.permission.CALL_PHONE").subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    call(phone);
                } else {
                    ToastUtils.showToast(getActivity(), "获取权限失败，请重新授权");
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 回复评论
     */
    private void replyComment(String cids, String content) {
        HttpParams params = new HttpParams();
        // The uid is read from the profile singleton when the request is sent, so the user profile
        // must already be loaded.
        params.put("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid(), new boolean[0]); //用户ID
        params.put("comment_id", cids, new boolean[0]);
        params.put("content", content, new boolean[0]);
        NetApi netApi = new NetApi();
        netApi.getPostData(params, HttpConstants.URi_device_AppDouyin_replyComment).subscribe(new com.meldazo.mendian.networktwo.rx.Observer<Response>() {
            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
                // On a network error the list shows errorView and the refresh spinner stops.
                markingtwoAdapter.setEmptyView(errorView);
                mSwl.setRefreshing(false);
            }

            @Override
            public void onNext(Response response) {

                BaseBean baseBean = JsonUtils.fromJson((String) response.body(), BaseBean.class);
                BaseBean.ResultBean resultBean = baseBean.getResult();
                // Success code 0 resets IS_LOADED to false before sendMessage is called; any other
                // code shows the server's message instead.
                if (resultBean.getSuccess() == 0) {
                    IS_LOADED = false;
                    sendMessage();
                } else {
                    ToastUtils.showToast(getActivity(), resultBean.getMsg());
                }
            }
        });
    }

    @Override
    public void initAdapter() {
        mMarkingFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; getAdpter hands it to MobanFragment before it is
        // attached to the list.
        CommentAdapter adapter = new CommentAdapter(mContext, null);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        getAdpter(adapter);
        mMarkingFragmentRecyclerView.setAdapter(adapter);
        adapter.operationListenner(new CommentAdapter.OnViewClickListener() {
            @Override
            public void reply(CommentBean.ResultBean.DataBean data) {
                // Each dialog callback captures the tapped row's data, so copying or calling
                // always acts on that comment.
                new CusInfoDialog(getActivity(),data.getTrue_nick_img(), data.getShort_id(),data.getPhone(),
                        data.getWarm_two(),data.getWarm_one(), R.style.dialog, new CusInfoDialog.OnCloseListener() {

                    @Override
                    public void copydouyin() {
                        // An empty short id or phone makes the copy buttons do nothing, while an
                        // empty phone on the call button shows a toast instead.
                        if (!TextUtils.isEmpty(data.getShort_id())) {
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setText(data.getShort_id());
                            ToastUtils.showToast(getActivity(),"复制成功");
                        }
                    }

                    @Override
                    public void copyphone() {
                        if (!TextUtils.isEmpty(data.getPhone())) {
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setText(data.getPhone());
                            ToastUtils.showToast(getActivity(),"复制成功");
                        }
                    }

                    @Override
                    public void phoneClick() {
                        String phone = data.getPhone();
                        if(!TextUtils.isEmpty(phone)){
                            getPermissions(phone);
                        }else {
                            ToastUtils.showToast(getActivity(),"没有可以拨打的手机号码");
                        }

                    }
                }).show();
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void requestData() {
        HttpParams params = new HttpParams();
        params.put("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid(), new boolean[0]); //用户ID
        params.put("aweme_id", awemeId, new boolean[0]);
        // mNextRequestPage comes from MobanFragment; a value of 1 marks the first load or a
        // refresh, and that page takes the separate branch below.
        params.put("page", mNextRequestPage, new boolean[0]);
        NetApi netApi = new NetApi();
        netApi.getPostData(params, HttpConstants.URi_device_AppDouyin_comment).subscribe(new com.meldazo.mendian.networktwo.rx.Observer<Response>() {
            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
                markingtwoAdapter.setEmptyView(errorView);
                mSwl.setRefreshing(false);
            }

            @Override
            public void onNext(Response response) {
                CommentBean commentBean = JsonUtils.fromJson((String) response.body(), CommentBean.class);
                final CommentBean.ResultBean resultBean = commentBean.getResult();
                mSwl.setRefreshing(false);
                // String.valueOf makes the check pass whether success is parsed as a number or as
                // text.
                if (resultBean != null && String.valueOf(resultBean.getSuccess()).equals("0")) {
                    final List<CommentBean.ResultBean.DataBean> data = resultBean.getData();
                    // For example, page 1 with zero items shows notDataView, and page 1 with ten
                    // items replaces the list through setData(true, data). Page 2 with any count,
                    // including zero, goes to setData(false, data).
                    if (mNextRequestPage == 1) {
                        if (data.size() == 0) {
                            markingtwoAdapter.setEmptyView(notDataView);
                        } else {
                            setData(true, data);
                        }
                    } else {
                        setData(false, data);
                    }
                } else {
                    // With a missing result or a nonzero code, the list is reset with null data
                    // and notDataView is shown.
                    setData(true, null);
                    markingtwoAdapter.setEmptyView(notDataView);
                    mSwl.setRefreshing(false);
                }
            }
        });
    }
}
