/*
 * Measures and clears the app's internal and external cache directories. The external one is
 * included only while external storage is mounted. Sizes add up recursively over files, and
 * clearing empties each directory but keeps the cache directories themselves. getFormatSize turns
 * the byte total into text with one decimal and a unit.
 */
package com.evnetix.quanyou.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除：应用的内部缓存目录和外部缓存目录
 */
public class DataCleanManager {

    /**
     * 缓存总大小，一位小数加单位（B、KB、MB、GB），没有缓存时为 "0.0B"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, which getFolderSize counts as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除内部缓存和外部缓存
     */
    public static void cleanApplicationData(Context context) {
        deleteDirContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDirContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error; such a directory counts as 0 bytes.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    private static void deleteDirContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first, because File.delete fails on a non-empty
                // directory.
                deleteDirContents(child);
            }
            // A failed delete is ignored, and the loop goes on with the next entry.
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Division stops at GB, e.g. 1536 bytes gives 1.5KB, and larger totals stay in GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device's locale.
        return String.format(Locale.US, "%.1f", size) + units[unit];
    }
}
