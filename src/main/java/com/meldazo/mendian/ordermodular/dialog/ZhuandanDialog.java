/*
 * Dialog for converting an order to another order type. Tapping the type row builds a dropdown
 * PopupWindow listing the types allowed for the current ordertype code, and picking an item writes
 * its label into mTurnOtherType. The confirm button reads that label back, maps it to a code from
 * "1" to "4", and passes both to OnCloseListener.detemineonClick before closing. An unmatched
 * label shows a toast and keeps the dialog open. The chosen type lives only in the TextView text,
 * which is the state the popup and the confirm handler share.
 */
package com.meldazo.mendian.ordermodular.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击转单显示的弹窗
 */
public class ZhuandanDialog extends Dialog implements View.OnClickListener{

    private Context mContext;

    private Button mBtnDetemineTurn;
    /**
     * Runs from onCreate after setContentView. The placeholder "请选择" set here is what the confirm
     * handler treats as no type chosen.
     */
    private void initView() {
        mRlTurnOther = (RelativeLayout)findViewById(R.id.rl_order_type_turn);
        mRlTurnOther.setOnClickListener(this);
        mBtnDetemineTurn = (Button)findViewById(R.id.btn_detemine_turn);
        mBtnDetemineTurn.setOnClickListener(this);
        mTurnOtherType = (TextView)findViewById(R.id.tv_type_turn);
        mTurnOtherType.setText("请选择");


    }

    /**
     * Receives the chosen label and its code, for example ("全款单", "4").
     */
    public   interface   OnCloseListener{
        void  detemineonClick(String name, String number);
    }
    private OnCloseListener listener;
    /**
     * ordertype holds the current order's type code and decides which targets the popup lists.
     * content is only stored by the three-argument constructor.
     */
    private String content, ordertype ;
    private RelativeLayout mRlTurnOther;
    private TextView mTurnOtherType;

    public ZhuandanDialog(Context context) {
        super(context);
        mContext = context;
    }
    /**
     * Sets content rather than ordertype and sets no listener, so ordertype stays null, the popup
     * list is empty and the confirm button does nothing.
     */
    public ZhuandanDialog(Context context,  int theme, String content) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
    }
    /**
     * The content argument becomes ordertype here.
     */
    public ZhuandanDialog(Context context, int theme, String content , OnCloseListener listener) {
        super(context, theme );
        this .mContext = context;
        this.listener = listener;
        this.ordertype = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_turn_other_dialog);
        //点击外部可以取消
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A new popup is built on every tap, so its list and width match the current ordertype
            // and row width. It opens directly below the row with no offset.
            case R.id.rl_order_type_turn:
                initOrderTypePopup();
                if (mOrderTypeTurnPw !=  null  && mOrderTypeTurnPw.isShowing()==false) {
                    mOrderTypeTurnPw.showAsDropDown(mRlTurnOther,  0,  0);
                }
                break;
            case   R.id.btn_detemine_turn:
                // With no listener the confirm button does nothing at all, not even the toast.
                if (listener  != null) {
                    //执行转单操作,执行点击确定按钮的接口回掉
                    String ordertypeName = mTurnOtherType.getText().toString();
                    // Labels map to codes as 意向单 "1", 诚意单 "2", 定金单 "3", 全款单 "4". For example,
                    // after picking 定金单 the listener gets ("定金单", "3") and the dialog closes.
                    // While the placeholder still shows, the toast appears and the dialog stays
                    // open.
                    if(!ordertypeName.equals("请选择") && ordertypeName.equals("意向单")) {
                        listener.detemineonClick(ordertypeName, "1");
                        dismiss();
                    }else if(!ordertypeName.equals("请选择") && ordertypeName.equals("诚意单")) {
                        listener.detemineonClick(ordertypeName, "2");
                        dismiss();
                    }else if(!ordertypeName.equals("请选择") && ordertypeName.equals("定金单")) {
                        listener.detemineonClick(ordertypeName, "3");
                        dismiss();
                    }else if(!ordertypeName.equals("请选择") && ordertypeName.equals("全款单")) {
                        listener.detemineonClick(ordertypeName, "4");
                        dismiss();
                    }else {
                        ToastUtils.showToast(mContext, "请选择订单类型");
                    }
                }
                break;
        }
    }

    private  PopupWindow  mOrderTypeTurnPw;
    private ArrayAdapter<String> mOrderTypeTurnArrayAdapter;
    private List<String> mOrderTypeTurnList;
    private ListView mOrderTypeTurnListview;


    /*****订单类型小窗口  ****/
    private void initOrderTypePopup() {

        // The list holds the current type and the ones after it: ordertype "1" gives four entries,
        // "2" three and "3" two. Any other value, including null, leaves the list empty.
        mOrderTypeTurnListview = new ListView(mContext);
        mOrderTypeTurnList = new ArrayList<>();
        if ("1".equals(ordertype)) {
            //意向单转单操作
            mOrderTypeTurnList.add("意向单");
            mOrderTypeTurnList.add("诚意单");
            mOrderTypeTurnList.add("定金单");
            mOrderTypeTurnList.add("全款单");
        }else if("2".equals(ordertype)) {
            //诚意单转单操作
            mOrderTypeTurnList.add("诚意单");
            mOrderTypeTurnList.add("定金单");
            mOrderTypeTurnList.add("全款单");
        }else if("3".equals(ordertype)) {
            //定金转单
            mOrderTypeTurnList.add("定金单");
            mOrderTypeTurnList.add("全款单");
        }



        // This ArrayAdapter constructor needs order_type_dialog_view to be a layout whose root is
        // a TextView.
        mOrderTypeTurnArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.order_type_dialog_view, mOrderTypeTurnList);
        mOrderTypeTurnListview.setAdapter(mOrderTypeTurnArrayAdapter);
        mOrderTypeTurnListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked label goes into mTurnOtherType, which is all the confirm handler
                // reads.
                String text = mOrderTypeTurnList.get(position);
                mTurnOtherType.setText(text);
                mOrderTypeTurnPw.dismiss();
            }
        });
        //宽度与选择栏一致,高度自适应
        mOrderTypeTurnPw = new PopupWindow(mOrderTypeTurnListview,mRlTurnOther.getWidth(),LinearLayout.LayoutParams.WRAP_CONTENT , true);
        //点击空白地方关闭popup
        mOrderTypeTurnPw.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.window_po_bg));
        // The popup width comes from the row's getWidth, read at tap time after layout, so it
        // matches the row. Focusable and outside-touchable, together with the background drawable,
        // let a tap outside the popup close it.
        mOrderTypeTurnPw.setFocusable(true);
        mOrderTypeTurnPw.setOutsideTouchable(true);

        mOrderTypeTurnPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mOrderTypeTurnPw.dismiss();

            }
        });
    }
}
