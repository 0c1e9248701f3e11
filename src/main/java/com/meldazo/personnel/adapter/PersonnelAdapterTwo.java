/*
 * Multi-type list adapter for a store's staff screen. Type 1 rows show one person with a phone
 * number and a role-tagged name; type 2 rows show a group with up to four member avatars, its
 * name, head count and leader, behind a left-swipe delete menu. User actions go back to the owning
 * screen through DataChangListener: tapping a group passes its id and name to zuItemClick, and a
 * confirmed delete posts the group id to the server and then calls RefreshData so the owner can
 * reload. getData is a separate path that fetches a group's team list and fills a given holder's
 * four avatar slots from the members' head urls.
 */
package com.meldazo.personnel.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.db.StoreClerkBeanData;
import com.meldazo.base.db.dao.StoreClerkDao;
import com.meldazo.base.moudle.BaseBean;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SwipeMenuLayout;
import com.meldazo.personnel.R;
import com.meldazo.personnel.dialog.DialogHelp;
import com.meldazo.personnel.moudle.TeamListBean;
import com.meldazo.personnel.util.WidgetTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class PersonnelAdapterTwo extends BaseMultiItemQuickAdapter<StoreClerkBeanData, BaseViewHolder> {
    private String store_id;
    DataChangListener dataChangeListener;

    /**
     * Implemented by the screen that owns the list; the adapter keeps it for its whole life and
     * calls it on the main thread.
     */
    public interface DataChangListener {

        void RefreshData();

        void zuItemClick(String groupid, String groupname);
    }

    public PersonnelAdapterTwo(List<StoreClerkBeanData> data, String store_id, DataChangListener dataChangeListener) {
        super(data);

        // Keys 1 and 2 are matched against each item's multi-item type and choose the
        // single-person or the group layout; an item with any other type has no layout registered
        // here.
        addItemType(1, R.layout.activity_personnel_item);
        addItemType(2, R.layout.activity_personnel_itemtwo);
        this.dataChangeListener = dataChangeListener;
        storeClerkDao = new StoreClerkDao(mContext);
        this.store_id = store_id;

    }

    private StoreClerkDao storeClerkDao;

    @Override
    protected void convert(BaseViewHolder holder, StoreClerkBeanData item) {
        // One convert serves both layouts, so it branches on the holder's view type; a type other
        // than 1 or 2 binds nothing.
        final int itemType = holder.getItemViewType();
        switch (itemType) {
            case 1:
                GlideTools.init(mContext).displaypic((ImageView) holder.getView(R.id.iv_default_image), item.getUser_head(), R.mipmap.icon_default_head_view);
                String position = item.getPosition();
                // In person rows the phone number goes into the tv_last_into_shop_value view and
                // the role is appended to the name: code "5" adds (店员), "7" adds (店长), and any
                // other code adds (组长), so name "abc" with code "7" shows "abc(店长)".
                WidgetTools.setTextfive((TextView) holder.getView(R.id.tv_last_into_shop_value), "", item.getPhone_number());
                if (position.equals("5")) {
                    WidgetTools.setTextfive((TextView) holder.getView(R.id.tv_name_value), "", item.getUser_name() + "(店员)");
                } else if (position.equals("7")) {
                    WidgetTools.setTextfive((TextView) holder.getView(R.id.tv_name_value), "", item.getUser_name() + "(店长)");
                } else {
                    WidgetTools.setTextfive((TextView) holder.getView(R.id.tv_name_value), "", item.getUser_name() + "(组长)");
                }
                break;
            case 2:
                String img = item.getUser_head();
                // A group's user_head holds comma-separated urls, so "a,b,c" splits into three
                // entries and fills three slots. An empty string splits into one empty entry, and
                // trailing commas are dropped, so "a,b," yields two.
                List<String> urlList = Arrays.asList(img.split(","));
                setdata(urlList, urlList.size(), holder);
                WidgetTools.setTextfive((TextView) holder.getView(R.id.tv_zuming), "", item.getGroup_name());
                // The head count is shown as num followed by 人, so 6 becomes "6人".
                WidgetTools.setTextfive((TextView) holder.getView(R.id.tv_zu_num), "", item.getNum() + "人");
                WidgetTools.setTextfive((TextView) holder.getView(R.id.tv_zuzhang_name), "组长:", item.getUser_name());
                // Swipe settings are applied on every bind because the holder may be recycled from
                // another row.
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.getView(R.id.swipeMenuLayout);
                swipeMenuLayout.setIos(false);
                swipeMenuLayout.setLeftSwipe(true);
                swipeMenuLayout.setSwipeEnable(true);
                final RelativeLayout btnDelete = (RelativeLayout) holder.getView(R.id.btnDelete);
                LinearLayout contentLayout = (LinearLayout) holder.getView(R.id.lv_bg);
                // Listeners are set again on each bind and capture the current item, so a recycled
                // holder acts on the group it now shows.
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String groupid = item.getGroup_id();
                        String groupname = item.getGroup_name();
                        dataChangeListener.zuItemClick(groupid, groupname);
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion runs only from the dialog's confirm callback; cancel does
                        // nothing and the row stays.
                        new DialogHelp().showDownloadDialog(mContext, "确定要删除吗？", "确定", new DialogHelp.ClickListener() {
                            @Override
                            public void confirm() {
                                String group_id = item.getGroup_id();
                                deleteGroup(group_id, item);
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                    }
                });
                break;
        }
    }

    // Fills the four avatar slots of a group item; missing slots get an empty url
    private void setdata(List<String> strList, int length, BaseViewHolder holder) {
        // length is the list size; from five urls on, the extras are ignored and only the first
        // four appear.
        switch (length) {
            case 0:
                setimage("", "", "", "", holder);
                break;
            case 1:
                setimage(strList.get(0), "", "", "", holder);
                break;
            case 2:
                setimage(strList.get(0), strList.get(1), "", "", holder);
                break;
            case 3:
                setimage(strList.get(0), strList.get(1), strList.get(2), "", holder);
                break;
            case 4:
                setimage(strList.get(0), strList.get(1), strList.get(2), strList.get(3), holder);
                break;
            default:
                setimage(strList.get(0), strList.get(1), strList.get(2), strList.get(3), holder);
        }
    }

    private void setimage(String url1, String url2, String url3, String url4, BaseViewHolder holder) {
        // All four slots get a load call on every bind, empty urls included, so no slot is left
        // untouched from an earlier bind.
        GlideTools.init(mContext).displaypic((ImageView) holder.getView(R.id.iv_default_image01), url1, R.mipmap.icon_default_head_view);
        GlideTools.init(mContext).displaypic((ImageView) holder.getView(R.id.iv_default_image02), url2, R.mipmap.icon_default_head_view);
        GlideTools.init(mContext).displaypic((ImageView) holder.getView(R.id.iv_default_image03), url3, R.mipmap.icon_default_head_view);
        GlideTools.init(mContext).displaypic((ImageView) holder.getView(R.id.iv_default_image04), url4, R.mipmap.icon_default_head_view);
    }

    public void deleteGroup(String group_id, final StoreClerkBeanData item) {
        // group_id is sent as a request parameter and the body is read as a plain string; NO_CACHE
        // makes every delete go to the network.
        PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevPerManager_deleteGroup)
                .params("group_id", group_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE);
        Observable<Response<String>> observable = request.adapt(new ObservableResponse<String>());
        // The request runs on an IO thread and results come back on the main thread, where the
        // toast and the listener calls run.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Response<String> response) {
                String message = response.body();
                Log.d("okgo的返回结果", message);
                BaseBean bean = JsonUtils.fromJson(message, BaseBean.class);
                // Any delivered response triggers RefreshData, so the owner reloads and the list
                // reflects whatever the server now holds.
                dataChangeListener.RefreshData();


            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // A failed request shows the long toast 请求失败 and leaves the list as it was.
                String message = "请求失败";
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();


            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Fetches the team list for a group, filtered by the search text in phone and by store, and on
     * success draws up to four member avatars into the given holder. store_id here is the
     * argument, not the field.
     */
    public void getData(String store_id, String phone, String groupid, final BaseViewHolder holder, final StoreClerkBeanData item) {

        PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevPerManager_teamList)
                .params("group_id", groupid)
                .params("search", phone)
                .params("store_id", store_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE);
        Observable<Response<String>> observable = request.adapt(new ObservableResponse<String>());
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {


            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String message = response.body();
                        Log.d("okgo的返回结果", message);
                        int code = response.code();
                        TeamListBean bean = JsonUtils.fromJson(message, TeamListBean.class);

                        // Only status 0 is treated as success; any other status leaves the avatars
                        // as they were.
                        if (bean.getStatus() == 0) {
                            List<TeamListBean.ResultBean.DataBean> data = bean.getResult().getData();
                            // This call resolves to the observer's own two-argument setdata, since
                            // Java's method lookup stops at the innermost class that declares that
                            // name.
                            setdata(data, data.size());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                    }

                    // Uses the same slot rule as the adapter's setdata, but each url comes from a
                    // member record's user_head: three members fill three slots, and five members
                    // fill four.
                    private void setdata(List<TeamListBean.ResultBean.DataBean> strList, int length) {
                        switch (length) {
                            case 0:
                                setimage("", "", "", "");
                                break;
                            case 1:
                                setimage(strList.get(0).getUser_head(), "", "", "");
                                break;
                            case 2:
                                setimage(strList.get(0).getUser_head(), strList.get(1).getUser_head(), "", "");
                                break;
                            case 3:
                                setimage(strList.get(0).getUser_head(), strList.get(1).getUser_head(), strList.get(2).getUser_head(), "");
                                break;
                            case 4:
                                setimage(strList.get(0).getUser_head(), strList.get(1).getUser_head(), strList.get(2).getUser_head(), strList.get(3).getUser_head());
                                break;
                            default:
                                setimage(strList.get(0).getUser_head(), strList.get(1).getUser_head(), strList.get(2).getUser_head(), strList.get(3).getUser_head());
                        }
                    }

                    private void setimage(String url1, String url2, String url3, String url4) {
                        // Images are written to the captured holder, so it must still show the
                        // same group when the response arrives.
                        GlideTools.init(mContext).displaypic((ImageView) holder.getView(R.id.iv_default_image01), url1, R.mipmap.icon_default_head_view);
                        GlideTools.init(mContext).displaypic((ImageView) holder.getView(R.id.iv_default_image02), url2, R.mipmap.icon_default_head_view);
                        GlideTools.init(mContext).displaypic((ImageView) holder.getView(R.id.iv_default_image03), url3, R.mipmap.icon_default_head_view);
                        GlideTools.init(mContext).displaypic((ImageView) holder.getView(R.id.iv_default_image04), url4, R.mipmap.icon_default_head_view);
                    }
                });

    }


}
