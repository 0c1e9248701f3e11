/*
 * Builds a list dialog whose rows start with one all-clerks entry and grow once a background
 * request returns the store's clerks. uids and names are parallel lists kept index-aligned, and
 * the adapter wraps names directly. A row click passes the pair at that index to the callback set
 * by onRefreshlisten, then dismisses. Every list change and toast is posted back to the main
 * thread.
 */
package com.meldazo.mendian.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The clerk filter of the tracking tab: a scrolling list of "全部" and the store's clerks, fetched
 * from the staff list. A pick hands the clerk's uid ("" for all) and name to the callback.
 */
public class ScrollableDialog extends DialogFragment {
    private onCallback callback;
    /**
     * Index i here matches row i in names; the first entry is the empty uid of the all row.
     */
    private final List<String> uids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public interface onCallback {
        void Refresh(String num, String text);
    }

    public void onRefreshlisten(onCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        uids.add("");
        names.add("全部");
        // Backed by the names list itself, so later additions appear after notifyDataSetChanged.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names);
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null) {
                callback.Refresh(uids.get(position), names.get(position));
            }
            dismiss();
        });
        // Started before the dialog exists, with the application context, so the thread and toast
        // don't hold the screen.
        loadClerks(requireContext().getApplicationContext());
        return new AlertDialog.Builder(requireContext()).setTitle("选择店员").setView(list).create();
    }

    private void loadClerks(Context context) {
        // Store id, token and uid come from shared preferences, each empty when unsaved; search is
        // sent empty.
        final FormBody body = new FormBody.Builder()
                .add("store_id", (String) SPUtils.getSp(context, FHConfig.KEY_STORE_ID, ""))
                .add("search", "")
                .add("access_token", (String) SPUtils.getSp(context, FHConfig.KEY_ACCESS_TOKEN, ""))
                .add("global_uid", (String) SPUtils.getSp(context, FHConfig.KEY_USER_UID, ""))
                .build();
        new Thread(() -> {
            final List<String[]> clerks = new ArrayList<>();
            // Try-with-resources closes the response whatever the parse does.
            try (Response response = new OkHttpClient().newCall(new Request.Builder()
                    .url(HttpConstants.URi_device_DevPerManager_storeClerk).post(body).build()).execute()) {
                // Expects result.data to be an array of objects with uuid and user_name; a bad
                // body or a missing field throws into the catch below.
                JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
                JsonArray data = result.getAsJsonArray("data");
                for (JsonElement e : data) {
                    JsonObject clerk = e.getAsJsonObject();
                    clerks.add(new String[]{clerk.get("uuid").getAsString(), clerk.get("user_name").getAsString()});
                }
            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "店员加载失败", Toast.LENGTH_SHORT).show());
            }
            // Runs after success and failure alike; after a failure it appends the clerks parsed
            // before the error, possibly none.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (String[] clerk : clerks) {
                    uids.add(clerk[0]);
                    names.add(clerk[1]);
                }
                adapter.notifyDataSetChanged();
            });
        }).start();
    }
}
