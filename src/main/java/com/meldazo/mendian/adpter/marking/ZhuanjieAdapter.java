/*
 * Shows one group's brands as images with names and a cover overlay that appears while a brand is
 * selected; the selection flag lives on the shared brand beans. Tapping an image selects that
 * brand, and tapping the cover clears it. Every change is copied by brand_id into the matching
 * beans of every group in dataBeanonee, so the other groups' lists show the same state. After each
 * change the registered fasongnum listener is told through dianjijianting. getSelectedItem and
 * GetIsSelected read the flags back.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.SelectedItemBeantwo;
import com.meldazo.mendian.module.zhuanjie.zhuanjiebean;

import java.util.ArrayList;
import java.util.List;

public class ZhuanjieAdapter extends RecyclerView.Adapter<ZhuanjieAdapter.ViewHolder> {
    @Override
    public int getItemCount() {
      return   data.size();
    }
    private int mPosition = 0;
    private boolean mIsSelectable = false;
    /**
     * Brands of this adapter; each bean's isIsselect flag is the selection state that binding and
     * the query methods read.
     */
    private List<zhuanjiebean.DataBean.BrandsBean> data;
    private zhuanjiebean.DataBean dataBean;
    private RequestOptions options;
    Context appContext;
    public  ZhuanjieAdapter mcontext;
    private String enterposition,typemane;
    /**
     * Every group; its brands are matched to this list's brands by brand_id and kept in step with
     * their selection flags.
     */
    private List<zhuanjiebean.DataBean> dataBeanonee;
    int mIndex;

    /**
     * The lists are stored by reference, so flag changes here change the caller's beans and the
     * other groups' beans directly.
     */
    public ZhuanjieAdapter(List<zhuanjiebean.DataBean.BrandsBean> data, Context context, zhuanjiebean.DataBean dataBean, String enterposition, String typemane,List<zhuanjiebean.DataBean> dataBeanonee) {
        this.data = data;
        this.appContext = context;
        this.dataBean = dataBean;
        this.enterposition = enterposition;
        this.typemane = typemane;
        this.dataBeanonee = dataBeanonee;
    }
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {//填充数据
        // Captured as final so the click listeners made on this bind act on this row's bean.
        final zhuanjiebean.DataBean.BrandsBean brand = data.get(position);
        String brand_img;
        brand_img = brand.getBrand_img();
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.marking_zhuanjie_pic)
                .error(R.mipmap.marking_zhuanjie_pic)
                .priority(Priority.HIGH);
        Glide.with(appContext).load(brand_img).apply(options).into(holder.imageView);
        holder.nameView.setText(brand.getBrand_name());
        // Both branches are needed because recycled holders keep the cover visibility of the row
        // they showed before.
        if (brand.isIsselect()) {
            holder.coverView.setVisibility(View.VISIBLE);
        } else {
            holder.coverView.setVisibility(View.GONE);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside the typemane value compared here, selection is single within this list;
                // with that value, other rows of this list stay selected.
                if (!typemane.equals("我的历史")) {
                    // Clears every brand in this list and copies false to each bean with the same
                    // brand_id in all groups. The work grows as data.size() times the total brand
                    // count.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setIsselect(false);
                        for (int j = 0; j < dataBeanonee.size(); j++) {
                            List<zhuanjiebean.DataBean.BrandsBean> Brands = dataBeanonee.get(j).getBrands();
                            for (int k = 0; k < Brands.size(); k++) {
                                String name = Brands.get(k).getBrand_id();
                                if (data.get(i).getBrand_id().equals(name)) {
                                    Brands.get(k).setIsselect(data.get(i).isIsselect());
                                }
                            }
                        }
                    }
                    // Redraws all rows to hide the old covers, then marks the tapped brand and
                    // refreshes its row.
                    notifyDataSetChanged();
                    brand.setIsselect(true);
                    notifyItemChanged(position);
                    // Copies the new true flag to each bean with this brand_id in every group.
                    for (int j = 0; j < dataBeanonee.size(); j++) {
                        List<zhuanjiebean.DataBean.BrandsBean> Brands = dataBeanonee.get(j).getBrands();
                        for (int k = 0; k < Brands.size(); k++) {
                            String name = Brands.get(k).getBrand_id();
                            if (brand.getBrand_id().equals(name)) {
                                Brands.get(k).setIsselect(brand.isIsselect());
                            }
                        }
                    }
                    dianjijianting();
                }else{
                    brand.setIsselect(true);
                    notifyItemChanged(position);
                    // Starts at group 1, so group 0 is left alone. In any group holding this
                    // brand, all of that group's brands are cleared first and the matching one is
                    // set. Example: group 1 has A and B with B selected; tapping A clears both,
                    // then sets A.
                    for (int j = 1; j < dataBeanonee.size(); j++) {
                        List<zhuanjiebean.DataBean.BrandsBean> Brands = dataBeanonee.get(j).getBrands();
                        for (int  p= 0; p < Brands.size(); p++) {
                            String name = Brands.get(p).getBrand_id();
                            if (brand.getBrand_id().equals(name)) {
                                for(int i=0;i<Brands.size();i++){
                                    Brands.get(i).setIsselect(false);
                                }
                                Brands.get(p).setIsselect(brand.isIsselect());
                            }
                        }
                    }
                    dianjijianting();
                }
            }
        });
            // Deselects without a notify call; the cover is hidden in place and false is copied to
            // the matches in every group, group 0 included.
            holder.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.coverView.setVisibility(View.GONE);
                    brand.setIsselect(false);
                    for (int i = 0; i < dataBeanonee.size(); i++) {
                        List<zhuanjiebean.DataBean.BrandsBean> Brands = dataBeanonee.get(i).getBrands();
                        for (int k = 0; k < Brands.size(); k++) {
                            String name = Brands.get(k).getBrand_id();
                            if (brand.getBrand_id().equals(name)) {
                                Brands.get(k).setIsselect(brand.isIsselect());
                            }
                        }
                    }
                    dianjijianting();
                }
            });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.marking_zhuanjie_item, parent, false);
            return new ZhuanjieAdapter.ViewHolder(view);
    }

    /**
     * imageView takes the select tap, coverView the deselect tap, and nameView shows the brand
     * name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        ImageView imageView;
        TextView nameView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fengge_name);
            coverView = itemView.findViewById(R.id.fengge_name_fugai);
            nameView = itemView.findViewById(R.id.zhuanjie_name);
        }
    }
    /*
     *  点击接口间回调
     * */
    private fasongnum mListener;

    /**
     * Called after any selection change made by a tap.
     */
    public interface fasongnum {
        public void successfulChoice();
    }
    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public  void successfulChoicenum(ZhuanjieAdapter.fasongnum listener) {
        this.mListener = listener;
    }

    /**
     * With no listener registered, a selection change is simply not reported.
     */
    private void dianjijianting() {
        if (mListener != null) {
            mListener.successfulChoice();
        }
    }
    /**
     * 检查指定下标的品牌是否被选中
     *
     * @param program  下标
     * @return 选中为 true，否则为 false
     */
    private boolean isItemChecked(int program, List<zhuanjiebean.DataBean.BrandsBean> Brands) {
        // program must be a valid index into Brands.
        return Brands.get(program).isIsselect();
    }

    /**
     * 当前的选中项
     *
     * @return 选中项列表
     */
    public ArrayList<SelectedItemBeantwo> getSelectedItem(List<zhuanjiebean.DataBean.BrandsBean> Brands) {
        // Builds new beans with id, image, name and disabled for each selected entry, in list
        // order; a list with no selection gives an empty result. It reads whatever list is passed
        // in, not only data.
        ArrayList<SelectedItemBeantwo> selectList = new ArrayList<>();
        for (int i = 0; i < Brands.size(); i++) {
            if (isItemChecked(i, Brands)) {
                SelectedItemBeantwo itemBeantwo = new SelectedItemBeantwo();
                itemBeantwo.setBrand_id(Brands.get(i).getBrand_id());
                itemBeantwo.setBrand_img(Brands.get(i).getBrand_img());
                itemBeantwo.setBrand_name(Brands.get(i).getBrand_name());
                itemBeantwo.setDisabled(Brands.get(i).getDisabled());

                selectList.add(itemBeantwo);
            }
        }
        return selectList;
    }
    /**
     * True if any brand in this adapter's own list is selected; the loop checks every entry
     * without stopping early.
     */
    public boolean GetIsSelected() {
        boolean selected = false;
        for (int i = 0; i < data.size(); i++) {
            if (this.isItemChecked(i, data))
                selected = true;
        }
        return selected;
    }

}
