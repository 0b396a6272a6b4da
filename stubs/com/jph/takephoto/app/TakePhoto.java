// Stand-in for TakePhoto (com.jph.takephoto) TakePhoto: starts the camera or the gallery and turns
// the answer into a TResult.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    /**
     * Request codes used for the camera and gallery screens; other codes are left to the caller.
     */
    int REQUEST_CAPTURE = 0x7A01;
    int REQUEST_GALLERY = 0x7A02;

    /**
     * Sends MediaStore.ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT = outPutUri, a file:// or content://
     * Uri the camera may write to (a file:// one goes out through the app's FileProvider, see
     * TakePhotoImpl.onPickFromCapture).
     */
    void onPickFromCapture(Uri outPutUri);

    /**
     * Sends ACTION_PICK for images, or ACTION_GET_CONTENT when nothing handles ACTION_PICK.
     */
    void onPickFromGallery();

    /**
     * Handles the answer to REQUEST_CAPTURE and REQUEST_GALLERY; other request codes are ignored.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
