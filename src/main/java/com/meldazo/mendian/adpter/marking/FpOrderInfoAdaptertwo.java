/*
 * Shows one grabbed customer as a list: a header row with the customer's own data, then one
 * two-column line per extra item in the answer. The constructor flattens the chat, Douyin, product
 * and case lists into label/value pairs, in that order. Every row uses the one Holder type, and
 * the header is present only when the answer has a data object. The row count, the view types and
 * the index into the lines all depend on whether that header exists.
 */
package com.meldazo.mendian.adpter.marking;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.util.GlideTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.robCustomerInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A grabbed customer's details: the customer's own data first, then one line per chat message,
 * Douyin account, viewed product and viewed case that the answer lists.
 */
public class FpOrderInfoAdaptertwo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header row type; at most one such row, always at position 0.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_LINE = 1;

    private final Context mContext;
    private final Activity mActivity;
    private final robCustomerInfoBean.ResultBean.DataBean info;
    /**
     * Each entry is {label, value}; filled only by the constructor and never changed afterwards.
     */
    private final List<String[]> lines = new ArrayList<>();

    /**
     * data must not be null, since its getters are called straight away; each list inside it may
     * be null and is then skipped.
     */
    public FpOrderInfoAdaptertwo(Context context, robCustomerInfoBean.ResultBean data, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
        this.info = data.getData();
        if (data.getChat() != null) {
            for (robCustomerInfoBean.ResultBean.ChatBean c : data.getChat()) {
                // The chat label carries the message time after a space, so each chat line shows
                // when it was sent.
                lines.add(new String[]{"聊天 " + c.getTime(), c.getContent()});
            }
        }
        if (data.getDouyin() != null) {
            for (robCustomerInfoBean.ResultBean.DouyinBean d : data.getDouyin()) {
                lines.add(new String[]{"抖音", d.getDy_name()});
            }
        }
        if (data.getGood() != null) {
            for (robCustomerInfoBean.ResultBean.GoodBean g : data.getGood()) {
                lines.add(new String[]{"浏览商品", g.getTitle()});
            }
        }
        if (data.getCaseX() != null) {
            for (robCustomerInfoBean.ResultBean.CaseBean c : data.getCaseX()) {
                lines.add(new String[]{"浏览案例", c.getTitle()});
            }
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }

        /**
         * Concatenates the label and the value, and an empty or null value leaves the label alone;
         * e.g. label "电话：" with a null phone shows just "电话：".
         */
        void set(int id, String label, String value) {
            ((TextView) itemView.findViewById(id)).setText(label + (TextUtils.isEmpty(value) ? "" : value));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a data object no header exists, so position 0 is already a line.
        return position == 0 && info != null ? TYPE_INFO : TYPE_LINE;
    }

    @Override
    public int getItemCount() {
        // e.g. a data object, two chats and one case give 3 + 1 = 4 rows; no data and no lists
        // give 0.
        return lines.size() + (info != null ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_INFO ? R.layout.item_rob_customer_info : R.layout.item_rob_customer_line;
        // Both view types get the same Holder, so the cast in onBindViewHolder always succeeds.
        return new Holder(LayoutInflater.from(mActivity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        if (getItemViewType(position) == TYPE_INFO) {
            // The default head icon is passed along with the customer's image address.
            GlideTools.init(mContext).displaypic((ImageView) h.itemView.findViewById(R.id.rob_info_head), info.getHeadimg(), R.mipmap.icon_default_head);
            h.set(R.id.rob_info_name, "姓名：", info.getName());
            h.set(R.id.rob_info_phone, "电话：", info.getPhone());
            h.set(R.id.rob_info_wechat, "微信：", info.getWechat());
            h.set(R.id.rob_info_address, "地址：", info.getAddress());
            h.set(R.id.rob_info_time, "时间：", info.getTime());
            h.set(R.id.rob_info_rob_name, "抢单人：", info.getRob_name());
            h.set(R.id.rob_info_house, "户型：", info.getHouse_type_name());
            h.set(R.id.rob_info_decoration, "装修：", info.getDecoration_name());
            h.set(R.id.rob_info_budget, "预算：", info.getBudget());
            h.set(R.id.rob_info_expectations, "期望时间：", info.getExpectations_time());
            h.set(R.id.rob_info_area, "面积：", info.getArea_name());
            h.set(R.id.rob_info_style, "风格：", info.getStyle_name());
            return;
        }
        // Shifts past the header when it exists: with a header, position 3 reads lines index 2;
        // without one, position 3 reads index 3.
        String[] line = lines.get(position - (info != null ? 1 : 0));
        // An empty label means only the value shows, and a null title or text leaves the field
        // blank.
        h.set(R.id.rob_line_title, "", line[0]);
        h.set(R.id.rob_line_text, "", line[1]);
    }
}
