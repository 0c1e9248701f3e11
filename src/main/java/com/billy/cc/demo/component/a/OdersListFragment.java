/*
 * List page for one order type. newInstance stores the type in the fragment arguments, and
 * onCreate reads it back. onCreateView inflates the layout, then onViewCreated wires up the
 * refresh layout and the vertical list.
 */
package com.billy.cc.demo.component.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class OdersListFragment extends Fragment {

    private View mView;
    private SwipeRefreshLayout mSwl;
    private RecyclerView mRec;
    private int mType;

    private void initView(){
        mSwl = mView.findViewById(R.id.srl);
        mRec = mView.findViewById(R.id.rlv);
        mRec.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
    }

    /**
     * Keeping the type in the arguments bundle lets the framework restore it when it recreates the
     * fragment, which a constructor field would not do.
     */
    public static OdersListFragment newInstance(int type){
        Bundle bundle = new Bundle();
        OdersListFragment fragment = new OdersListFragment();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!=null) {
            // mType stays 0 when no arguments were set.
            mType = arguments.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout parameters are not resolved
        // against the container.
        mView = inflater.inflate(R.layout.layout_list,null,false);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView relies on mView, which onCreateView sets just before this callback runs.
        initView();
    }
}
