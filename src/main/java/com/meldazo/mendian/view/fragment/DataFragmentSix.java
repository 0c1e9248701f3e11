/*
 * Shows a statistics web page inside an X5WebView. The page address is chosen from the user type
 * stored in shared preferences, with the stored user id appended. The view also registers a
 * JavaScript bridge named "Android". Each of its four button callbacks posts back to the view's
 * thread and calls one helper that switches the video playback mode. Each helper sends a
 * "setVideoParams" bundle to the X5 extension. The helpers differ only in three values:
 * standardFullScreen, supportLiteWnd and DefaultVideoScreen.
 */
package com.meldazo.mendian.view.fragment;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.util.WebViewJavaScriptFunction;
import com.meldazo.mendian.util.X5WebView;

public class DataFragmentSix extends BaseFragment {
    /**
     * Assigned in onCreateView; the bridge callbacks and mode helpers dereference it, so they can
     * only run after the view has been created.
     */
    X5WebView webView;
    private View mContentView;
    private String uid;
    private String type;

    /**
     * Holds the page address picked in onCreateView from the stored user type.
     */
    public String url;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The superclass call comes first, then the orientation is read from the resources. Any
        // exception is caught and printed, so a configuration change does not propagate an error
        // out of this method.
        try {
            super.onConfigurationChanged(newConfig);
            //判断当前是横竖屏
            int ori = getResources().getConfiguration().orientation; //获取屏幕方向
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            } else {//竖屏
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is inherited from BaseFragment and points at the hosting activity from here on.
        context = getActivity();
        // attachToRoot is false because the fragment manager attaches the view returned by this
        // method.
        mContentView = inflater.inflate(R.layout.fragment_home_layout,container,false);
        webView = mContentView.findViewById(R.id.web_filechooser);

        // Both values are read with an empty-string default, so a missing key yields "" for the
        // equals checks below.
        uid = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID,"");
        type = (String) SPUtils.getSp(getActivity(),FHConfig.KEY_USER_TYPE,"");

        // Type "1" selects the store-data page and "0" the clerk statistics page. In both cases
        // the uid is the last path segment; for example, uid "42" ends the address with "/uid/42".
        if(type.equals("1")){
            Log.e("uid----------1",uid);
            url = "http://api.example/public/statsApp/storeData/req/clerk/uid/"+ uid;
        }else if(type.equals("0")){

            Log.e("uid----------2",uid);
            url = "http://api.example/public/statsApp/clerkSta/uid/"+ uid;
        }


        webView.loadUrl(url);
        // Changes the pixel format of the whole activity window, not just this fragment's view.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Over-scroll is set on the underlying view returned by getView(), not on the wrapper.
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        //在js中调用本地java方法
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @JavascriptInterface
            public void onX5ButtonClicked() {
                webView.post(() -> enableX5FullscreenFunc());
            }

            @JavascriptInterface
            public void onCustomButtonClicked() {
                webView.post(() -> disableX5FullscreenFunc());
            }

            @JavascriptInterface
            public void onLiteWndButtonClicked() {
                webView.post(() -> enableLiteWndFunc());
            }

            @JavascriptInterface
            public void onPageVideoClicked() {
                webView.post(() -> enablePageVideoFunc());
            }



            // Lacks @JavascriptInterface, so page script cannot reach it through the bridge.
            @Override
            public void onJsFunctionCalled(String tag) {

            }

        }, "Android");

        return mContentView;
    }


    /**
     * Lite-window mode: standard fullscreen off, lite window on, DefaultVideoScreen 2. When
     * getX5WebViewExtension() returns null, nothing happens, not even the toast.
     */
    private void enableLiteWndFunc() { //小窗模式
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(getActivity(), "开启小窗模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", true);
            data.putInt("DefaultVideoScreen", 2);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }


    /**
     * Sets standard fullscreen back on with lite window off; DefaultVideoScreen stays 2.
     */
    private void disableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(getActivity(), "恢复webkit初始状态", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * The only helper that sends DefaultVideoScreen 1; both flags are false.
     */
    private void enablePageVideoFunc() { //页面内全屏模式
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(getActivity(), "页面内全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 1);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Same bundle as enableLiteWndFunc except supportLiteWnd is false.
     */
    private void enableX5FullscreenFunc() { //X5全屏模式
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(getActivity(), "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

}
