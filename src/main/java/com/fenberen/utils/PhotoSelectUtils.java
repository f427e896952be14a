package com.fenberen.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery, optionally crops it, and hands the
 * resulting file to a listener. The activity forwards onActivityResult to
 * attachToActivityForResult.
 */
public class PhotoSelectUtils {

    public static final int REQ_TAKE_PHOTO = 10101;
    public static final int REQ_SELECT_PHOTO = 10102;
    public static final int REQ_ZOOM_PHOTO = 10103;

    private final Activity activity;
    private final PhotoSelectListener listener;
    private final boolean shouldCrop;
    private File outputFile;
    private Uri outputUri;
    private File cropFile;

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }

    /**
     * shouldCrop: pass the photo through the system crop screen (square) before onFinish.
     */
    public PhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        this.activity = activity;
        this.listener = listener;
        this.shouldCrop = shouldCrop;
    }

    /**
     * Opens the camera, which writes into a new file in the app's picture cache.
     */
    public void takePhoto() {
        outputFile = newFile("photo_");
        outputUri = toUri(outputFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    /**
     * Opens the gallery to pick one image.
     */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    /**
     * Handles this helper's request codes; other codes and cancelled results are ignored.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                deliver(outputFile, outputUri);
                break;
            case REQ_SELECT_PHOTO:
                if (data == null || data.getData() == null) {
                    return;
                }
                File picked = copyToCache(data.getData());
                if (picked != null) {
                    deliver(picked, toUri(picked));
                }
                break;
            case REQ_ZOOM_PHOTO:
                if (cropFile != null) {
                    listener.onFinish(cropFile, Uri.fromFile(cropFile));
                }
                break;
            default:
                break;
        }
    }

    private void deliver(File file, Uri uri) {
        if (file == null) {
            return;
        }
        if (!shouldCrop) {
            listener.onFinish(file, uri);
            return;
        }
        cropFile = newFile("crop_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
        } catch (Exception e) {
            // No crop screen on this device: hand over the uncropped photo.
            listener.onFinish(file, uri);
        }
    }

    /**
     * A gallery pick gives a content Uri; its bytes are copied to a file the caller can read by
     * path. Null when the image cannot be read.
     */
    private File copyToCache(Uri uri) {
        String name = "picked_" + System.currentTimeMillis() + ".jpg";
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = "picked_" + System.currentTimeMillis() + "_" + cursor.getString(0);
            }
            cursor.close();
        }
        File file = new File(cacheDir(), name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    private File cacheDir() {
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        dir = new File(dir, "photos");
        dir.mkdirs();
        return dir;
    }

    private File newFile(String prefix) {
        return new File(cacheDir(), prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * From Android 7 a file Uri may not leave the app, so the FileProvider (authority
     * PACKAGE.fileprovider) shares it.
     */
    private Uri toUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
