/*
 * Concrete binding for the mine layout with no variables or expressions; it only locates the
 * layout's views and hands them to the parent constructor. A static table maps each view id to a
 * slot in a 32-entry array that mapBindings fills by walking the inflated tree. Slots 0 and 1 hold
 * the root scroll view and a LinearLayout, neither of which has an entry in that table. The
 * dirty-flag methods keep the usual rebind cycle running, but executeBindings has nothing to
 * apply, so a rebind only clears the flag.
 */
package com.meldazo.mendian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldazo.mendian.R;

public class MineFragmentLayoutBindingImpl extends MineFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to resolve.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userheader_pic, 2);
        sViewsWithIds.put(R.id.fragment_mine_shenfen, 3);
        sViewsWithIds.put(R.id.fragment_mine_name, 4);
        sViewsWithIds.put(R.id.fragment_mine_phone, 5);
        sViewsWithIds.put(R.id.yonghudianhua, 6);
        sViewsWithIds.put(R.id.tv_shop, 7);
        sViewsWithIds.put(R.id.tv_xikezhi, 8);
        sViewsWithIds.put(R.id.tv_xikexiangqing, 9);
        sViewsWithIds.put(R.id.rl_select, 10);
        sViewsWithIds.put(R.id.news_content_fragment, 11);
        sViewsWithIds.put(R.id.zhanghaoyue, 12);
        sViewsWithIds.put(R.id.yingxiaogongju, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.iv_enter, 15);
        sViewsWithIds.put(R.id.tv_market_number, 16);
        sViewsWithIds.put(R.id.rl_from_manager, 17);
        sViewsWithIds.put(R.id.ly_personnel_manager, 18);
        sViewsWithIds.put(R.id.rl_personnel_manager, 19);
        sViewsWithIds.put(R.id.rl_sell_learn, 20);
        sViewsWithIds.put(R.id.rl_report_reward, 21);
        sViewsWithIds.put(R.id.yiyetuijian, 22);
        sViewsWithIds.put(R.id.kechengpeixun, 23);
        sViewsWithIds.put(R.id.zhanghaoguanli, 24);
        sViewsWithIds.put(R.id.bangdingshebei, 25);
        sViewsWithIds.put(R.id.imageView2, 26);
        sViewsWithIds.put(R.id.fragment_settingpage, 27);
        sViewsWithIds.put(R.id.version_rl, 28);
        sViewsWithIds.put(R.id.version_tv, 29);
        sViewsWithIds.put(R.id.ceshi_test, 30);
        sViewsWithIds.put(R.id.fragment_privacy, 31);
    }
    // views
    @NonNull
    private final com.meldazo.mendian.widget.HeadZoomScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * 32 is one more than the highest slot, 31, so every index from 0 to 31 exists. mapBindings
     * fills the array before the private constructor reads it.
     */
    public MineFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private MineFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this layout observes nothing, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.meldazo.mendian.widget.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Slots 0 and 1 have no entry in the id table, so they are reached through binding tags in
        // the layout. Setting each tag to null removes those markers once the view is held in a
        // field.
        this.mboundView0 = (com.meldazo.mendian.widget.HeadZoomScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled. This runs after the
        // mDirtyFlags field initializer has set all bits, so it replaces that value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes happen under the same lock as the reads in hasPendingBindings and the clear
        // in executeBindings, so each of them sees the latest value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero from invalidateAll until executeBindings resets it to 0. With
            // no child bindings, this flag is the only source of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so executing bindings only clears the flags, and
     * hasPendingBindings then reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
