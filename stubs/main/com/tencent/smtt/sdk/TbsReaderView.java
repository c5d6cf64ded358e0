// Stand-in for the embedded browser SDK's document reader view (SDK not served here). It is a
// renderer, not rebuilt: preOpen accepts the document types the reader opens, and openFile shows the
// opened file's name in place of its pages; getFilePath tells a run or test which file it shows.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TYPES = Arrays.asList("pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "txt", "epub");

    private ReaderCallback mCallback;
    private final TextView mText;
    private String mFilePath;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mCallback = callback;
        mText = new TextView(context);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public boolean preOpen(String fileExt, boolean forceOpen) {
        return fileExt != null && TYPES.contains(fileExt.toLowerCase());
    }

    public void openFile(Bundle bundle) {
        mFilePath = bundle.getString("filePath");
        mText.setText(new File(mFilePath).getName());
    }

    /** The file the reader shows, or null. */
    public String getFilePath() {
        return mFilePath;
    }

    public void onStop() {
    }
}
