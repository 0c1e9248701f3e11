package com.meldazo.base.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide, bound to the lifecycle of the screen it is made for.
 */
public class GlideTools {
    protected final RequestManager requests;

    protected GlideTools(RequestManager requests) {
        this.requests = requests;
    }

    public static GlideTools init(Context context) {
        return new GlideTools(Glide.with(context));
    }

    public static GlideTools init(View view) {
        return new GlideTools(Glide.with(view));
    }

    /**
     * Shows url in the view; placeholder (a drawable or colour id) while it loads and when it fails
     * or is empty.
     */
    public void displaypic(ImageView view, String url, int placeholder) {
        requests.load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(view);
    }
}
