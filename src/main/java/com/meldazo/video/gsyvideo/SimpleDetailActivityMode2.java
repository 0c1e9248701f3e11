/*
 * Shows the detail page for one video. It reads the thumbnail, title and video id from the
 * launching Intent, takes the user id from the stored profile, binds the views and posts a detail
 * request. When that request completes, the parsed data goes into the shared data field, the
 * player is set up with the returned link, the title and rating icons are filled in, and related
 * videos are listed. The rating buttons and the comment box post their own requests, and a rating
 * change fetches the detail again to redraw the icons. Leaving through the top-left button or the
 * back key first posts the watch position, and the page closes when that request ends.
 */
package com.meldazo.video.gsyvideo;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.NetUtils;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.moudle.BaseBean;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.L;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.StringUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.video.R;
import com.meldazo.video.VideoInfoAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 示例播放的页面
 */
public class SimpleDetailActivityMode2 extends BaseActivity implements View.OnClickListener {

    private EditText et_goods_weiyima;
    private RelativeLayout mRlLeft;
    private ImageView mIvLeft;
    private TextView mTvCenter, RightTv;
    private TextView mTvFabiao;
    private RelativeLayout mImageVideoinfo01, mImageVideoinfo02;
    private TextView tv_video_title, tv_relevant;
    private ImageView mImgVideo01, mImgVideo02;

    StandardGSYVideoPlayer videoPlayer;

    RecyclerView relevantRecyclerView;


    /**
     * Set to true in onPrepared and never cleared here. It gates fullscreen on rotation and the
     * player release in onDestroy.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so rotation is ignored while the page is in the
     * background.
     */
    private boolean isPause;

    /**
     * Stays null until bofang runs after the first detail response, so the handlers that use it
     * check for null or for isPlay first.
     */
    private OrientationUtils orientationUtils;
    /**
     * Written by onNext of both detail requests and read by setData and the rating buttons, which
     * do nothing while it is null.
     */
    private VideoInfoBean.ResultBean.DataBean data;
    /**
     * img becomes the player thumbnail, tittle the player title, and video_id is sent as video_id
     * in every request.
     */
    private String img;
    private String tittle;
    private String video_id;
    /**
     * Read from the stored profile in onCreate and sent as the uid parameter.
     */
    private String uuid;

    /**
     * Builds a thumbnail view from img, with a default image while it loads, and hides the
     * player's own title and back button because the page has its own title bar. It then
     * configures and binds videoPlayer for video_link.
     */
    private void bofang(String video_link) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideTools.init(this).displaypic(imageView, img, R.mipmap.icon_default_head_view);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        //初始化不打开外部的旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Auto rotation stays off and caching while playing is disabled. Rotation is driven only
        // through orientationUtils once it is enabled in onPrepared.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setUrl(video_link)
                .setCacheWithPlay(false)
                .setVideoTitle(tittle)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Marking playback here is what later lets onConfigurationChanged go
                        // fullscreen and onDestroy release the player.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving fullscreen also returns the screen to portrait, so the page
                            // is not left in landscape.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the controls disables orientation tracking, so a rotation cannot pull
                // the player out of a locked fullscreen; unlocking turns tracking back on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);

        // A View holds only one click listener, so this one replaces the button's default action.
        // Rotation through orientationUtils and window fullscreen both start from here.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(SimpleDetailActivityMode2.this, true, true);
            }
        });
    }

    /**
     * 获取点播视频详情
     *
     * @param uuid
     */
    private void getVideoInfo(String uuid) {
        // When offline it shows a toast and returns without a request, so the page stays without a
        // player, data or related list.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        // Posts uid and video_id, reads the body as a String and skips the cache, so each call
        // asks the server.
        PostRequest<String> param = OkGo.<String>post(HttpConstants.URi_device_DevVideo_videoInfo)
                .params("uid", uuid)
                .params("video_id", video_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE);
        Observable<Response<String>> mainObservable = param.adapt(new ObservableResponse<String>());
        // The request runs on the io scheduler and its callbacks arrive on the main thread, which
        // lets them update views directly.
        Observable<Response<String>> operatorObservable = mainObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        operatorObservable.subscribe(new Observer<Response<String>>() {
            // Carries the parsed result from onNext to onComplete within this one request.
            private VideoInfoBean.ResultBean result;

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Response<String> response) {
                String body = response.body();
                Log.d("okgo的返回结果", body);
                int code = response.code();
                try {
                    // If JSON parsing throws, the catch leaves result unset, so onComplete stops
                    // at its null check.
                    VideoInfoBean videoInfoBean = JsonUtils.fromJson(body, VideoInfoBean.class);
                    result = videoInfoBean.getResult();
                    data = result.getData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // RxJava does not call onComplete after onError, so after a failure the player is
                // never configured.
                throwable.printStackTrace();
                ToastUtils.showToast(SimpleDetailActivityMode2.this, "请求失败");
            }

            @Override
            public void onComplete() {
//                直接播放视频
                if (result == null || result.getData() == null) {
                    return;
                }
                String video_link = result.getData().getVideo_link();
                // bofang runs before setData. Both rely on the data field already set in onNext.
                bofang(video_link);
                setData();
//                相关视频
                List<VideoInfoBean.ResultBean.RelevantBean> relevant = result.getRelevant();
                // An empty list hides the related-videos header, and the list below is then bound
                // with no rows.
                if (relevant.size() == 0) {
                    tv_relevant.setVisibility(View.GONE);
                } else {
                    tv_relevant.setVisibility(View.VISIBLE);
                }
                relevantRecyclerView.setLayoutManager(new LinearLayoutManager(SimpleDetailActivityMode2.this));
                // The callback given to the adapter finishes this activity, so this page closes
                // when the adapter invokes it.
                VideoInfoAdapter adapter = new VideoInfoAdapter(SimpleDetailActivityMode2.this, relevant, new VideoInfoAdapter.OnClickListener() {
                    @Override
                    public void onclick() {
                        finish();
                    }
                });
                relevantRecyclerView.setAdapter(adapter);
            }
        });

    }

    /**
     * Binds the title bar, the comment box and the two rating buttons, and attaches their click
     * handling.
     */
    private void initView() {
        mRlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        mIvLeft = (ImageView) findViewById(R.id.leftIv);
        mTvCenter = (TextView) findViewById(R.id.centerTv);
        RightTv = (TextView) findViewById(R.id.RightTv);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        RightTv.setVisibility(View.VISIBLE);
        setTextBold(mTvCenter);
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top-left button sends the watch record instead of closing directly. The page
                // closes in that request's callbacks.
                updataVideoRecord(uuid);
            }
        });
        ((RelativeLayout) findViewById(R.id.fabiao)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that StringUtils.isEmpty rejects only shows a toast. Any other text is
                // posted exactly as typed.
                if (StringUtils.isEmpty(et_goods_weiyima.getText().toString())) {
                    ToastUtils.showToast(SimpleDetailActivityMode2.this, "请输入内容");
                } else {
                    updataVideoComment(uuid, et_goods_weiyima.getText().toString());
                }

            }
        });
                // The comment listener above reads this field only when clicked, so binding it
                // after setting the listener still works.
                et_goods_weiyima = (EditText) findViewById(R.id.et_goods_weiyima);
//        相关视频
        tv_relevant = (TextView) findViewById(R.id.tv_relevant);
//        有用无用
        mImageVideoinfo01 = (RelativeLayout) findViewById(R.id.image_videoinfo_01);
        mImageVideoinfo01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Taps before the first detail response has filled data are ignored.
                if (data == null) {
                    return;
                }
                String dzdc_num = data.getDzdc_num();
                // Acts as a toggle. If the stored value is "0" it sends "1"; any other value sends
                // "0". For example, with "2" stored, a tap here sends "0" and clears the rating
                // instead of switching it to "1".
                if (dzdc_num.equals("0")) {
                    updataVideoDzDc(uuid, "1");
                } else {
                    updataVideoDzDc(uuid, "0");
                }
            }
        });
        mImageVideoinfo02 = (RelativeLayout) findViewById(R.id.image_videoinfo_02);
        mImageVideoinfo02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                String dzdc_num = data.getDzdc_num();
                // Mirrors the first button, but sends "2" when the stored value is "0". With "1"
                // stored, a tap here sends "0".
                if (dzdc_num.equals("0")) {
                    updataVideoDzDc(uuid, "2");
                } else {
                    updataVideoDzDc(uuid, "0");
                }
            }
        });
        tv_video_title = (TextView) findViewById(R.id.tv_video_title);
        mImgVideo01 = (ImageView) findViewById(R.id.img_video_01);
        mImgVideo02 = (ImageView) findViewById(R.id.img_video_02);
    }

    /**
     * Repeats the getVideoInfo request, but on completion it only redraws the title and rating
     * icons. The player and the related list stay as they are.
     */
    private void refreshVideoInfo(String uuid) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        PostRequest<String> param = OkGo.<String>post(HttpConstants.URi_device_DevVideo_videoInfo)
                .params("uid", uuid)
                .params("video_id", video_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE);
        Observable<Response<String>> mainObservable = param.adapt(new ObservableResponse<String>());
        Observable<Response<String>> operatorObservable = mainObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        operatorObservable.subscribe(new Observer<Response<String>>() {
            private VideoInfoBean.ResultBean result;

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Response<String> response) {
                String body = response.body();
                Log.d("okgo的返回结果", body);
                int code = response.code();
                try {
                    VideoInfoBean videoInfoBean = JsonUtils.fromJson(body, VideoInfoBean.class);
                    result = videoInfoBean.getResult();
                    data = result.getData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showToast(SimpleDetailActivityMode2.this, "请求失败");
            }

            @Override
            public void onComplete() {
                // This checks the shared data field, not this request's result. If parsing failed,
                // the previous data is drawn again.
                if (data == null) {
                    return;
                }
                setData();
            }
        });
    }

    /**
     * 播放视频的信息和数据
     */
    private void setData() {
        // Callers must make sure data is non-null, which both onComplete handlers do.
        WidgetTools.setTextfive(tv_video_title, "", data.getContent());
        String dzdc_num = data.getDzdc_num();
        // The stored value picks which image shows its pressed icon. "0" shows neither, "1" the
        // first, "2" the second; any other value leaves the icons as they were.
        switch (dzdc_num) {
            case "0":
                mImgVideo01.setBackgroundResource(R.mipmap.icon_youyong);
                mImgVideo02.setBackgroundResource(R.mipmap.icon_meiyong);
                break;
            case "1":
                mImgVideo01.setBackgroundResource(R.mipmap.icon_youyong_press);
                mImgVideo02.setBackgroundResource(R.mipmap.icon_meiyong);
                break;
            case "2":
                mImgVideo01.setBackgroundResource(R.mipmap.icon_youyong);
                mImgVideo02.setBackgroundResource(R.mipmap.icon_meiyong_press);
                break;
        }
        // The title bar text is replaced with the server's title, which may differ from the tittle
        // extra passed in the Intent.
        WidgetTools.setTextfive(mTvCenter, "", data.getTittle());
    }

    /**
     * 播放视频留言
     */
    private void updataVideoComment(String uuid, String comment) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        PostRequest<String> param = OkGo.<String>post(HttpConstants.URi_device_DevVideo_videoComment)
                .params("uid", uuid)
                .params("video_id", video_id)
                .params("comment", comment)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE);
        Observable<Response<String>> mainObservable = param.adapt(new ObservableResponse<String>());
        Observable<Response<String>> operatorObservable = mainObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        operatorObservable.subscribe(new Observer<Response<String>>() {
            private VideoInfoBean.ResultBean result;

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Response<String> response) {
                String body = response.body();
                Log.d("okgo的返回结果", body);
                int code = response.code();
                try {
                    BaseBean baseBean = JsonUtils.fromJson(body, BaseBean.class);
                    String msg = baseBean.getResult().getMsg();
                    // The box is cleared only when the response parses. Otherwise the typed text
                    // stays for another try.
                    et_goods_weiyima.setText("");
                    ToastUtils.showToast(SimpleDetailActivityMode2.this, msg);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showToast(SimpleDetailActivityMode2.this, "请求失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 播放视频点赞点踩
     */
    private void updataVideoDzDc(String uuid, String dzdc_num) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        PostRequest<String> param = OkGo.<String>post(HttpConstants.URi_device_DevVideo_videoDzDc)
                .params("uid", uuid)
                .params("video_id", video_id)
                .params("dzdc_num", dzdc_num)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE);
        Observable<Response<String>> mainObservable = param.adapt(new ObservableResponse<String>());
        Observable<Response<String>> operatorObservable = mainObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        operatorObservable.subscribe(new Observer<Response<String>>() {
            private VideoInfoBean.ResultBean result;

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Response<String> response) {
                String body = response.body();
                Log.d("okgo的返回结果", body);
                int code = response.code();
                try {
                    BaseBean baseBean = JsonUtils.fromJson(body, BaseBean.class);
                    String msg = baseBean.getResult().getMsg();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showToast(SimpleDetailActivityMode2.this, "请求失败");
            }

            @Override
            public void onComplete() {
                // Fetching again makes the icons follow the value the server stores, not the
                // tapped one. The field is named through the class because the parameter uuid
                // hides it.
                refreshVideoInfo(SimpleDetailActivityMode2.this.uuid);
            }
        });
    }

    /**
     * 播放视频界面后退按钮
     */
    private void updataVideoRecord(String uuid) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            finish();
            return;
        }

        PostRequest<String> param = OkGo.<String>post(HttpConstants.URi_device_DevVideo_videoRecord)
                .params("uid", uuid)
                .params("video_id", video_id)
                .params("view_time", videoPlayer.getCurrentPositionWhenPlaying() / 1000)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE);
        Observable<Response<String>> mainObservable = param.adapt(new ObservableResponse<String>());
        Observable<Response<String>> operatorObservable = mainObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        operatorObservable.subscribe(new Observer<Response<String>>() {
            private VideoInfoBean.ResultBean result;

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Response<String> response) {
                String body = response.body();
                Log.d("okgo的返回结果", body);
                int code = response.code();
                try {
                    BaseBean baseBean = JsonUtils.fromJson(body, BaseBean.class);
                    String msg = baseBean.getResult().getMsg();
                    // Posts the string event "VideoActivity_refresh" on the default EventBus, but
                    // only when the response parses.
                    EventBus.getDefault().post("VideoActivity_refresh");
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showToast(SimpleDetailActivityMode2.this, "请求失败");
                // A failed report still closes the page after the toast, so the user is never
                // stuck on it.
                finish();
            }

            @Override
            public void onComplete() {
                // The page closes here or from onError. When offline the method closes the page
                // before the request.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView and the other findViewById calls, which need it to
        // find their views.
        setContentView(R.layout.activity_simple_detail_player);
        Intent intent = getIntent();
        img = intent.getStringExtra("img");
        tittle = intent.getStringExtra("tittle");
        video_id = intent.getStringExtra("video_id");
        // uuid must be set before initView, because the click handlers read it.
        uuid = ProfileSpUtils.getInstance().getUserProfie().getUuid();
        L.e("uuid==" + uuid);
        initView();

        // The player and the list are bound before getVideoInfo, because its onComplete uses both.
        videoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.detail_player);

        relevantRecyclerView = (RecyclerView) findViewById(R.id.rlv
        );

        getVideoInfo(uuid);
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is current, which covers the window fullscreen player too,
        // before the activity pauses.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        // Together with isPause = false in onResume, this stops rotation from going fullscreen
        // while the page is in the background.
        isPause = true;
    }

    @Override
    protected void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released if a video reached the prepared state or playback was started.
        if (isPlay || videoPlayer.getCurrentPlayer().getCurrentState() != GSYVideoView.CURRENT_STATE_NORMAL) {
            videoPlayer.getCurrentPlayer().release();
        }
        // Unregisters the orientation listener once bofang has created it.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // The screen goes back to portrait before leaving window fullscreen.
            orientationUtils.backToProtVideo();
        }
        // If the player was in window fullscreen, this back press only leaves fullscreen and the
        // page stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In window fullscreen the back key leaves fullscreen. Otherwise it reports the watch
        // position instead of closing at once; the page finishes from that request's onComplete.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            updataVideoRecord(uuid);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }
}
