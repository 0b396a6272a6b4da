/*
 * Shows a list dialog with camera and gallery items and a cancel button. The chosen item starts a
 * pick on the activity's TakePhoto, which later returns the photo to that same activity.
 */
package com.evnetix.quanyou.widget.actionsheet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;

import com.jph.takephoto.app.TakePhotoActivity;

import java.io.File;

/**
 * 选图片的底部菜单："拍照" / "从相册选择" / "取消"。
 * 照片由页面的TakePhoto取得，结果回到页面的 takeSuccess(TResult) / takeFail。
 */
public class ActionSheetHelper {
    private static final String[] ITEMS = {"拍照", "从相册选择"};

    /**
     * 是否按 showCamera 给的宽高裁剪（头像、技能图裁剪，身份证照片不裁剪）。
     * 这里的TakePhoto只有拍照和相册两种取图方式，不带裁剪，照片按原图返回。
     */
    private final boolean crop;

    public ActionSheetHelper(boolean crop) {
        this.crop = crop;
    }

    /**
     * @param activity 接收结果的页面
     * @param key      照片的名字，拍照时相机写入缓存目录下的 key.jpg（同一个key每次覆盖同一个文件）
     * @param width    裁剪宽度（crop为true时）
     * @param height   裁剪高度（crop为true时）
     */
    public void showCamera(final TakePhotoActivity activity, final String key, int width, int height) {
        // The negative button has no listener, so Cancel only closes the dialog and starts no
        // pick.
        new AlertDialog.Builder(activity)
                .setItems(ITEMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's index in ITEMS: 0 opens the camera, and any
                        // other index opens the gallery.
                        if (which == 0) {
                            File file = new File(activity.getCacheDir(), key + ".jpg");
                            // Uri.fromFile gives a file Uri for the capture target.
                            activity.getTakePhoto().onPickFromCapture(Uri.fromFile(file));
                        } else {
                            activity.getTakePhoto().onPickFromGallery();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
