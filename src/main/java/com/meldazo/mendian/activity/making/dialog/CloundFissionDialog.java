/*
 * Bottom sheet of six action rows plus cancel, where the edit and offline rows depend on a stored
 * role. onCreate sets the layout and a full-width bottom window, then initView binds all seven
 * rows and reads the role through SPUtils under FHConfig.IDENFINE. A click on an action row calls
 * the matching OnCloseListener method when a listener was passed to the three-argument
 * constructor, then dismisses; tv_cancel only dismisses.
 */
package com.meldazo.mendian.activity.making.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;

public class CloundFissionDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView bt_bianjihuodong;//编辑活动
    private TextView tv_huodongxiaxian;//活动下线
    private TextView tv_shujutongji;//数据统计
    private TextView tv_baomingkehu;//报名客户
    private TextView tv_zijinmingxi;//资金明细
    private TextView tv_task_detail,tv_cancel;//裂变任务，取消

    private OnCloseListener listener;
    public CloundFissionDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CloundFissionDialog(Context context, int themeResId, OnCloseListener listener){
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }


    private void initView (){
        bt_bianjihuodong = findViewById(R.id.bt_bianjihuodong);
        bt_bianjihuodong.setOnClickListener(this);
        tv_huodongxiaxian = findViewById(R.id.tv_huodongxiaxian);
        tv_huodongxiaxian.setOnClickListener(this);
        tv_shujutongji = findViewById(R.id.tv_shujutongji);
        tv_shujutongji.setOnClickListener(this);
        tv_baomingkehu = findViewById(R.id.tv_baomingkehu);
        tv_baomingkehu.setOnClickListener(this);
        tv_zijinmingxi = findViewById(R.id.tv_zijinmingxi);
        tv_zijinmingxi.setOnClickListener(this);
        tv_task_detail = findViewById(R.id.tv_task_detail);
        tv_task_detail.setOnClickListener(this);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        // 店员不能编辑或下线活动
        String identify = (String) SPUtils.getSp(mContext, FHConfig.IDENFINE, "");
        // initView runs from onCreate, which a Dialog calls once per instance, so the role is read
        // on first showing and a reused dialog keeps that choice. Only the exact text 店员 hides the
        // rows and any other value shows them; GONE rather than INVISIBLE frees their space, so
        // the sheet shrinks.
        if (identify.equals("店员")){
            bt_bianjihuodong.setVisibility(View.GONE);
            tv_huodongxiaxian.setVisibility(View.GONE);
        }else {
            bt_bianjihuodong.setVisibility(View.VISIBLE);
            tv_huodongxiaxian.setVisibility(View.VISIBLE);
        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloundfission_dialog);
        // Outside touches are ignored, though the back key still cancels without any listener
        // call.
        this.setCanceledOnTouchOutside(false);// 触摸屏幕的时候，对话框不会消失
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0f;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Each case pairs a row id with one listener method: bt_bianjihuodong with EditClick,
        // tv_huodongxiaxian with activityClick, tv_baomingkehu with signUpClick, tv_shujutongji
        // with DataClick, tv_task_detail with TaskClick and tv_zijinmingxi with FundsClick. The
        // pairing is by id, not by name, so keep it in step when rows change.
        switch (v.getId()){
            case R.id.bt_bianjihuodong:
                if (listener!=null){
                    listener.EditClick();
                }
                dismiss();
                break;
            case R.id.tv_huodongxiaxian:
                if (listener!=null){
                    listener.activityClick();
                }
                dismiss();
                break;
            case  R.id.tv_baomingkehu:
                if (listener!=null){
                    listener.signUpClick();
                }
                dismiss();
                break;
            case R.id.tv_shujutongji:
                if (listener!=null){
                    listener.DataClick();
                }
                dismiss();
                break;
            case  R.id.tv_task_detail:
                if (listener!=null){
                    listener.TaskClick();
                }
                dismiss();
                break;
            case R.id.tv_zijinmingxi:
                if (listener!=null){
                    listener.FundsClick();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Callers must implement all six methods; for 店员 the EditClick and activityClick rows are gone
     * and cannot be clicked, so those two never fire.
     */
    public interface OnCloseListener {
        void EditClick();
        void activityClick();
        void signUpClick();
        void DataClick();
        void TaskClick();
        void FundsClick();
    }
}
