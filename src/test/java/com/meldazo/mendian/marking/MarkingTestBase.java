package com.meldazo.mendian.marking;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.serverstub.StubServer;

import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The marking area's tests: a tall screen, so that whole lists are laid out.
 */
@Config(qualifiers = "w411dp-h2400dp")
public abstract class MarkingTestBase extends AppTestBase {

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
