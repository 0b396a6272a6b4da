// Stand-in for TakePhoto (com.jph.takephoto) TakePhotoImpl: the TakePhoto used by TakePhotoActivity
// and TakePhotoFragment.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class TakePhotoImpl implements TakePhoto {
    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private Uri outPutUri;

    TakePhotoImpl(Activity activity, Fragment fragment, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * A file:// outPutUri is handed to the camera as a content:// Uri of the FileProvider with
     * authority "<package name>.fileprovider" when the app declares one (Android 7+ refuses file://
     * Uris in intents), else as it is. The photo is read back from outPutUri.
     */
    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Uri cameraUri = outPutUri;
        if ("file".equals(outPutUri.getScheme())) {
            Context context = getContext();
            try {
                cameraUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                        new File(outPutUri.getPath()));
            } catch (RuntimeException e) {
                Log.w("TakePhoto", "no FileProvider " + context.getPackageName() + ".fileprovider", e);
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            start(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(null), "没有可用的相机");
        } catch (RuntimeException e) {
            // Android 7+ throws FileUriExposedException for a file:// Uri in an intent.
            listener.takeFail(new TResult(null), String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onPickFromGallery() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            start(pick, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            Intent get = new Intent(Intent.ACTION_GET_CONTENT);
            get.setType("image/*");
            get.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                start(get, REQUEST_GALLERY);
            } catch (ActivityNotFoundException e2) {
                listener.takeFail(new TResult(null), "没有可用的相册");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeFail(new TResult(null), "resultCode " + resultCode);
            return;
        }
        Uri uri = requestCode == REQUEST_CAPTURE ? outPutUri : (data == null ? null : data.getData());
        if (uri == null) {
            listener.takeFail(new TResult(null), "没有图片");
            return;
        }
        File file;
        try {
            // The camera wrote to the file of a file:// output Uri; anything else is copied.
            file = requestCode == REQUEST_CAPTURE && "file".equals(uri.getScheme())
                    ? new File(uri.getPath()) : copyToCache(uri);
        } catch (IOException | RuntimeException e) {
            listener.takeFail(new TResult(null), String.valueOf(e.getMessage()));
            return;
        }
        if (file.length() == 0) {
            listener.takeFail(new TResult(null), "没有图片: " + uri);
            return;
        }
        listener.takeSuccess(new TResult(new TImage(file.getPath(), file.getPath())));
    }

    private Context getContext() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private File copyToCache(Uri uri) throws IOException {
        Context context = getContext();
        File file = new File(context.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("没有图片: " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
