/*
 * Runs a screen titled "云方案" whose city label is filled from a device location fix and can be
 * changed with a city picker. onCreate starts AMap continuous high-accuracy location every 2000
 * ms. The first successful fix shows the address in a toast, sets the label, stores city,
 * province, cityCode and adCode, and stops location. The picker's locate button later reports
 * those stored values. onCreate also creates an iFlytek speech recognizer and opens a settings
 * preferences file, and onDestroy releases both the recognizer and the location client.
 */
package com.meldazo.mendian.activity.making;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.util.ToastUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class XiaosuoActivitytwo extends BaseActivity implements View.OnClickListener, AMapLocationListener {
    // 语音听写对象
    private SpeechRecognizer mIat;

    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private HashMap<String, String> mIatResultstwo = new LinkedHashMap<String, String>();
    private SharedPreferences mSharedPreferences;
    private ImageView backIv;
    private TextView titleTv;
    private TextView mSearchBtn;
    private TextView mChengshi;
    private View view;
    private String editstr;
    private String city;
    private String adCode;
    private String cityCode;
    private String province;
    private AMapLocationClient mLocationClient=null;

    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Lets only the first successful fix update the label and stored fields; it is set to false in
     * the same branch that stops location.
     */
    private boolean isFirstLoc = true;
    int cityIndex = 0;
    boolean isReady = true;
    private String resultType = "json";

    private List<HotCity> hotCities;
    /**
     * Left at its default false, so CityPicker is opened with animation disabled unless other code
     * sets it.
     */
    private boolean enable;
    /** 是否需要翻译结果，默认不需要翻译 */
    private boolean mTranslateEnable = false;
    // 引擎类型 “cloud”:在线识别 “local”:离线识别
    private String mEngineType = "cloud";
    /**
     * Name of the private preferences file opened in onCreate.
     */
    public static final String PREFER_NAME = "com.iflytek.setting";
    private StringBuffer buffer = new StringBuffer();
    /**
     * Left at its default 0 and passed to CityPicker as the animation style.
     */
    private int anim;
    /**
     * Builds the hot-city list shown at the top of the picker; each entry is a city name, a
     * province name and a code string.
     */
    private void HotCity() {
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
    }

    /**
     * mSearchBtn registers this activity as its listener, but onClick has no case for its id, so
     * it does nothing.
     */
    private void initView() {
        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (ImageView) findViewById(R.id.leftIv);
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("云方案");
        mChengshi = (TextView) findViewById(R.id.chengshi);
        mChengshi.setOnClickListener(this);
        mSearchBtn = (TextView) findViewById(R.id.btn_search);
        mSearchBtn.setOnClickListener(this);
        view = findViewById(R.id.view);

    }

    /**
     * Configures continuous mode, so fixes keep arriving every 2000 ms until stopLocation is
     * called, either after the first success or in onDestroy.
     */
    private void location() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //返回地址信息，持续定位
        mLocationOption.setNeedAddress(true);
        // With continuous updates, a run of failed fixes reaches the failure branch once per
        // interval, and each one shows its own toast.
        mLocationOption.setOnceLocation(false);

        //强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
        // Opens the city picker; picking a city replaces the label text but does not change the
        // stored city, province or adCode.
        case R.id.chengshi:
            // 城市选取
            CityPicker.from(this)
                    .enableAnimation(enable)
                    .setAnimationStyle(anim)
                    .setLocatedCity(null)
                    .setHotCities(hotCities)
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            mChengshi.setText(String.format(data.getName()));
                            Toast.makeText(getApplicationContext(),
                                    String.format("点击的数据：%s，%s",
                                            data.getName(),
                                            data.getCode()),
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                            Toast.makeText(getApplicationContext(), "取消选择", Toast.LENGTH_SHORT).show();
                        }

                        // Does not query the location service. It waits 3000 ms and then hands the
                        // picker the stored city, province and adCode, which are still null if no
                        // successful fix has arrived yet.
                        @Override
                        public void onLocate() {
                            //开始定位，这里模拟一下定位
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 132: 定位成功状态
                                    CityPicker.from(XiaosuoActivitytwo.this).locateComplete(new LocatedCity(city, province, adCode), 132);

                                }
                            }, 3000);
                        }
                    })
                    .show();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xianjsuo);
        initView();
        location();
        // 初始化识别无UI识别对象
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        SpeechUtility.createUtility(getApplicationContext(), "appid=" + "YOUR_APP_ID");
        // mInitListener is declared below, but field initializers run when the activity is
        // constructed, so it is already set when this line runs.
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        mSharedPreferences = getSharedPreferences(PREFER_NAME, Activity.MODE_PRIVATE);

    }

    /**
     * Stays silent on success; any other code is shown to the user together with the error code.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                ToastUtils.showToast(XiaosuoActivitytwo.this,"初始化失败，错误码："+code+",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");

            }
        }
    };

// 非空判断
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时释放连接
        if (null != mIat) {
            mIat.cancel();
            mIat.destroy();
        }
        // Stops updates before destroying the client, which covers the case where no successful
        // fix ever stopped it.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }



    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null callback is ignored; an error code of 0 means the fix succeeded, and any other
        // code goes to the failure branch.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                if (isFirstLoc) {
                    StringBuffer sb = new StringBuffer();
                    // Joins country, province, city, district, street and street number with no
                    // separators, so the toast shows them as one continuous string.
                    sb.append(
                            amapLocation.getCountry()
                                    + amapLocation.getProvince()
                                    + amapLocation.getCity()
                                    + amapLocation.getDistrict()
                                    + amapLocation.getStreet()
                                    + amapLocation.getStreetNum());
                    Toast.makeText(getApplicationContext(), sb.toString(), Toast.LENGTH_LONG).show();
                    // These stored values are what the picker's onLocate later passes to
                    // locateComplete.
                    city = amapLocation.getCity();
                    mChengshi.setText(city);
                    province = amapLocation.getProvince();
                    cityCode = amapLocation.getCityCode();
                    adCode = amapLocation.getAdCode();
                    isFirstLoc = false;
                    //停止定位
                    mLocationClient.stopLocation();
                }


            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // Unlike the success path, this branch does not stop location, so retries continue
                // at the configured interval.
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
