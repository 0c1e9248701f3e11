// Stand-in for PictureSelector 2.x (not served by any registry): opens the system picker and turns
// the files named by its result intent (its data URI or clip items) into LocalMedia, after the
// selection that the last opened multiple picker kept.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static final List<LocalMedia> kept = new ArrayList<>();
    private static int keptMax = 9;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** Shows the item at position with the system viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        Uri uri = media.getPath().contains("://") ? Uri.parse(media.getPath()) : Uri.fromFile(new File(media.getPath()));
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, media.getPictureType())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /** The selection that the picker being opened keeps, and its most items. */
    static void keep(List<LocalMedia> selection, int max) {
        kept.clear();
        if (selection != null) kept.addAll(selection);
        keptMax = max;
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(kept);
        if (data == null) return result;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) result.add(media(clip.getItemAt(i).getUri()));
        } else if (data.getData() != null) {
            result.add(media(data.getData()));
        }
        // As a user unticks the oldest to make room for new picks.
        while (result.size() > Math.max(1, keptMax)) result.remove(0);
        return result;
    }

    private static LocalMedia media(Uri uri) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        String type = URLConnection.guessContentTypeFromName(path);
        if (type == null) type = "image/jpeg";
        return new LocalMedia(path, type, PictureMimeType.isPictureType(type));
    }
}
