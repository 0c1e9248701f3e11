package com.meldazo.mendian.widget;

import android.app.Activity;
import android.view.View;

import com.jph.takephoto.app.TakePhoto;
import com.meldazo.mendian.R;

/**
 * Starts photo picks for a TakePhoto screen. The screen passes every click here: a click on a
 * head image or on the add-picture button picks one picture from the gallery; other clicks are
 * left to the screen. The picture comes back to the screen's takeSuccess.
 */
public class CustomHelper {
    /**
     * The helper of the screen activity whose layout is rootView.
     */
    public static CustomHelper of(View rootView, Activity activity) {
        return new CustomHelper();
    }

    public void onClick(View view, TakePhoto takePhoto) {
        int id = view.getId();
        if (view instanceof CircleImageView || id == R.id.add_pic_iv || id == R.id.load_pic_iv) {
            takePhoto.onPickFromGallery();
        }
    }
}
