/*
 * Shows activity records for one visitor in a fold-out panel. onCreateView inflates the layout,
 * adds one inflated item view to the FoldLayout, binds the header text views and a vertical
 * RecyclerView to fields, and only then calls CustomerActivity with the stored uid and the
 * "visitor_id" argument. The network callback reuses those fields. It parses the body into
 * CustomerBean and, when success is 0 and data is non-empty, puts the first record into the three
 * header text views and hands the remaining records to a list adapter.
 */
package com.meldazo.mendian.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.FoldLayout;
import com.meldazo.mendian.module.marking.CustomerBean;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are assigned in onCreateView and read later from the network callback, so the callback
 * depends on onCreateView having run first.
 */
public class CanyuFragment extends Fragment {
    private View view;
    private RecyclerView rl_image_zuzhang;
    private LinearLayout  ly_tuijiankehu;
    private TextView tv_01_content,tv_02_content,tv_03_content;
    private String visitor_id;
    /**
     * Posts uid and visitor_id as form parameters and fills the views asynchronously. Errors are
     * only printed, so the views keep whatever they showed before.
     */
    public void CustomerActivity(String uid,String visitor_id){
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid",uid);
        httpParams.put("visitor_id",visitor_id);
        new NetApi().getPostData( httpParams,HttpConstants.URi_device_DevMark_CustomerActivity ).subscribe(new Observer<Response>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Response stringResponse) {
                CustomerBean customerbean= JsonUtils.fromJson((String) stringResponse.body(), CustomerBean.class);
                CustomerBean.ResultDTO result = customerbean.getResult();
                if(result !=null){
                    Integer sussce = result.getSuccess();
                    // String.valueOf on a null Integer gives "null", so only an actual value of 0
                    // passes this check.
                    if(String.valueOf(sussce).equals("0")){
                        List<CustomerBean.ResultDTO.DataDTO> classification = result.getData();
                        // An empty data list hides the whole block, and the adapter is left
                        // unchanged.
                        if(classification.size()==0){
                            ly_tuijiankehu.setVisibility(View.GONE);
                        }else {
                            ly_tuijiankehu.setVisibility(View.VISIBLE);

                            // The header title adds the activity type in brackets: a title "A"
                            // with type "B" shows as "A(B)". List rows show the title alone.
                            WidgetTools.setTextfive(tv_01_content,"",classification.get(0).getTitle()+"("+classification.get(0).getActivity_type()+")");
                            WidgetTools.setTextfive(tv_02_content,"",classification.get(0).getTime());
                            WidgetTools.setTextfive(tv_03_content,"",classification.get(0).getDistribution_name());

                            // the first entry is shown above, the rest go to the list
                            if(classification.size()>=1){
                                // This changes the list held by the parsed bean. With exactly one
                                // entry the list is left empty, so no rows are shown.
                                classification.remove(0);
                            }
                            // A new adapter is created for every successful response and replaces
                            // the previous one. It is backed directly by the trimmed list.
                            rl_image_zuzhang.setAdapter(new BaseQuickAdapter<CustomerBean.ResultDTO.DataDTO, BaseViewHolder>(R.layout.item_canyuzhedie, classification) {
                                @Override
                                protected void convert(BaseViewHolder helper, CustomerBean.ResultDTO.DataDTO item) {
                                    // These locals shadow the header fields of the same names.
                                    // They refer to the views inside each row, found through the
                                    // holder.
                                    TextView tv_01_content,tv_02_content,tv_03_content;
                                    tv_01_content=helper.getView(R.id.tv_01_content);
                                    tv_02_content=helper.getView(R.id.tv_02_content);
                                    tv_03_content=helper.getView(R.id.tv_03_content);
                                    WidgetTools.setTextfive(tv_01_content,"",item.getTitle());
                                    WidgetTools.setTextfive(tv_02_content,"",item.getTime());
                                    WidgetTools.setTextfive(tv_03_content,"",item.getDistribution_name());
                                }
                            });

                        }
                    }
                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_menu_canyu, container, false);

        // Falls back to an empty uid when none is stored.
        String uid = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID,"");
         visitor_id = getArguments().getString("visitor_id");

        FoldLayout foldlayout = view.findViewById(R.id.foldlayout);
        List<View> foldLayoutItems = new ArrayList<>();

        foldLayoutItems.add(getLayoutInflater().inflate(R.layout.item_canyuhuodong, null));

        foldlayout.addItemView(foldLayoutItems);


        ly_tuijiankehu=view.findViewById(R.id.ly_tuijiankehu);
        rl_image_zuzhang=view.findViewById(R.id.rl_image_zuzhang);
        // The vertical layout manager has to be set before an adapter is attached, or the
        // RecyclerView lays out nothing.
        LinearLayoutManager mlayoutManager_zz = new LinearLayoutManager(getActivity());
        mlayoutManager_zz.setOrientation(RecyclerView.VERTICAL);
        rl_image_zuzhang.setLayoutManager(mlayoutManager_zz);
        tv_01_content=view.findViewById(R.id.tv_01_content);
        tv_02_content=view.findViewById(R.id.tv_02_content);
        tv_03_content=view.findViewById(R.id.tv_03_content);

        // Called last so every view the callback touches is already bound.
        CustomerActivity(uid,visitor_id);



        return view;

    }
}
