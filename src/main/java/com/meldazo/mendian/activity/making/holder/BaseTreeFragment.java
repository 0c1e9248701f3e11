/*
 * Base Mosby MvpFragment that inflates the layout named by a subclass. After the view exists, it
 * runs the subclass setup hooks in a fixed order. It tracks whether the view exists and whether
 * data has been loaded, so lazyLoad runs only once the view is ready and the fragment is visible
 * to the user. It also holds the attached Context and Activity, which the shared helpers use: the
 * click throttle, title bar and refresh setup, the loading dialog, Activity launching and toasts,
 * including toasts posted from background threads.
 */
package com.meldazo.mendian.activity.making.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.dialog.LoadingDialog;
import com.meldazo.mendian.widget.TitleBar;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * 封装fragment
 */

public abstract class BaseTreeFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P>
        implements View.OnClickListener {
    /**
     * Simple name of the runtime subclass, used as the log tag in onHiddenChanged.
     */
    protected final String className = getClass().getSimpleName();

    /**
     * View是否创建
     **/
    protected boolean isViewCreated = false;

    /**
     * Data是否加载
     **/
    protected boolean isDataLoaded = false;

    /**
     * 布局id
     **/
    protected abstract int getLayoutId();

    /**
     * 初始化View
     **/
    protected abstract void initView(View rootView);

    /**
     * 初始化依赖Activity的View的监听
     **/
    protected abstract void initListener(View rootView);

    /**
     * 初始化数据
     **/
    protected abstract void initData();

    /**
     * Set in onAttach. The dialog, toast and startActivity helpers rely on it, so they only work
     * after the fragment is attached.
     */
    protected Context context;

    protected Activity activity;

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so one timestamp is shared by every instance of every subclass. A click in one
     * fragment can therefore block the next click in another.
     */
    private static long lastClickTime;
    private LoadingDialog mProgressDialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so a subclass can fill views or adapters in initData.
        // QuestionsFragment depends on this because its adapter is created in initView.
        initView(view);
        initData();
        initListener(view);
        // Set only after all three hooks finish, so isCanLoadData never starts lazyLoad against
        // half-built views.
        isViewCreated = true;
        isCanLoadData();
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            // widgetClick runs only when isFastClick returns true, meaning at least 1000 ms have
            // passed since the previous click.
            widgetClick(v);
        }

    }

    public abstract void widgetClick(View v);//视图点击事件

    /**
     * 防止连点
     */
    public static boolean isFastClick() {
        // Returns true when the gap since the previous call is at least MIN_CLICK_DELAY_TIME
        // milliseconds. lastClickTime is updated on every call, including rejected ones. For
        // example, with clicks at 5000, 5600 and 6200 ms, the last two are both rejected, because
        // each gap is 600 ms even though 1200 ms passed since the accepted click.
        long time = System.currentTimeMillis();
        boolean flag = false;
        if ((time - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = time;
        return flag;
    }

    protected void onUserInvisible() {
    }

    protected SwipeRefreshLayout initSwipeRefreshLayout(@IdRes int id){
        // getView() is non-null only after onCreateView, so call this from initView or later.
        SwipeRefreshLayout refreshLayout = getView().findViewById(id);
        // The spinner's end offset is 24 dp converted to pixels. On a display with density 2 that
        // is 48 px.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        return refreshLayout;
    }

    /**
     * 自定义Title Bar及其点击事件, 返回title bar以便于自定义
     *
     * @param title                   标题文本
     * @param visibleIvLeftBtn        左图片按钮是否可见
     * @param visibleIvRightBtn       右图片按钮是否可见
     * @param onTitleBarClickListener 点击监听事件
     */
    public TitleBar setTitleBar(@IdRes int resourceId, String title, boolean visibleIvLeftBtn, boolean visibleIvRightBtn, TitleBar.OnTitleBarClickListener onTitleBarClickListener) {
        // Like initSwipeRefreshLayout, this needs the fragment's view to exist. The resource id
        // must point to a TitleBar, or the cast fails.
        TitleBar titleBar = (TitleBar) getView().findViewById(resourceId);
        titleBar.setTitle(title);//设置标题
        titleBar.visibleIvLeftBtn(visibleIvLeftBtn);//是否显示返回
        titleBar.visibleIvRightBtn(visibleIvRightBtn);//是否显示右侧按钮
        titleBar.setOnTitleBarClickListener(onTitleBarClickListener);//设置监听
        return titleBar;
    }

    private void isCanLoadData() {
        // setUserVisibleHint can be called before the view exists, for example by a pager. That
        // early call is ignored, and onViewCreated calls this again afterwards.
        if (!isViewCreated) {//若View还未创建
            return;
        }
        // The hint defaults to true, so a fragment that is not inside a pager gets lazyLoad once,
        // right after its view is created.
        if (getUserVisibleHint()) {
            lazyLoad();
            isDataLoaded = true;
        } else {//用户不可见
            // onUserInvisible only fires for a fragment that has already loaded once and is now
            // hidden.
            if (isDataLoaded) {
                onUserInvisible();
            }
        }
    }

    protected void lazyLoad() {

    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showProgressDialog(String message) {

        // Closing any open dialog first keeps at most one loading dialog per fragment.
        dismissProgressDialog();
        // Built from the context stored in onAttach, so this must run while the fragment is
        // attached.
        mProgressDialog = new LoadingDialog(context);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both references are kept for the helpers below. getActivity() returns the host the
        // fragment is being attached to.
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * 开始Activity
     */
    public void startActivity(Class<? extends Activity> activityClass) {
        // Does nothing when called before onAttach.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        startActivity(intent);
    }

    /**
     * 开始Activity并结束本Activity
     */
    public void startActivityAndFinishSelf(Class<? extends Activity> activityClass) {
        if (activity == null) {
            return;
        }
        // The new Activity is started before the host is finished, so the launch still has a live
        // context.
        startActivity(activityClass);
        activity.finish();
    }

    public void toast(String message) {
        // Must run on the main thread. Background callers should use toastThreadSafe.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void toastThreadSafe(final String message) {
        if (activity == null) {
            return;
        }
        // Posts to the host's UI thread, and does nothing if there is no host.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(message);
            }
        });
    }

    public void toast(@StringRes int resId) {
        // getString needs the fragment to be attached to resolve the resource.
        toast(getString(resId));
    }

    public void toastThreadSafe(final @StringRes int resId) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(resId);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(className, "onHiddenChanged");
    }
}
