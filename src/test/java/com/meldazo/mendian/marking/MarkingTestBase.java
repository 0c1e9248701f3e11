package com.meldazo.mendian.marking;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.serverstub.StubServer;

import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The marking area's tests: a tall screen, so that whole lists are laid out, and the login and the
 * common parameters that the home screen registers before any of these screens is opened.
 */
@Config(qualifiers = "w411dp-h2400dp")
public abstract class MarkingTestBase extends AppTestBase {

    /** Logs in as the user with this phone number and registers the home screen's OkGo parameters. */
    protected static JsonObject login(String phone) {
        JsonObject user = loginAs(phone);
        OkGo.getInstance().addCommonParams(new HttpParams("access_token", ComPar.getaccess_token()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_uid", ComPar.getglobaluid()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_version", ComPar.getverName()));
        return user;
    }

    /** A visit of the server data, as the bean the visitor lists hand to the screens. */
    protected static <T> T visit(String recordId, Class<T> bean) {
        return StubServer.GSON.fromJson(SERVER.data().find("visits", "record_id", recordId), bean);
    }

    protected static JsonObject visitData(String recordId) {
        return SERVER.data().find("visits", "record_id", recordId);
    }

    /** The view shown for this row of the list. */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return h.itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of the list, without the "load more" row that paged lists end with. */
    protected static int count(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        if (a == null) {
            return -1;
        }
        int n = a.getItemCount();
        return n > 0 && a.getItemViewType(n - 1) == -1 ? n - 1 : n;
    }
}
