package com.meldazo.mendian.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.meldazo.mendian.activity.wode.bean.RobCustomerBean;

import java.util.List;

/**
 * Pager with one BlankFragment per list entry.
 */
public class MyAdapter extends FragmentPagerAdapter {

    private List<RobCustomerBean.ResultBean.DataBean> list;

    public MyAdapter(FragmentManager fm, List<RobCustomerBean.ResultBean.DataBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Count and position are passed as strings; the third of five entries gets "5" and "2".
        return BlankFragment.newInstance(list.get(position),list.size()+"",position+"");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;   //在notifyDataSetChanged的时候，position为NONE的item会被重新创建，也就实现了onResume的效果
    }

    /**
     * 更新Fragment数据
     */
    public void upData(FragmentManager fm, List<RobCustomerBean.ResultBean.DataBean> listData){
        // Each fragment receives the listData entry at its pager position, read from its tag. listData
        // needs an entry for every fragment's position, and each fragment must be a BlankFragment, or the loop throws.
        List<Fragment> fragmentList = fm.getFragments();
        for (Fragment fragment : fragmentList){
            String tag = fragment.getTag();
            int position = Integer.parseInt(tag.substring(tag.lastIndexOf(':') + 1));
            ((BlankFragment)fragment).upDateFragmentData(listData.get(position));
        }
    }

    /**
     * 删除Fragment数据
     */
    public void DeleteData(FragmentManager fm){
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()){
            transaction.remove(fragment);
        }
        transaction.commit();
    }
}
