/*
 * Builds VIEW intents for local Word, PDF, PowerPoint and Excel files. Each public method only
 * picks the MIME type and hands a file Uri to one shared builder.
 */
package com.dravevel.resource.resource.investigation.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class OpenFile {

    //android获取一个用于打开Word文件的intent
    public static Intent getWordFileIntent(String param) {
        return getFileIntent(Uri.fromFile(new File(param)), "application/msword");
    }

    //android获取一个用于打开PDF文件的intent
    public static Intent getPdfFileIntent(File file, Activity activity) {
        return getFileIntent(Uri.fromFile(file), "application/pdf");
    }

    //android获取一个用于打开PPT文件的intent
    public static Intent getPPTFileIntent(String param) {
        return getFileIntent(Uri.fromFile(new File(param)), "application/vnd.ms-powerpoint");
    }

    //android获取一个用于打开Excel文件的intent
    public static Intent getExcelFileIntent(String param) {
        return getFileIntent(Uri.fromFile(new File(param)), "application/vnd.ms-excel");
    }

    private static Intent getFileIntent(Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setDataAndType sets both values together, because setting either one alone clears the
        // other.
        intent.setDataAndType(uri, type);
        return intent;
    }
}
