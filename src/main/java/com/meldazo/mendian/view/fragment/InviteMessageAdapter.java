/*
 * Binds community messages to rows of the add-friend message layout, showing each message's
 * nickname and content text. The base adapter supplies items and context and calls the two
 * NormalItem hooks.
 */
package com.meldazo.mendian.view.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseRecyclerViewAdapter;
import com.meldazo.mendian.adpter.data.CommunityMessageBean;

import java.util.List;

public class InviteMessageAdapter extends BaseRecyclerViewAdapter<CommunityMessageBean.MsgBean> {

    private static final String TAG = "InviteMessageAdapter";

    public InviteMessageAdapter(Context context, List<CommunityMessageBean.MsgBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolderNormalItem(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolderNormalItem always returns this holder type.
        AddFriendMessageViewHolder addHolder = (AddFriendMessageViewHolder) holder;
        final CommunityMessageBean.MsgBean msg = items.get(position);

        addHolder.nickname.setText(msg.getNick_name());
        addHolder.reason.setText(msg.getContent());
        // The image value is only written to the debug log, not shown in the row.
        Log.d(TAG, "msg: " + msg.getImg());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderNormalItem(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_add_friend_message, parent, false);
        return new AddFriendMessageViewHolder(view);
    }

    /**
     * Looks up the row's four TextViews once per inflated row, so binding only sets text.
     */
    private class AddFriendMessageViewHolder extends RecyclerView.ViewHolder {
        TextView nickname;
        TextView reason;
        TextView accept;
        TextView reject;

        AddFriendMessageViewHolder(View view) {
            super(view);
            nickname = (TextView) view.findViewById(R.id.tv_nickname);
            reason = (TextView) view.findViewById(R.id.tv_reason);
            accept = (TextView) view.findViewById(R.id.tv_accept);
            reject = (TextView) view.findViewById(R.id.tv_reject);
        }
    }
}
