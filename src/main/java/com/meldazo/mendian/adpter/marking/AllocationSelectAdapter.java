/*
 * Lists stores that the chosen records can be assigned to. Tapping a store opens a confirmation
 * dialog quoting count and the store name. On confirm, every record id in records is quoted and
 * joined into one list string, then sent with the store id through RequestCenter.dbConfirm. On
 * success the activity is closed and a fenpeisuccess event with msg "2" and the server's message
 * is posted on EventBus. A failed request only shows a toast and leaves the screen open.
 */
package com.meldazo.mendian.adpter.marking;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.db.DbRecordBeanData;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.AllocationSelectActivity;
import com.meldazo.mendian.module.marking.AssignUserBeantwo;
import com.meldazo.mendian.module.marking.DbConfirmBean;
import com.meldazo.mendian.module.mine.fenpeisuccess;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.dialog.AppDialogHelp;
import com.meldazo.mendian.widget.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AllocationSelectAdapter extends RecyclerView.Adapter<AllocationSelectAdapter.ViewHolder> {
    AllocationSelectActivity activity;
    /**
     * count only feeds the dialog text, and the ids actually sent come from records. The number
     * shown and the number assigned match only when the caller passes count equal to
     * records.size().
     */
    int count;
    private List<AssignUserBeantwo.ResultBean.DataBean> mFruitList;
    List<DbRecordBeanData> records;

    public AllocationSelectAdapter(List<AssignUserBeantwo.ResultBean.DataBean> list, AllocationSelectActivity activity, int count, List<DbRecordBeanData> records) {
        this.mFruitList = list;
        this.activity = activity;
        this.count = count;
        this.records = records;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView storeNameView;
        TextView followNumView;
        View itemView;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            avatar = (CircleImageView) view.findViewById(R.id.iv_default_image);
            storeNameView = (TextView) view.findViewById(R.id.tv_last_into_shop);
            followNumView = (TextView) view.findViewById(R.id.gengzongnum);

        }
    }

    /**
     * The response is cast to DbConfirmBean, so the request must parse into that type or the cast
     * throws. The activity is finished before the event is posted, so subscribers receive it after
     * the screen has been asked to close.
     */
    private void assignment(String storeId, String recordIds) {
        RequestCenter.dbConfirm(ComPar.getuid(), storeId, recordIds, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                DbConfirmBean bean = (DbConfirmBean) responseObj;
                activity.finish();
                fenpeisuccess success = new fenpeisuccess();
                success.setMsg("2");
                success.setMessage(bean.getResult().getMsg());
                EventBus.getDefault().post(success);
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(activity, "数据异常！");
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_select_item_two, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per created holder and reads getAdapterPosition at click
        // time. It therefore picks the store currently shown in that recycled row, not one fixed
        // when the holder was created.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                final AssignUserBeantwo.ResultBean.DataBean customer = mFruitList.get(position);
                //确认后将所选客户分配给该门店
                new AppDialogHelp().showDownloadDialog(activity, "确定将" + count + "名客户分配给" + customer.getStore_name() + "吗？", "确定", "取消", "温馨提示", new AppDialogHelp.ClickListener() {
                    @Override
                    public void confirm() {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < records.size(); i++) {
                            // Wrapping each id in double quotes makes ArrayList.toString produce
                            // JSON-like text. Ids 12 and 34 become ["12", "34"], with a space
                            // after the comma, and an empty records list gives [].
                            String id = "\"" + records.get(i).getRecord_id() + "\"";
                            list.add(id);
                        }
                        String customerId = list.toString();
                        Log.e("分配的客户==", customerId);
                        assignment(customer.getStore_id(), customerId);
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so mFruitList must be non-null when the adapter is attached.
        return mFruitList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AssignUserBeantwo.ResultBean.DataBean availableCustomer = mFruitList.get(position);
        WidgetTools.setTextfive(holder.storeNameView, "", availableCustomer.getStore_name());
    }
}
