/*
 * Shows a list of maps as rows of one layout, filling four text views per row from map keys
 * through ToolsText.getValue. The base adapter receives the context, the list and a true flag. It
 * calls getItemLayoutId and createViewHolder to build rows, and the holder's initView2 and
 * bindView to find and fill the views. The adapter keeps its own reference to the list it was
 * given, so removeDataAt can clear it in place.
 */
package com.meldazo.mendian.adpter.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.util.ToolsText;

import java.util.List;
import java.util.Map;

public class DetailsAdapter extends BaseRecycleAdapter<Map<String, Object>, DetailsAdapter.ViewHoder> {
	List<Map<String, Object>> dataList;
	Context context;
	String title;
	private boolean mPermissionsState;
	private AlertDialog.Builder customizeDialog;
	private String clerkposition;
	private static final int ITEM_TYPE_LOAD_MORE = -1;
	private static final int ITEM_TYPE_EMPTY = -2;
	public DetailsAdapter(Context context, List<Map<String, Object>> dataList) {
		super(context, dataList, true);
		this.title = title;
		this.dataList = dataList;
		this.context = context;
		this.clerkposition = clerkposition;
	}
	/**
	 * 清空全部条目
	 *
	 */
	public void removeDataAt() {
		if (dataList != null) {
			dataList.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	protected ViewHoder createViewHolder(View view, int i) {
		return new ViewHoder(view);
	}

	@Override
	protected int getItemLayoutId(int i) {
		// Every row uses the same layout, whatever the position argument is.
		return R.layout.item_book_list_1;
	}

	class ViewHoder extends BaseViewHolder<Map<String, Object>> {
	private TextView tv_details01;
	private TextView tv_details02;
	private TextView tv_details03;
	private TextView tv_details04;
		protected ViewHoder(View itemView) {
			super(itemView);
		}

		@Override
		protected void initView2(View view) {
			// initView2 must run before bindView, because bindView writes to these four fields.
			tv_details01 = (TextView) view.findViewById(R.id.tv_details01);
			tv_details02 = (TextView) view.findViewById(R.id.tv_details02);
			tv_details03 = (TextView) view.findViewById(R.id.tv_details03);
			tv_details04 = (TextView) view.findViewById(R.id.tv_details04);
		}

		@Override
		public void bindView(Map<String, Object> map, int i) {
			// Each text comes from one key of the row's map, read through ToolsText.getValue.
			tv_details01.setText(ToolsText.getValue(map, "book_name"));
			tv_details02.setText(ToolsText.getValue(map, "author"));
			tv_details03.setText(ToolsText.getValue(map, "press"));
			tv_details04.setText(ToolsText.getValue(map, "press"));

		}

		}

}
