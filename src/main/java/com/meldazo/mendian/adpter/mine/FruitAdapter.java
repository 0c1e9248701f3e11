/*
 * Lists staff members from AssignUserBean inside SelectActivity. Tapping a member asks for
 * confirmation, then assigns every visitor in selectedVisitors to that member through
 * RequestCenter.assignment. The confirmation text uses customerCount, while the request is built
 * from selectedVisitors, so the caller must pass matching values. On success the activity shows
 * the server message, finishes, and posts a fenpeisuccess event with msg "1" on the default
 * EventBus. On failure it shows a toast and stays open.
 */
package com.meldazo.mendian.adpter.mine;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.db.FromManagerBeanData;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.SelectActivity;
import com.meldazo.mendian.module.mine.AssignUserBean;
import com.meldazo.mendian.module.mine.BaseBean;
import com.meldazo.mendian.module.mine.fenpeisuccess;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.dialog.AppDialogHelp;
import com.meldazo.mendian.widget.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FruitAdapter extends RecyclerView.Adapter<FruitAdapter.ViewHolder>{
    List<FromManagerBeanData> selectedVisitors;

    private List<AssignUserBean.ResultBean.DataBean> mFruitList;
    SelectActivity activity;



     /**
      * Used only in the confirmation text; it is not worked out from selectedVisitors.
      */
     int customerCount;
    public FruitAdapter(List<AssignUserBean.ResultBean.DataBean> fruitList, SelectActivity context,
            int customerCount, List<FromManagerBeanData> selectedVisitors1) {
        mFruitList = fruitList;
        activity=context;
        this.customerCount=customerCount;
        selectedVisitors=selectedVisitors1;
    }
    private void assignment(String assignUid,String customers) {
        // Sends the current user's uid from ComPar, the chosen member's assign_uid and the quoted
        // id list.
        RequestCenter.assignment(ComPar.getuid(), assignUid, customers, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(activity, "数据异常！");
            }

            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                // The success response is cast to BaseBean, so RequestCenter has to deliver that
                // type for this call.
                BaseBean baseBean = (BaseBean) responseObj;
                ToastUtils.showToast(activity, baseBean.getResult().getMsg());
                // The event is posted after finish. It goes to the default EventBus, which does
                // not depend on this activity.
                activity.finish();
                fenpeisuccess messageEvent = new fenpeisuccess();
                messageEvent.setMsg("1");
                EventBus.getDefault().post(messageEvent);

            }
        });
    }
    static class ViewHolder extends RecyclerView.ViewHolder{

        CircleImageView avatarImage;
        TextView nameText;
        TextView followCountText;

        View itemView;

        public ViewHolder(View view){
            super(view);
            itemView=view;

            avatarImage =(CircleImageView) view.findViewById(R.id.iv_default_image);
            nameText =(TextView) view.findViewById(R.id.tv_last_into_shop);
            followCountText =(TextView) view.findViewById(R.id.gengzongnum);

        }
    }

    @Override
    public int getItemCount(){
        // Unlike the other list adapters, there is no null check here, so mFruitList must be set.
        return mFruitList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position){
        AssignUserBean.ResultBean.DataBean dataBean = mFruitList.get(position);

        GlideTools.init(activity).displaypic(holder.avatarImage, dataBean.getUser_head(), R.mipmap.icon_default_head_view);

        WidgetTools.setTextfive(holder.nameText, "",dataBean.getUser_name());
        // For example, a visitor_number of 3 is passed as "3人" with the "跟踪中：" prefix argument.
        WidgetTools.setTextfive(holder.followCountText, "跟踪中：", dataBean.getVisitor_number() + "人");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_select_item,parent,false);
        final ViewHolder holder = new ViewHolder(view);
        // The handler is set once per holder and reads getAdapterPosition only when the click
        // happens, so it follows the row the holder currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();

                final AssignUserBean.ResultBean.DataBean fruit = mFruitList.get(position);

                new AppDialogHelp().showDownloadDialog(activity, "确定将" + customerCount + "名客户分配给" +fruit.getUser_name()
                        + "吗？", "确定", "取消", "温馨提示", new AppDialogHelp.ClickListener() {
                    @Override
                    public void confirm() {

                        // Each id is wrapped in double quotes and joined by ArrayList.toString.
                        // For example, ids 12 and 34 give ["12", "34"], and an empty selection
                        // gives [].
                        ArrayList<String> selectedVisitorIdList = new ArrayList<>();
                        for (int i = 0; i < selectedVisitors.size(); i++)
                            selectedVisitorIdList.add("\"" +selectedVisitors.get(i).getVisitor_id()+"\"");

                        String customers =selectedVisitorIdList.toString();

                        Log.e("分配的客户==",customers);

                        assignment(fruit.getAssign_uid(),customers);
                    }

                    @Override
                    public void cancle() {


                    }
                });

            }
        });

        return holder;
    }

}
