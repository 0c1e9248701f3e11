/*
 * Fills each camera row with the camera's position, its id, and a status label whose text, colour
 * and icon depend on the camera_status string. BaseQuickAdapter calls convert once per row with
 * that row's bean.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.CameraBean;

import java.util.List;

public class CameraAdapter extends BaseQuickAdapter<CameraBean.ResultBean.DataBean,BaseViewHolder> {


    Context context;
    public CameraAdapter(Context context, List data) {
        // Gives the row layout and list to BaseQuickAdapter, which inflates the layout and passes
        // each bean to convert.
        super(R.layout.item_camera,data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CameraBean.ResultBean.DataBean item) {
       helper.setText(R.id.tv_location,item.getCamera_position());
       helper.setText(R.id.tv_camera_id,item.getCamera_id());
       item.getCamera_status();


       // getCamera_status must not be null. "1" means normal (green), "-112" or "-102" means
       // abnormal (red), and "2" means checking. Any other value blanks the status text. Only the
       // normal and abnormal branches set the icon; the other branches clear it.
       if(item.getCamera_status().equals("1")){
           //正常
           helper.setText(R.id.tv_camera_status,"[ 正常 ]");
           // The icon is set as the view's background, not as its image source.
           ImageView IvStart= helper.getView(R.id.iv_status);
           IvStart.setBackgroundResource(R.mipmap.bind_wechat_c);
           // The colour string is ARGB hex, with ff as full opacity.
           helper.setTextColor(R.id.tv_camera_status, Color.parseColor("#ff48a067"));
        }else if(item.getCamera_status().equals("-112")||item.getCamera_status().equals("-102")){
           //异常
           helper.setText(R.id.tv_camera_status,"[ 异常 ]");
           ImageView IvStart= helper.getView(R.id.iv_status);
           IvStart.setBackgroundResource(R.mipmap.bind_wechat_e);
           helper.setTextColor(R.id.tv_camera_status, Color.parseColor("#ffe54a4a"));

       }else if(item.getCamera_status().equals("2")){
           //检测中
           helper.setText(R.id.tv_camera_status,"[ 正在检测... ]");
           helper.setTextColor(R.id.tv_camera_status, Color.parseColor("#ffc6ab59"));
           // A background resource of 0 removes the icon a recycled row may still show.
           helper.getView(R.id.iv_status).setBackgroundResource(0);

       }else{
           //空白
           helper.setText(R.id.tv_camera_status,"");
           helper.getView(R.id.iv_status).setBackgroundResource(0);
        }
    }


}
