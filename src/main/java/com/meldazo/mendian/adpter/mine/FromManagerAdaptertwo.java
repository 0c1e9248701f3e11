/*
 * Lists FromManagerBeanData records with a check icon per row and lets the user toggle a record by
 * tapping its rl_remove area. Selection is stored in each record's selectstuta field, "1" for
 * selected and "0" for not, and each toggle is also written through FromManagerDao. On every bind,
 * and after each toggle, the whole list is handed to NumListener.sennum. After a toggle, refresh
 * is called first. numListener is used without a null check, so setNumListener has to be called
 * before the first bind.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.db.FromManagerBeanData;
import com.meldazo.base.db.FromManagerDao;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

public class FromManagerAdaptertwo extends RecyclerView.Adapter<FromManagerAdaptertwo.FromViewHolder>{
	private List<FromManagerBeanData> mDatas;
	private Context mContext;
	TextView countText;
	public interface NumListener {
		void  sennum(List<FromManagerBeanData> selectlist);
		void  refresh();

	}

	private String selectType="2";
	public FromManagerAdaptertwo(List<FromManagerBeanData> mDatas, Context mContext, TextView countText){
		this.mDatas = mDatas;
		this.mContext = mContext;
		this.countText=countText;
		// One DAO is created per adapter from the given context and is shared by both toggle
		// helpers.
		fromManagerDao=new FromManagerDao(mContext);
	}

	NumListener numListener;
/**
 * Marks the record unselected in memory, then writes that same object through the DAO so the list
 * and the stored data match.
 */
private void cancalchoose(int position){
	mDatas.get(position).setSelectstuta("0");
	FromManagerBeanData fromManagerBeanData = mDatas.get(position);
	fromManagerDao.updateData(fromManagerBeanData);
}
	/**
	 * Marks the record selected and stores it the same way, then logs how many rows queryAll
	 * returns.
	 */
	private void selecttrue(int position){
		mDatas.get(position).setSelectstuta("1");
		FromManagerBeanData fromManagerBeanData = mDatas.get(position);
		fromManagerDao.updateData(fromManagerBeanData);
		Log.e("数据的个数==", fromManagerDao.queryAll().size() + "");
	}
	private FromManagerDao fromManagerDao ;

	/**
	 * Calls equals on the stored field, so every record needs a non-null selectstuta, normally "0"
	 * or "1".
	 */
	public boolean IsSelecet(int position ){
		if(mDatas.get(position).getSelectstuta().equals("1")){
			return true ;
		}
		return false ;
	}
	@Override
	public int getItemCount() {

		if (mDatas != null) {

			return mDatas.size();
		}
		return 0;
	}


	public void setNumListener(NumListener numListener){

		this.numListener=numListener;
	}

	@Override
	public void onBindViewHolder(FromViewHolder holder, final int position) {

		GlideTools.init(mContext).displaypic(holder.avatarImage,mDatas.get(position).getCustomer_img(), R.mipmap.icon_default_head_view);
		WidgetTools.setTextfive(holder.lastShopValue, "",mDatas.get(position).getPhone());
		WidgetTools.setTextfive(holder.intoTimeValue, "预约时间：",mDatas.get(position).getPlantime());
		WidgetTools.setTextfive(holder.nameValue,"",mDatas.get(position).getName());


		// The icon is set from the stored state on every bind, so a reused holder shows the right
		// mark.
		if (mDatas.get(position).getSelectstuta().equals("1")){

			holder.selectIcon.setImageResource(R.drawable.marking_cheched);
		}else {
			holder.selectIcon.setImageResource(R.drawable.marking_check);
		}
		// sennum runs on every bind as well as after taps, so the listener hears about the list
		// each time a row is bound.
		numListener.sennum(mDatas);

		// A new listener is set on every bind, capturing this bind's position, so a reused holder
		// acts on its current record. The record is toggled and stored first, then refresh runs,
		// then sennum receives the updated list.
		holder.removeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (IsSelecet(position)) {
					cancalchoose(position);
				} else {
					selecttrue(position);

				}
				numListener.refresh();
				numListener.sennum(mDatas);
			}
		});

	}

	@Override
	public FromViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.activity_from_manager_itemtwo,parent,false);
		FromViewHolder viewHolder = new FromViewHolder(view);
		return viewHolder;
	}

	class FromViewHolder extends RecyclerView.ViewHolder {
		CircleImageView avatarImage;
		TextView lastShopValue,intoTimeValue,nameValue;
		ImageView selectIcon;
		RelativeLayout removeLayout;
		public FromViewHolder(View itemView) {
			super(itemView);
			avatarImage =(CircleImageView) itemView.findViewById(R.id.iv_default_image);
			lastShopValue =(TextView) itemView.findViewById(R.id.tv_last_into_shop_value);
			intoTimeValue =(TextView) itemView.findViewById(R.id.tv_into_time_value);
			selectIcon =(ImageView) itemView.findViewById(R.id.select_iv);
			nameValue = (TextView) itemView.findViewById(R.id.tv_name_value);
			removeLayout=(RelativeLayout) itemView.findViewById(R.id.rl_remove);

		}

	}
}
