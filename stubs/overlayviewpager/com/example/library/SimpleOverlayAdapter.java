// Stand-in for OverlayViewPager (com.example.library; not served by any registry): the base of a
// page adapter whose pages are made by createItemView() (the subclass fills them).
package com.example.library;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.RequestOptions;

public abstract class SimpleOverlayAdapter extends PagerAdapter {
    public SimpleOverlayAdapter(Context context, RequestOptions options) {
    }

    protected abstract View createItemView();

    /** The page's image: the page itself when it is one. */
    protected ImageView findImageView(View rootView) {
        return rootView instanceof ImageView ? (ImageView) rootView : null;
    }
}
