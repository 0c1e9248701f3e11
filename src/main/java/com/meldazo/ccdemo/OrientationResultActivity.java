/*
 * Sends the direction type received from the previous screen to a server, parses the JSON reply
 * into a GuaXiangNode and fills the subtitle, description, fate and degree views with it. The
 * reply arrives in an OkHttp callback, and UiThreadLoadGetDataToView hands the node to the main
 * thread, where it is also stored in the node field. The eight room images read that field: a tap
 * looks up the area with a matching title through getData and opens RoomResultActivity with it.
 * onCreate must bind the views, create abActivity and read the intent extras before the request
 * starts, because the toolbar and the callbacks use all of them.
 */
package com.meldazo.ccdemo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.ccdemo.modle.EntityGuaXiangOne;
import com.meldazo.ccdemo.modle.GuaXiangNode;
import com.meldazo.ccdemo.modle.GuaXiangRes;
import com.meldazo.ccdemo.net.HttpConstants;
import com.meldazo.ccdemo.net.OkHttpUtil;
import com.meldazo.ccdemo.util.AbStrUtil;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Instructions :  方位信息
 */
public class OrientationResultActivity extends BaseActivity {
    TextView titleView,subtitleView, descriptionView, fateView, degreeView;
    ImageView backImage, diningRoomImage, kitchenImage, doorImage, livingRoomImage, bathroomImage, bookRoomImage, verandaImage, bedroomImage;
    /**
     * Set to this activity in onCreate; the callbacks and the handler use it for dialogs, toasts,
     * resources and the main looper.
     */
    Context context;
    AbActivity abActivity;
    /**
     * Null until a successful reply has been shown. It is written only on the main thread by the
     * handler, and every room click listener treats null as not yet loaded.
     */
    GuaXiangNode node;
    /**
     * Both come from the launching intent: requestType is sent as the form field "type", while
     * direction only sets the toolbar title.
     */
    String requestType,direction;

    /**
     * Without a connection only a toast is shown and no request is made, so node stays null and
     * room taps do nothing.
     */
    private void compassResultInfo() throws IllegalAccessException {



        if (abActivity.mNetwork.isNetworkConnected()) {
            abActivity.LogI("方位信息 上传");
            // The loading dialog opened here is closed on every callback path: in onFailure, right
            // after the body is read, or in the outer catch if reading the body throws.
            abActivity.startLoadAlertDialog(context, "", "努力加载中...", false);
            RequestBody formBody = new FormEncodingBuilder()
                    .add("type", requestType)
                    .build();
            // The call is enqueued, so this method returns at once and both callbacks run later on
            // an OkHttp worker thread rather than the main thread.
            OkHttpUtil.enqueue(abActivity.changeRequest(HttpConstants.Uri_device_Config_getGeomancy, formBody), new Callback() {
                @Override
                public void onFailure(final Request request, final IOException e) {
                    abActivity.LogI("方位信息 失败  =  " + e);
                    abActivity.stopLoadAlertDialog(context);
                    abActivity.showToastFailure(context, e.toString());
                }

                @Override
                public void onResponse(final Response response) throws IOException {
                    try {
                        final String unicodeResult = AbStrUtil.decodeUnicode(response.body().string());
                        abActivity.LogI("方位信息 成功  =  " + unicodeResult);
                        abActivity.stopLoadAlertDialog(context);
                        try {
                            // An empty decoded body is treated as a network error and is not
                            // parsed.
                            if (unicodeResult.equals("")) {
                                //返回结果为空全提示为网络异常
                                abActivity.LogI("方位信息测试1");
                                abActivity.showToast(context,getResources().getString(R.string.netException) );
                                UiThreadLoadGetDataToView(null);
                            } else {
                                //得到数据处理
                                abActivity.LogI("方位信息测试2");
                                Gson gson = new Gson();
                                GuaXiangRes res = gson.fromJson(unicodeResult, GuaXiangRes.class);
                                if (res == null) {
                                    UiThreadLoadGetDataToView(null);
                                    return;
                                }
                                abActivity.LogI("方位信息测试3");
                                // Only status 0 counts as success; any other status reaches the
                                // view as null, which shows the network-error toast.
                                if (res.getStatus() == 0) {
                                    abActivity.LogI("方位信息测试4");
                                    GuaXiangNode node = res.getResult();
                                    abActivity.LogI("方位信息测试4" + node);
                                    UiThreadLoadGetDataToView(node);
                                } else {
                                    abActivity.LogI("方位信息测试5");
                                    UiThreadLoadGetDataToView(null);
                                }

                            }

                        } catch (Exception e) {
                            // Any exception while parsing or dispatching, such as malformed JSON
                            // rejected by Gson, ends here with a network-error toast; the dialog
                            // is already closed and no node is dispatched.
                            e.printStackTrace();
                            abActivity.LogI("方位信息测试6");
                            abActivity.showToast(context,getResources().getString(R.string.netException) );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        abActivity.stopLoadAlertDialog(context);
                        abActivity.showToastFailure(context, e.toString());
                    }

                }
            });
        } else {
            Toast.makeText(context, getResources().getString(R.string.noNetworks), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Creates a Handler bound to the main looper and sends it one empty message, so the views are
     * changed on the UI thread even though the caller runs in the network callback. A null node
     * only shows a toast and leaves the views and the node field as they were.
     */
    private void UiThreadLoadGetDataToView(GuaXiangNode node) {
        Handler handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                abActivity.LogI("方位信息测试7" );

                if (node == null) {
                    abActivity.LogI("方位信息测试15");
                    abActivity.showToast(context,"网络异常" );
                } else {
                    abActivity.LogI("方位信息测试8");
                    // Storing the node here, on the main thread, is what enables the room click
                    // listeners.
                    OrientationResultActivity.this.node = node;

                    abActivity.LogI("方位信息测试9");

                    subtitleView.setText(node.getTitle());

                    abActivity.LogI("方位信息测试10");

                    descriptionView.setText(node.getDescription());

                    abActivity.LogI("方位信息测试11");
                    //状态0吉,1凶
                    if (node.getFate()!=null){
                        if (node.getFate().equals("0")) {
                            abActivity.LogI("方位信息测试12");
                            fateView.setText("吉");
                        } else if (node.getFate().equals("1")) {
                            abActivity.LogI("方位信息测试13");
                            fateView.setText("凶");
                        }
                    }

                    abActivity.LogI("方位信息测试14");
                    degreeView.setText(node.getDegree());
                }

            }
        };
        abActivity.LogI("方位信息测试6" );
        handler.sendEmptyMessage(0);
    }

    /**
     * Must run after setContentView and before initToolBar, which uses backImage and titleView
     * bound here.
     */
    private void initView() {
        backImage = (ImageView) findViewById(R.id.img_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        subtitleView = (TextView) findViewById(R.id.tv_title2);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        fateView = (TextView) findViewById(R.id.tv_fate);
        degreeView = (TextView) findViewById(R.id.tv_degree);
        diningRoomImage = (ImageView) findViewById(R.id.img_dining_room);
        kitchenImage = (ImageView) findViewById(R.id.img_kitchen);
        doorImage = (ImageView) findViewById(R.id.img_door);
        livingRoomImage = (ImageView) findViewById(R.id.img_living_room);
        bathroomImage = (ImageView) findViewById(R.id.img_bathroom);
        bookRoomImage = (ImageView) findViewById(R.id.img_book_room);
        verandaImage = (ImageView) findViewById(R.id.img_veranda);
        bedroomImage = (ImageView) findViewById(R.id.img_bedroom);

        // Each room image opens RoomResultActivity with the area whose title equals its label,
        // sent under "result". The labels must match the server's area titles character for
        // character, or getData returns null. Before the result arrived a tap does nothing.
        diningRoomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (node == null) return;
                Intent intent = new Intent(OrientationResultActivity.this, RoomResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", getData(node, "餐厅"));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        kitchenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (node == null) return;
                Intent intent = new Intent(OrientationResultActivity.this, RoomResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", getData(node, "厨房"));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        doorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (node == null) return;
                Intent intent = new Intent(OrientationResultActivity.this, RoomResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", getData(node, "大门"));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        livingRoomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (node == null) return;
                Intent intent = new Intent(OrientationResultActivity.this, RoomResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", getData(node, "客厅"));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        bathroomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (node == null) return;
                Intent intent = new Intent(OrientationResultActivity.this, RoomResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", getData(node, "卫生间"));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        bookRoomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (node == null) return;
                Intent intent = new Intent(OrientationResultActivity.this, RoomResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", getData(node, "书房"));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        verandaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (node == null) return;
                Intent intent = new Intent(OrientationResultActivity.this, RoomResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", getData(node, "阳台"));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        bedroomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (node == null) return;
                Intent intent = new Intent(OrientationResultActivity.this, RoomResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", getData(node, "卧室"));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Checks area0 through area7 in that order and returns the first area whose title equals str
     * exactly, or null when none does. With duplicate titles the lower-numbered area wins: if
     * area3 and area6 are both titled 厨房, the kitchen tap gets area3. getPosition() and each area
     * checked before a match must be non-null, because they are dereferenced before the title
     * test.
     */
    public EntityGuaXiangOne getData(GuaXiangNode node, String str) {

        if (node.getPosition().getArea0().getTitle() != null) {
            if (node.getPosition().getArea0().getTitle().equals(str)) {
                return node.getPosition().getArea0();
            }
        }
        if (node.getPosition().getArea1().getTitle() != null) {
            if (node.getPosition().getArea1().getTitle().equals(str)) {
                return node.getPosition().getArea1();
            }
        }

        if (node.getPosition().getArea2().getTitle() != null) {
            if (node.getPosition().getArea2().getTitle().equals(str)) {
                return node.getPosition().getArea2();
            }
        }

        if (node.getPosition().getArea3().getTitle() != null) {
            if (node.getPosition().getArea3().getTitle().equals(str)) {
                return node.getPosition().getArea3();
            }
        }

        if (node.getPosition().getArea4().getTitle() != null) {
            if (node.getPosition().getArea4().getTitle().equals(str)) {
                return node.getPosition().getArea4();
            }
        }

        if (node.getPosition().getArea5().getTitle() != null) {
            if (node.getPosition().getArea5().getTitle().equals(str)) {
                return node.getPosition().getArea5();
            }
        }

        if (node.getPosition().getArea6().getTitle() != null) {
            if (node.getPosition().getArea6().getTitle().equals(str)) {
                return node.getPosition().getArea6();
            }
        }

        if (node.getPosition().getArea7().getTitle() != null) {
            if (node.getPosition().getArea7().getTitle().equals(str)) {
                return node.getPosition().getArea7();
            }
        }
        // The click listeners still put this null into the bundle, so RoomResultActivity receives
        // null as its result.
        return null;
    }
    /**
     * 初始化header栏
     */
    public void initToolBar() {
        backImage.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        backImage.setBackgroundResource(R.mipmap.icon_back);
        // An absent or empty direction leaves the title text the layout already holds.
        if (direction!=null&&!direction.equals("")){
            titleView.setText(direction);
        }
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes this activity; no result is returned to the caller.
                finish();
            }
        });
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orientation_result);
        initView();
        context = this;
        ActivityManager.getInstance().pushOneActivity(this);
        abActivity = new AbActivity(context);
        //从上个界面传输过来的 方位信息
        requestType=getIntent().getStringExtra("type");
        direction=getIntent().getStringExtra("direction");
        //初始化工具栏 ,默认退出
        initToolBar();
        try {
            // Runs last so that abActivity, context and requestType are all set before the request
            // reads them.
            compassResultInfo();
        } catch (IllegalAccessException e) {
            // The exception is only printed; the screen then keeps its layout defaults and node
            // stays null.
            e.printStackTrace();
        }
    }
}
