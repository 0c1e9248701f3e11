package com.meldazo.mendian.cloud;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.meldazo.mendian.AppTestBase;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** Base of the tests of the cloud marketing tools: Douyin, the shop, PC-WeChat, recommendations, the VR plans and the posters. */
abstract class CloudTestBase extends AppTestBase {

    /** The phone's picture gallery (the media store, which Robolectric lacks): it keeps the pictures saved into it. */
    public static class Gallery extends ContentProvider {
        /**
         * Entry i is the file for id i+1, because insert adds the file before taking the size as
         * its id.
         */
        final List<File> pictures = new ArrayList<>();

        static Gallery open() {
            return Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Example: the first insert names gallery-0.jpg and returns id 1; openFile with id 1
            // opens pictures.get(0). The file is only named here and is created when openFile
            // opens it with a creating mode.
            pictures.add(new File(getContext().getCacheDir(), "gallery-" + pictures.size() + ".jpg"));
            return ContentUris.withAppendedId(uri, pictures.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The id is parsed from the URI insert returned; an id that insert never gave throws
            // IndexOutOfBoundsException.
            return ParcelFileDescriptor.open(pictures.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Every update reports one row changed, so the saving code sees success; delete
            // reports none and query returns no cursor.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }
}
