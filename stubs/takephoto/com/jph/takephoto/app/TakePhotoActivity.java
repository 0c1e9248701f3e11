// Stand-in for TakePhoto 4.x (not served by any registry): an Activity whose TakePhoto opens the
// system picker (ACTION_GET_CONTENT, images) and hands the files named by the result intent to
// takeSuccess; a content URI is first copied to a file in the cache folder.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoActivity extends Activity {
    private static final int RC_PICK = 1005;
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto() {
                @Override
                public void onPickFromGallery() {
                    pick(false);
                }

                @Override
                public void onPickMultiple(int limit) {
                    // The limit only chooses between single and multiple selection, because
                    // ACTION_GET_CONTENT takes no maximum, so more than limit images can come
                    // back; TakePhoto's own multi-pick caps the count at limit.
                    pick(limit > 1);
                }
            };
        }
        return takePhoto;
    }

    private void pick(boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        if (multiple) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, RC_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) images.add(new TImage(file(clip.getItemAt(i).getUri())));
            } else if (data.getData() != null) {
                images.add(new TImage(file(data.getData())));
            }
        } catch (Exception e) {
            takeFail(new TResult(images), e.toString());
            return;
        }
        if (images.isEmpty()) takeFail(new TResult(images), "no image picked");
        else takeSuccess(new TResult(images));
    }

    private String file(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = File.createTempFile("takephoto", ".jpg", getCacheDir());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
