package com.meldazo.mendian.cloud;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.network.http.ComPar;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Base of the tests of the marketing tools, part 2 (J56-J65). */
abstract class CloudTestBase extends AppTestBase {

    /** Logs in and registers the OkGo common parameters, as the login and HomeActivity.onCreate leave them. */
    static void enter(String phone) {
        loginAs(phone);
        OkGo.getInstance().addCommonParams(new HttpParams("access_token", ComPar.getaccess_token()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_uid", ComPar.getglobaluid()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_version", ComPar.getverName()));
    }

    /** A small JPEG file, as the photo picker hands one back. */
    static Uri jpeg(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(f);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The row at this position of a laid-out list. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
