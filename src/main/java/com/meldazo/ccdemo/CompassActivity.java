/*
 * Shows a live compass and passes its reading to CompassResultActivity. Orientation events rotate
 * the dial image and set the angle text, an eight-way direction label and one of 24 sitting/facing
 * labels, and they store the matching resultType (1–24). Accelerometer events slide the ball image
 * like a bubble level and swap its drawable when the device is close to flat. Both sensors are
 * registered in onResume and unregistered in onStop and onDestroy. The commit button sends
 * whatever resultType was last stored.
 */
package com.meldazo.ccdemo;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meldazo.base.activity.BaseActivity;

public class CompassActivity extends BaseActivity implements SensorEventListener{

    ImageView backButton;
    TextView titleText;
    private ImageView imageView;//指南针
    ImageView compassBall;//球
    private TextView tvDirection,tvAngle,tv; //方位和度数
    Button commitButton;
    /**
     * The rotation, in degrees, that the previous RotateAnimation ended at. The next animation
     * starts from it so the dial turns from where it was; 0 before the first orientation event.
     */
    private float currentDegree = 0f; // 指南针方向
    SensorManager sensorManager;
    /**
     * The ball offsets in pixels from the previous accelerometer event, used as the start point of
     * the next TranslateAnimation.
     */
    private float startX=0.0f,startY=0.0f;
    /**
     * Stays 0 until the first orientation event, then always holds 1–24 from the 24-sector table
     * in onSensorChanged.
     */
    int resultType;

    private void initToolBar() {
        backButton.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);

        backButton.setBackgroundResource(R.mipmap.icon_back);
        titleText.setText("神罗盘");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ActivityManager.getInstance().pushOneActivity(this);

        compassBall=(ImageView) findViewById(R.id.img_qiu);
        imageView = (ImageView) findViewById(R.id.img);
        backButton=findViewById(R.id.img_back);
        tvAngle = (TextView) findViewById(R.id.tv_angle);
        tvDirection = (TextView) findViewById(R.id.tv_direction);
        titleText=findViewById(R.id.tv_title);
        tv=findViewById(R.id.tv);
        commitButton=findViewById(R.id.bt_commit);

        initToolBar();

        // Must be set here, because onResume, onStop and onDestroy all call through sensorManager
        // and onCreate always runs before them.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // resultType is read at click time. If no orientation event has arrived yet, 0 is
               // sent, and CompassResultActivity.showView falls to its default branch and changes
               // nothing.
               Intent intent=new Intent(CompassActivity.this,CompassResultActivity.class);
               intent.putExtra("type",resultType);
               startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onStop already removed both listeners, so doing it again here only covers the paths that
        // reach onDestroy without it.
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
    }

    @Override
    protected void onResume() {
        // Registering here pairs with the unregister in onStop, so updates run only while the
        // activity is visible. The orientation sensor uses the fastest rate and the accelerometer
        // uses the game rate.
        super.onResume();

        // 注册方向传感器监听
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_FASTEST);
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }
    /*
     * 传感器精确度改变
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // 重写onSensorChanged方法，当传感器的值发生相应变化就会进入此方法
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Both sensor types arrive through this one callback, so each block checks
        // event.sensor.getType() first.
        if(event.sensor.getType()== Sensor.TYPE_ACCELEROMETER){
            float x1=event.values[0];
            // Scaling by 20 turns the reading into a pixel offset for the ball. For example,
            // values[0] = 0.2 gives x1 = 4.
            x1=x1*20;
            float y1=event.values[1];
            y1=y1*20;
            // Both scaled axes within ±5, meaning raw readings within ±0.25, counts as level and
            // shows the qiu2 drawable. Any larger tilt shows qiu.
            if(x1<=5&&x1>=-5&&y1<=5&&y1>=-5){
                compassBall.setImageResource(R.drawable.qiu2);
            }else {
                compassBall.setImageResource(R.drawable.qiu);
            }

            // The X offset is negated and the Y offset is not, so the ball moves opposite to the
            // raw X reading. Starting at the previous offset keeps the motion continuous between
            // events.
            TranslateAnimation animation = new TranslateAnimation(-startX,-x1,startY,y1);
            animation.setDuration(200);

            compassBall.startAnimation(animation);
            startX=x1;
            startY=y1;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0];
            // Inverts the azimuth before the table lookups. For example, azimuth 90 gives degree
            // 270, which falls in the 247.5–292.5 sector, and azimuth 0 gives 360, which still
            // matches the first branch.
            float degree = 360.0f - azimuth;
            tvAngle.setText((int) degree + "");
            double aa= (double) degree;//返回的角度
            // Eight 45° sectors centred on multiples of 45°. Only the sector around 0°/360° needs
            // the OR, because it wraps.
            if(aa>=337.5||aa<22.5){
                tvDirection.setText("北");
            }else if(aa>=22.5&&aa<67.5){
                tvDirection.setText("西北");
            }else if(aa>=67.5&&aa<112.5){
                tvDirection.setText("西");
            }else if(aa>=112.5&&aa<157.5){
                tvDirection.setText("西南");
            }else if(aa>=157.5&&aa<202.5){
                tvDirection.setText("南");
            }else if(aa>=202.5&&aa<247.5){
                tvDirection.setText("东南");
            }else if(aa>=247.5&&aa<292.5){
                tvDirection.setText("东");
            }else if(aa>=292.5&&aa<337.5){
                tvDirection.setText("东北");
            }
            // 24 sectors 15° wide, with edges at 7.5 + 15k. Here the lower edge is exclusive and
            // the upper one inclusive, the reverse of the eight-way table above. For example,
            // degree 30 falls in (22.5, 37.5] and sets resultType 3.
            if(aa>352.5||aa<=7.5){
                tv.setText("坐午向子");resultType=1;
            }else if(aa>7.5&&aa<=22.5){
                tv.setText("坐丁向癸");resultType=2;
            }else if(aa>22.5&&aa<=37.5){
                tv.setText("坐未向丑");resultType=3;
            }else if(aa>37.5&&aa<=52.5){
                tv.setText("坐坤向艮");resultType=4;
            }else if(aa>52.5&&aa<=67.5){
                tv.setText("坐申向寅");resultType=5;
            }else if(aa>67.5&&aa<=82.5){
                tv.setText("坐庚向甲");resultType=6;
            }else if(aa>82.5&&aa<=97.5){
                tv.setText("坐酉向卯");resultType=7;
            }else if(aa>97.5&&aa<=112.5){
                tv.setText("坐辛向乙");resultType=8;
            }else if(aa>112.5&&aa<=127.5){
                tv.setText("坐戌向辰");resultType=9;
            }else if(aa>127.5&&aa<=142.5){
                tv.setText("坐乾向巽");resultType=10;
            }else if(aa>142.5&&aa<=157.5){
                tv.setText("坐亥向巳");resultType=11;
            }else if(aa>157.5&&aa<=172.5){
                tv.setText("坐壬向丙");resultType=12;
            }else if(aa>172.5&&aa<=187.5){
                tv.setText("坐子向午");resultType=13;
            }else if(aa>187.5&&aa<=202.5){
                tv.setText("坐癸向丁");resultType=14;
            }else if(aa>202.5&&aa<=217.5){
                tv.setText("坐丑向未");resultType=15;
            }else if(aa>217.5&&aa<=232.5){
                tv.setText("坐艮向坤");resultType=16;
            }else if(aa>232.5&&aa<=247.5){
                tv.setText("坐寅向申");resultType=17;
            }else if(aa>247.5&&aa<=262.5){
                tv.setText("坐甲向庚");resultType=18;
            }else if(aa>262.5&&aa<=277.5){
                tv.setText("坐卯向酉");resultType=19;
            }else if(aa>277.5&&aa<=292.5){
                tv.setText("坐乙向辛");resultType=20;
            }else if(aa>292.5&&aa<=307.5){
                tv.setText("坐辰向戌");resultType=21;
            }else if(aa>307.5&&aa<=322.5){
                tv.setText("坐巽向乾");resultType=22;
            }else if(aa>322.5&&aa<=337.5){
                tv.setText("坐巳向亥");resultType=23;
            }else if(aa>337.5&&aa<=352.5){
                tv.setText("坐丙向壬");resultType=24;
            }

            // Rotates by the negated azimuth about the image centre; each animation starts from
            // the angle saved by the previous event.
            RotateAnimation ra = new RotateAnimation(currentDegree, -azimuth,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            ra.setDuration(200);
            imageView.startAnimation(ra);
            // Saved only after the animation starts, so the next event animates from this target.
            currentDegree = -azimuth;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
    }

}
