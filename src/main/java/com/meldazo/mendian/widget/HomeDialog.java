package com.meldazo.mendian.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meldazo.mendian.R;

/**
 * The startup alert with a picture (getAppAlert's img). Tapping the picture opens its link (href)
 * when there is one; the close mark dismisses.
 */
public class HomeDialog extends Dialog implements View.OnClickListener {
    private final String img;
    private final String href;

    public HomeDialog(Context context, int themeResId, String img, String href) {
        super(context, themeResId);
        this.img = img;
        this.href = href;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home);
        ImageView image = findViewById(R.id.home_dialog_img);
        Glide.with(getContext()).load(img).into(image);
        image.setOnClickListener(this);
        findViewById(R.id.home_dialog_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_dialog_img && !TextUtils.isEmpty(href)) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(href)));
            } catch (ActivityNotFoundException ignored) {
                // no app handles this link; just close the dialog
            }
        }
        dismiss();
    }
}
