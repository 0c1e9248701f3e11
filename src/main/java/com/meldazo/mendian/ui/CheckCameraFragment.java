/*
 * A fragment that inflates the checkcamera layout once and returns the same view on later
 * onCreateView calls. When it reuses the view, it first detaches the view from its old parent,
 * because a view can have only one parent and adding it again would throw.
 */
package com.meldazo.mendian.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;

public class CheckCameraFragment extends BaseFragment {


    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            String uid = (String)
                    SPUtils.getSp
                            (getActivity(),
                                    FHConfig.KEY_USER_UID, "");
            // With attachToRoot set to false, the fragment manager adds the view to the container
            // itself.
            rootView = inflater.inflate(R.layout.checkcamera, container, false);
            initView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    private void initView(View rootView) {

    }

}
