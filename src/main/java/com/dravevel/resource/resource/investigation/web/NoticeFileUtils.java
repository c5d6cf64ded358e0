/*
 * Opens the file at a path in another app chosen by the file's extension. The extension picks the
 * intent: OpenFile builds it for Word, PDF, PowerPoint and Excel files, and the platform MIME map
 * supplies the type for anything else. The intent is then started in a new task. Any exception
 * while building or starting it shows a short toast instead.
 */
package com.dravevel.resource.resource.investigation.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.dravevel.baselib.base.AppManager;
import com.dravevel.resource.resource.investigation.utils.OpenFile;

import java.io.File;

/**
 * 用系统应用打开下载好的文件（按文件类型）
 */
public class NoticeFileUtils {

    public static void openFileUtils(Context context, String path) {
        File file = new File(path);
        // With no dot, lastIndexOf returns -1, so the whole path becomes the extension. For
        // example, "a/B.PDF" gives "pdf".
        String end = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
        try {
            Intent intent;
            switch (end) {
                case "doc":
                case "docx":
                    intent = OpenFile.getWordFileIntent(path);
                    break;
                case "pdf":
                    // The PDF intent takes the activity AppManager reports as current, not the
                    // passed context.
                    intent = OpenFile.getPdfFileIntent(file, AppManager.Companion.getInstance().currentActivity());
                    break;
                case "ppt":
                case "pptx":
                    intent = OpenFile.getPPTFileIntent(path);
                    break;
                case "xls":
                case "xlsx":
                    intent = OpenFile.getExcelFileIntent(path);
                    break;
                default:
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
                    intent = new Intent(Intent.ACTION_VIEW);
                    // An unknown extension gets the wildcard type, so any viewer may offer to open
                    // the file.
                    intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
                    break;
            }
            // Needed because context need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
