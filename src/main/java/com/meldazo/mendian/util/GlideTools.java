package com.meldazo.mendian.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide helper: the base one plus the forms without a placeholder.
 */
public class GlideTools extends com.meldazo.base.util.GlideTools {

    private GlideTools(RequestManager requests) {
        super(requests);
    }

    public static GlideTools init(Context context) {
        return new GlideTools(Glide.with(context));
    }

    public void display(ImageView view, String url) {
        requests.load(url).into(view);
    }

    /**
     * Centre-cropped, for the design pictures in a grid.
     */
    public void displaypicthree(ImageView view, String url) {
        requests.load(url).apply(new RequestOptions().centerCrop()).into(view);
    }
}
