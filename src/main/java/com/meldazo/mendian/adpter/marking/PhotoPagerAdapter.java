/*
 * Pages through picture paths or addresses, building a fresh full-size ImageView for each page the
 * pager requests and removing it when the pager drops that page. instantiateItem returns the view
 * itself as the page key, so isViewFromObject can compare by identity.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * One full-size picture per page; isLocal says the entries are file paths rather than addresses.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final ArrayList<String> mPhotos;
    private final boolean isLocal;

    public PhotoPagerAdapter(Context context, ArrayList<String> photos, boolean isLocal) {
        this.mContext = context;
        this.mPhotos = photos;
        this.isLocal = isLocal;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return mPhotos == null ? 0 : mPhotos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView photo = new ImageView(mContext);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = mPhotos.get(position);
        // With isLocal set, each entry is read as a file path; otherwise it goes to Glide as an
        // address string.
        Glide.with(mContext).load(isLocal ? new File(url) : url).into(photo);
        container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photo;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the ImageView made in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
