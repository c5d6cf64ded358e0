/*
 * Reports and clears the app's cache. The internal cache directory is always included; the
 * external cache directory is added only when external storage is mounted. Sizes are summed
 * recursively in bytes and then formatted into a unit string. Clearing deletes the contents of
 * both directories but keeps the directories themselves.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清除缓存（内部缓存目录和外部缓存目录）
 */
public class ClearUtils {

    public static String getTotalCacheSize(Context context) {
        // getFolderSize returns 0 for a null or missing directory, so an unavailable external
        // cache adds nothing.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        // Same mounted check as getTotalCacheSize, so the size and the clear cover the same
        // directories.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //删除目录下的内容（目录本身保留）
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // The delete result is ignored; a file that cannot be deleted stays and still counts
            // toward the next size.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, and the entry's own
        // length is used instead.
        if (fileList == null) {
            return file.length();
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    //格式化单位，如 0K、12.5KB、3.2MB
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1, e.g. 12800
        // bytes is 12.5 KB and gives "12.50KB", and 1572864 bytes gives "1.50MB"; anything under
        // 1024 bytes, including 0, gives "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // new BigDecimal(double) takes the exact binary value, then HALF_UP rounds to two
            // decimals, and toPlainString avoids exponent notation.
            return new BigDecimal(kiloByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        // Values of 1024 TB or more still use TB, so the number can exceed 1024.
        return new BigDecimal(teraBytes).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }
}
