/*
 * Lays out eight direction slots, from north clockwise through northwest, for the "type" extra
 * (1–24) sent by CompassActivity. showView puts each three consecutive values into one of eight
 * layouts. Each layout sets the slot images, a good or bad marker per slot, one visible door image
 * and the type string of each slot. Tapping a slot opens OrientationResultActivity with that
 * slot's type string and a fixed direction label. onCreate must call initView before initToolBar
 * and showView, because both of them use the views initView looks up.
 */
package com.meldazo.ccdemo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meldazo.base.activity.BaseActivity;

public class CompassResultActivity extends BaseActivity {
    /**
     * Slot images in compass order: 1 north, 2 northeast, 3 east, 4 southeast, 5 south, 6
     * southwest, 7 west, 8 northwest. That order matches the labels their click handlers send.
     */
    private ImageView img1;
    /**
     * Each slot also has a Good view, which shows the good or bad drawable, and a Door view, which
     * showView makes visible for exactly one slot.
     */
    private ImageView img1Good;
    private ImageView img1Door;
    private ImageView img2;
    private ImageView img2Good;
    private ImageView img2Door;
    private ImageView img3;
    private ImageView img3Good;
    private ImageView img3Door;
    private ImageView img4;
    private ImageView img4Good;
    private ImageView img4Door;
    private ImageView img5;
    private ImageView img5Good;
    private ImageView img5Door;
    private ImageView img6;
    private ImageView img6Good;
    private ImageView img6Door;
    private ImageView img7;
    private ImageView img7Good;
    private ImageView img7Door;
    private ImageView img8;
    private ImageView img8Good;
    private ImageView img8Door;

    private ImageView imgBack;
    private TextView tvTitle;


    /**
     * The "type" extra from CompassActivity. It is 1–24 from a compass reading, or 0 when the
     * extra is missing.
     */
    int pattern;//哪种内容，1，2，3……
    /**
     * Each string is "1" to "8" and names the drawable showView put in that slot: 1 yannian, 2
     * huohai, 3 shengqi, 4 tianyi, 5 fuwei, 6 liusha, 7 wugui, 8 jueming. They stay null until
     * showView matches a case.
     */
    String northType, northEastType, eastType, southEastType, southType, southWestType, westType, northWestType;
    Context context;
    AbActivity abActivity;


    /**
     * Needs imgBack and tvTitle already found, so it runs after initView.
     */
    private void initToolBar() {
        imgBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);

        imgBack.setBackgroundResource(R.mipmap.icon_back);
        tvTitle.setText("看风水");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Looks up all 26 views. It must run before any method that touches a field, so onCreate calls
     * it right after setContentView.
     */
    private void initView() {
        imgBack=findViewById(R.id.img_back);
        tvTitle=findViewById(R.id.tv_title);
        img1 = findViewById(R.id.img_one);
        img1Good = findViewById(R.id.img_one_good);
        img1Door = findViewById(R.id.img_one_door);

        img2 = findViewById(R.id.img_two);
        img2Good = findViewById(R.id.img_two_good);
        img2Door = findViewById(R.id.img_two_door);

        img3 = findViewById(R.id.img_three);
        img3Good = findViewById(R.id.img_three_good);
        img3Door = findViewById(R.id.img_three_door);

        img4 = findViewById(R.id.img_four);
        img4Good = findViewById(R.id.img_four_good);
        img4Door = findViewById(R.id.img_four_door);

        img5 = findViewById(R.id.img_five);
        img5Good = findViewById(R.id.img_five_good);
        img5Door = findViewById(R.id.img_five_door);

        img6 = findViewById(R.id.img_six);
        img6Good = findViewById(R.id.img_six_good);
        img6Door = findViewById(R.id.img_six_door);

        img7 = findViewById(R.id.img_seven);
        img7Good = findViewById(R.id.img_seven_good);
        img7Door = findViewById(R.id.img_seven_door);

        img8 = findViewById(R.id.img_eight);
        img8Good = findViewById(R.id.img_eight_good);
        img8Door = findViewById(R.id.img_eight_door);

        // Each handler reads its type field when it is clicked, not when it is attached. That lets
        // showView fill the fields after the listeners exist. If showView matched no case, the
        // extra sent is null.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompassResultActivity.this, OrientationResultActivity.class);
                intent.putExtra("type", northType);
                intent.putExtra("direction","正北方");
                startActivity(intent);
            }
        });
        // The northeast slot, paired with northEastType.
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompassResultActivity.this, OrientationResultActivity.class);
                intent.putExtra("type", northEastType);
                intent.putExtra("direction","东北方");
               startActivity(intent);
            }
        });
        // The east slot, paired with eastType.
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompassResultActivity.this, OrientationResultActivity.class);
                intent.putExtra("type", eastType);
                intent.putExtra("direction","正东方");
                startActivity(intent);
            }
        });
        // The southeast slot, paired with southEastType.
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompassResultActivity.this, OrientationResultActivity.class);
                intent.putExtra("type", southEastType);
                intent.putExtra("direction","东南方");
                startActivity(intent);
            }
        });
        // The south slot, paired with southType.
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompassResultActivity.this, OrientationResultActivity.class);
                intent.putExtra("type", southType);
                intent.putExtra("direction","正南方");
                startActivity(intent);
            }
        });
        // The southwest slot, paired with southWestType.
        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompassResultActivity.this, OrientationResultActivity.class);
                intent.putExtra("type", southWestType);
                intent.putExtra("direction","西南方");
                startActivity(intent);
            }
        });
        // The west slot, paired with westType.
        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompassResultActivity.this, OrientationResultActivity.class);
                intent.putExtra("type", westType);
                intent.putExtra("direction","正西方");
                startActivity(intent);
            }
        });
        // The northwest slot, paired with northwestType.
        img8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompassResultActivity.this, OrientationResultActivity.class);
                intent.putExtra("type", northWestType);
                intent.putExtra("direction","西北方");
                startActivity(intent);
            }
        });
    }


    /**
     * Every case sets the same four things: eight slot drawables, eight type strings that match
     * those drawables, eight markers and one door. The markers always follow the type: types 1, 3,
     * 4 and 5 get good, and 2, 6, 7 and 8 get bad. The door always sits opposite the slot holding
     * type 5. A new layout must keep all three in step.
     */
    private void showView() {
        switch (pattern) {
            // The empty cases fall through, so 1, 2 and 24 share this layout. This is the only
            // group that is not three consecutive values, because it spans the wrap around 0°.
            case 1:

            case 2:

            case 24:

                // Door at north (slot 1). Type 5, fuwei, is in slot 5 (south), opposite it.
                img1Door.setVisibility(View.VISIBLE);
                img1.setImageResource(R.drawable.yannian);
                img2.setImageResource(R.drawable.huohai);
                img3.setImageResource(R.drawable.shengqi);
                img4.setImageResource(R.drawable.tianyi);
                img5.setImageResource(R.drawable.fuwei);
                img6.setImageResource(R.drawable.liusha);
                img7.setImageResource(R.drawable.wugui);
                img8.setImageResource(R.drawable.jueming);

                // Here the types simply run 1 to 8 in slot order, matching the drawables set just
                // above.
                northType = "1";
                northEastType = "2";
                eastType = "3";
                southEastType = "4";
                southType = "5";
                southWestType = "6";
                westType = "7";
                northWestType = "8";

                // The good markers land on slots 1, 3, 4 and 5, the slots holding types 1, 3, 4
                // and 5.
                img1Good.setImageResource(R.drawable.good);
                img2Good.setImageResource(R.drawable.bad);
                img3Good.setImageResource(R.drawable.good);
                img4Good.setImageResource(R.drawable.good);
                img5Good.setImageResource(R.drawable.good);
                img6Good.setImageResource(R.drawable.bad);
                img7Good.setImageResource(R.drawable.bad);
                img8Good.setImageResource(R.drawable.bad);
                break;
            // Values 3, 4 and 5 share this layout.
            case 3:
              
              
            case 4:
               
            case 5:
               
                // Door at northwest (slot 8). Type 5 is in slot 4 (southeast), opposite it.
                img8Door.setVisibility(View.VISIBLE);
                img1.setImageResource(R.drawable.shengqi);
                img2.setImageResource(R.drawable.jueming);
                img3.setImageResource(R.drawable.yannian);
                img4.setImageResource(R.drawable.fuwei);
                img5.setImageResource(R.drawable.tianyi);
                img6.setImageResource(R.drawable.wugui);
                img7.setImageResource(R.drawable.liusha);
                img8.setImageResource(R.drawable.huohai);

                // For example, slot 3 shows yannian, so eastType is "1". Slot 1 shows shengqi, so
                // northType is "3".
                northType = "3";
                northEastType = "8";
                eastType = "1";
                southEastType = "5";
                southType = "4";
                southWestType = "7";
                westType = "6";
                northWestType = "2";

                img1Good.setImageResource(R.drawable.good);
                img2Good.setImageResource(R.drawable.bad);
                img3Good.setImageResource(R.drawable.good);
                img4Good.setImageResource(R.drawable.good);
                img5Good.setImageResource(R.drawable.good);
                img6Good.setImageResource(R.drawable.bad);
                img7Good.setImageResource(R.drawable.bad);
                img8Good.setImageResource(R.drawable.bad);
                break;
            // Values 6, 7 and 8. The door moves one slot anticlockwise again, to west.
            case 6:
             
            case 7:
               
            case 8:
               
                img7Door.setVisibility(View.VISIBLE);
                img1.setImageResource(R.drawable.tianyi);
                img2.setImageResource(R.drawable.liusha);
                img3.setImageResource(R.drawable.fuwei);
                img4.setImageResource(R.drawable.yannian);
                img5.setImageResource(R.drawable.shengqi);
                img6.setImageResource(R.drawable.huohai);
                img7.setImageResource(R.drawable.jueming);
                img8.setImageResource(R.drawable.wugui);
                // Type 5 is at east (slot 3), opposite the west door.
                northType = "4";
                northEastType = "6";
                eastType = "5";
                southEastType = "1";
                southType = "3";
                southWestType = "2";
                westType = "8";
                northWestType = "7";

                img1Good.setImageResource(R.drawable.good);
                img2Good.setImageResource(R.drawable.bad);
                img3Good.setImageResource(R.drawable.good);
                img4Good.setImageResource(R.drawable.good);
                img5Good.setImageResource(R.drawable.good);
                img6Good.setImageResource(R.drawable.bad);
                img7Good.setImageResource(R.drawable.bad);
                img8Good.setImageResource(R.drawable.bad);
                break;
            // Values 9, 10 and 11. The door is at southwest, and type 5 is at northeast.
            case 9:
             
            case 10:
              
            case 11:
                
                img6Door.setVisibility(View.VISIBLE);
                img1.setImageResource(R.drawable.wugui);
                img2.setImageResource(R.drawable.fuwei);
                img3.setImageResource(R.drawable.liusha);
                img4.setImageResource(R.drawable.jueming);
                img5.setImageResource(R.drawable.huohai);
                img6.setImageResource(R.drawable.shengqi);
                img7.setImageResource(R.drawable.yannian);
                img8.setImageResource(R.drawable.tianyi);
                northType = "7";
                northEastType = "5";
                eastType = "6";
                southEastType = "8";
                southType = "2";
                southWestType = "3";
                westType = "1";
                northWestType = "4";

                // The markers invert relative to the first three layouts, because here the types
                // 1, 3, 4 and 5 sit in slots 2, 6, 7 and 8.
                img1Good.setImageResource(R.drawable.bad);
                img2Good.setImageResource(R.drawable.good);
                img3Good.setImageResource(R.drawable.bad);
                img4Good.setImageResource(R.drawable.bad);
                img5Good.setImageResource(R.drawable.bad);
                img6Good.setImageResource(R.drawable.good);
                img7Good.setImageResource(R.drawable.good);
                img8Good.setImageResource(R.drawable.good);
                break;
            // Values 12, 13 and 14. The door is at south, and type 5 is at north.
            case 12:
                
            case 13:
              
            case 14:
            
                img5Door.setVisibility(View.VISIBLE);
                img1.setImageResource(R.drawable.fuwei);
                img2.setImageResource(R.drawable.wugui);
                img3.setImageResource(R.drawable.tianyi);
                img4.setImageResource(R.drawable.shengqi);
                img5.setImageResource(R.drawable.yannian);
                img6.setImageResource(R.drawable.jueming);
                img7.setImageResource(R.drawable.huohai);
                img8.setImageResource(R.drawable.liusha);
                northType = "5";
                northEastType = "7";
                eastType = "4";
                southEastType = "3";
                southType = "1";
                southWestType = "8";
                westType = "2";
                northWestType = "6";

                img1Good.setImageResource(R.drawable.good);
                img2Good.setImageResource(R.drawable.bad);
                img3Good.setImageResource(R.drawable.good);
                img4Good.setImageResource(R.drawable.good);
                img5Good.setImageResource(R.drawable.good);
                img6Good.setImageResource(R.drawable.bad);
                img7Good.setImageResource(R.drawable.bad);
                img8Good.setImageResource(R.drawable.bad);
                break;
            // Values 15, 16 and 17. The door is at southeast, and type 5 is at northwest.
            case 15:
                
            case 16:
               
            case 17:
                
                img4Door.setVisibility(View.VISIBLE);
                img1.setImageResource(R.drawable.liusha);
                img2.setImageResource(R.drawable.tianyi);
                img3.setImageResource(R.drawable.wugui);
                img4.setImageResource(R.drawable.huohai);
                img5.setImageResource(R.drawable.jueming);
                img6.setImageResource(R.drawable.yannian);
                img7.setImageResource(R.drawable.shengqi);
                img8.setImageResource(R.drawable.fuwei);
                northType = "6";
                northEastType = "4";
                eastType = "7";
                southEastType = "2";
                southType = "8";
                southWestType = "1";
                westType = "3";
                northWestType = "5";

                img1Good.setImageResource(R.drawable.bad);
                img2Good.setImageResource(R.drawable.good);
                img3Good.setImageResource(R.drawable.bad);
                img4Good.setImageResource(R.drawable.bad);
                img5Good.setImageResource(R.drawable.bad);
                img6Good.setImageResource(R.drawable.good);
                img7Good.setImageResource(R.drawable.good);
                img8Good.setImageResource(R.drawable.good);
                break;
            // Values 18, 19 and 20. The door is at east, and type 5 is at west.
            case 18:
              
            case 19:
            
            case 20:
              
                img3Door.setVisibility(View.VISIBLE);
                img1.setImageResource(R.drawable.huohai);
                img2.setImageResource(R.drawable.yannian);
                img3.setImageResource(R.drawable.jueming);
                img4.setImageResource(R.drawable.liusha);
                img5.setImageResource(R.drawable.wugui);
                img6.setImageResource(R.drawable.tianyi);
                img7.setImageResource(R.drawable.fuwei);
                img8.setImageResource(R.drawable.shengqi);
                northType = "2";
                northEastType = "1";
                eastType = "8";
                southEastType = "6";
                southType = "7";
                southWestType = "4";
                westType = "5";
                northWestType = "3";

                img1Good.setImageResource(R.drawable.bad);
                img2Good.setImageResource(R.drawable.good);
                img3Good.setImageResource(R.drawable.bad);
                img4Good.setImageResource(R.drawable.bad);
                img5Good.setImageResource(R.drawable.bad);
                img6Good.setImageResource(R.drawable.good);
                img7Good.setImageResource(R.drawable.good);
                img8Good.setImageResource(R.drawable.good);
                break;
            // Values 21, 22 and 23. The door is at northeast, and type 5 is at southwest.
            case 21:
                
            case 22:
               
            case 23:
                
                img1.setImageResource(R.drawable.jueming);
                img2.setImageResource(R.drawable.shengqi);
                img3.setImageResource(R.drawable.huohai);
                img4.setImageResource(R.drawable.wugui);
                img5.setImageResource(R.drawable.liusha);
                img6.setImageResource(R.drawable.fuwei);
                img7.setImageResource(R.drawable.tianyi);
                img8.setImageResource(R.drawable.yannian);
                northType = "8";
                northEastType = "3";
                eastType = "2";
                southEastType = "7";
                southType = "6";
                southWestType = "5";
                westType = "4";
                northWestType = "1";

                img1Good.setImageResource(R.drawable.bad);
                img2Good.setImageResource(R.drawable.good);
                img3Good.setImageResource(R.drawable.bad);
                img4Good.setImageResource(R.drawable.bad);
                img5Good.setImageResource(R.drawable.bad);
                img6Good.setImageResource(R.drawable.good);
                img7Good.setImageResource(R.drawable.good);
                img8Good.setImageResource(R.drawable.good);
                // This case shows its door after the markers rather than first. showView runs
                // once, so the order within a case has no effect.
                img2Door.setVisibility(View.VISIBLE);
                break;

            // Covers 0 and anything outside 1–24. The layout's own images stay, no door is shown,
            // and all eight type strings stay null.
            default:
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_result);
        // Runs before initToolBar and showView, both of which need the fields it fills.
        initView();
        context=this;
        ActivityManager.getInstance().pushOneActivity(this);

        abActivity=new AbActivity(context);

        // Defaults to 0 when the extra is missing, which makes showView take its default branch.
        pattern=getIntent().getIntExtra("type",0);

        initToolBar();
        // Runs after pattern is read. Until it does, the type strings the click handlers send are
        // null.
        showView();

    }
    
}
