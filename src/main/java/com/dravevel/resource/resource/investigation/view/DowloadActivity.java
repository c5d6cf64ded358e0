/*
 * Shows one document whose URL arrives as the "fileUrl" extra. If a copy is already in the public
 * Downloads folder it is opened; otherwise DownloadManager saves it there first. The last segment
 * of the URL gives the file name, which sets the title, button text, icon and local path. Opening
 * goes through the OpenFile helpers and an embedded TbsReaderView, whose engine initData sets up
 * until the "isTBSLoaded" preference records success. While a download runs, a ContentObserver
 * calls queryDownloadStatus, which moves the progress bar and swaps between the download button,
 * the bar and the open text.
 */
package com.dravevel.resource.resource.investigation.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.utils.MUtils;
import com.dravevel.resource.resource.investigation.utils.OpenFile;
import com.dravevel.resource.resource.investigation.web.MTitleBar;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.net.URLDecoder;

public class DowloadActivity extends AppCompatActivity implements TbsReaderView.ReaderCallback {


    private TextView mDownloadBtn;
    /**
     * Replaced at the start of onCreate by the intent extra, so this initial value is never read;
     * after that it holds the decoded URL.
     */
    private String mFileUrl = "http://file.example/test/1584080270085/%E7%AC%AC%E4%B9%9D%E6%AC%A1%E4%BB%A3%E8%A1%A8%E5%A4%A7%E4%BC%9A%E6%8C%87%E5%87%BA%20%20%E6%94%AF%E6%8F%B4%E6%AD%A6%E6%B1%89%20%20%E4%B8%8D%E6%83%9C%E4%B8%80%E5%88%87%E4%BB%A3%E4%BB%B7.pdf";

    /**
     * Id returned by enqueue; queryDownloadStatus filters on it, so only the most recently started
     * download is tracked.
     */
    private long mRequestId;
    private DownloadManager mDownloadManager;
    private DownloadObserver mDownloadObserver;
    /**
     * Serves both as the displayed name and as the file name inside the public Downloads folder,
     * so two URLs ending in the same segment share one local copy.
     */
    private String mFileName;
    private MTitleBar titleBar;
    private TbsReaderView mTbsReaderView;
    private boolean isLoad = false;
    private Dialog loading;
    private AnimationDrawable animDrawable;
    private TextView tvOpenfile;
    private LineProgress lineProgress;
    private ImageView iv_default;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download);

        // Without a URL there is nothing to fetch or show, so the activity closes before any view
        // is wired or any listener is set.
        mFileUrl = getIntent().getStringExtra("fileUrl");
        if (MUtils.isEmpty(mFileUrl)) {
            finish();
            return;
        }
        try {
            // Decode before parseName, so the title, button text and saved file name use decoded
            // characters. DownloadManager requests the URL as given. If decoding throws, the
            // original encoded URL is kept.
            String fileurl = URLDecoder.decode(mFileUrl, "utf-8");
            mFileUrl = fileurl;
        } catch (Exception e) {

        }
        // Created with this activity as both context and callback, then added last to rl_root at
        // full size, so it is drawn above the children rl_root already holds.
        mTbsReaderView = new TbsReaderView(this, this);
        mDownloadBtn = (TextView) findViewById(R.id.btn_download);
        RelativeLayout rl_root = findViewById(R.id.rl_root);
        tvOpenfile = (TextView) findViewById(R.id.tv_openfile);
        lineProgress = findViewById(R.id.line);
        iv_default = findViewById(R.id.iv_default);
        rl_root.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));


        // Takes the text after the last '/': ".../docs/report.pdf" gives "report.pdf". A URL
        // ending in '/' gives an empty segment, so the name falls back to the current time in
        // milliseconds, which has no extension.
        mFileName = parseName(mFileUrl);
        mDownloadBtn.setText(mFileName);

        // initTitle shows mFileName, so it has to follow parseName; create builds the loading
        // dialog that initData, reachable just below, shows.
        initTitle();
        create(this);
        mDownloadBtn.setVisibility(View.VISIBLE);
        tvOpenfile.setVisibility(View.GONE);
        lineProgress.setVisibility(View.GONE);

        // The match is on the text after the last dot and is case sensitive, so "REPORT.PDF" or a
        // name without a dot gets the generic icon.
        switch (parseFormat(mFileName)) {
            case "pdf":
                iv_default.setImageResource(R.mipmap.pdf);
                break;
            case "ppt":
            case "pptx":
                iv_default.setImageResource(R.mipmap.ppt);
                break;
            case "xls":
            case "xlsx":
                iv_default.setImageResource(R.mipmap.xls);
                break;
            case "docx":
            case "doc":
                iv_default.setImageResource(R.mipmap.docx);
                break;
            case "rar":
            case "zip":
                iv_default.setImageResource(R.mipmap.zip);
                break;
            default:
                iv_default.setImageResource(R.mipmap.world);
                break;
        }

        // initData stores the flag as the text "true" or "false", and it reads "false" on first
        // run. Until the engine has loaded, onCreate asks for storage access and initialises it.
        // Once it has, an existing local copy is opened at once; otherwise the user must tap the
        // download button.
        if (SPUtils.getInstance().getString("isTBSLoaded", "false").equals("false")) {
            //进行权限检测
            if (ContextCompat.checkSelfPermission(DowloadActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Code 2003 makes onRequestPermissionsResult call initData on grant, unlike 1003
                // from the button.
                ActivityCompat.requestPermissions(DowloadActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2003);
            } else {
                initData();
            }
        } else {
            if (isLocalExist() == true){
                mDownloadBtn.setVisibility(View.GONE);
                tvOpenfile.setVisibility(View.VISIBLE);
                lineProgress.setVisibility(View.GONE);
                stsrtClick();
            }
        }


        mDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行权限检测
                if (ContextCompat.checkSelfPermission(DowloadActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Code 1003: once access is granted, onRequestPermissionsResult goes on with
                    // stsrtClick as if the tap had been allowed directly.
                    ActivityCompat.requestPermissions(DowloadActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
                } else {
                    stsrtClick();
                }
            }
        });

        tvOpenfile.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // No permission check here: the text only appears once a local copy exists, and
                  // stsrtClick downloads again if that copy has since been deleted.
                  stsrtClick();
              }
          }
        );


    }

    /**
     * Shows the loading dialog and starts engine setup, allowed over mobile data. The callback
     * saves the result as "true" or "false", hides the dialog, and opens the local copy only on
     * success with a copy present. A failed load leaves the flag "false", so the next onCreate
     * tries again.
     */
    public void initData() {
        showLoading();
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) { //x5內核初始化完成的回调，为true表示x5内核加载成功
                SPUtils.getInstance().put("isTBSLoaded", "" + isX5Core);
                hideLoading();
                if (isX5Core == true) {

                    if (isLocalExist() == true){
                        displayFile(parseFormat(mFileName));
                    }
                }
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(DowloadActivity.this.getApplicationContext(), cb);
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void initTitle() {
        titleBar = (MTitleBar) findViewById(R.id.web_ll_title);
        // Reduces to API 19 or higher. (KitKat and not Lollipop) is true on 19 and 20, Lollipop is
        // true on 21 and up, and both are false on 18 and below.
        boolean immersive = hasKitKat() && !hasLollipop() || hasLollipop();

        // On API 19 and 20 the status bar is made translucent. On 21 and up, translucency is
        // cleared and the layout runs under a status bar that the window paints transparent.
        if (hasKitKat() && !hasLollipop()) {
            //状态栏透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            // 清除半透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
            // 布局延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        titleBar.setImmersive(immersive);
        titleBar.setBackgroundColor(Color.parseColor("#2aafff"));
        titleBar.setLeftImageResource(R.mipmap.notice_detail_back_normal);
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.WHITE);
        titleBar.setTitle(mFileName);
    }

    //根据文件类型，选择打开
    public void stsrtClick() {
        // Shared entry for the button, the open text, permission grants and a finished download:
        // an existing copy in Downloads is shown, and any other state starts a new download.
        if (isLocalExist() == true){
            displayFile(parseFormat(mFileName));
        }else {
           startDownload(); // download
        }
    }

    /**
     * Passes the local file to the OpenFile helper that matches the extension, skipping this step
     * for other extensions, and then in every case also tries the embedded reader.
     */
    private void displayFile(String fileType) {
        switch (fileType) {
            case "doc":
            case "docx":
                OpenFile.getWordFileIntent(getLocalFile().getAbsolutePath());
                break;
            case "pdf":
                OpenFile.getPdfFileIntent(getLocalFile(),DowloadActivity.this);
                break;
            case "ppt":
            case "pptx":
                OpenFile.getPPTFileIntent(getLocalFile().getAbsolutePath());
                break;
            case "xls":
            case "xlsx":
                OpenFile.getExcelFileIntent(getLocalFile().getAbsolutePath());
                break;
            default:

                break;
        }

        // filePath is the Downloads copy; tempPath points the reader at the external storage root.
        // openFile runs only when preOpen returns true for the extension.
        Bundle bundle = new Bundle();
        bundle.putString("filePath", getLocalFile().getPath());
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        if (mTbsReaderView.preOpen(parseFormat(mFileName), false)) {
            mTbsReaderView.openFile(bundle);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One handler serves both requests, told apart by code: 1003 from the button continues
        // with stsrtClick, 2003 from onCreate continues with initData, and a denial of either
        // shows a toast.
        if (requestCode == 1003) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                stsrtClick();
            } else {
                Toast.makeText(DowloadActivity.this, "请到应用设置里面打开授权", Toast.LENGTH_SHORT).show();
            }
        }else if (requestCode == 2003) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initData();
            } else {
                Toast.makeText(DowloadActivity.this, "请到应用设置里面打开授权", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * startDownload creates its Handler on the main thread, so onChange runs there and
     * queryDownloadStatus may update views directly.
     */
    private class DownloadObserver extends ContentObserver {

        private DownloadObserver(Handler handler) {
            super(handler);
        }

        /**
         * The observer is registered for all descendants of the downloads URI, so it fires for any
         * row change; queryDownloadStatus narrows that to mRequestId.
         */
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Log.i("downloadUpdate: ", "onChange(boolean selfChange, Uri uri)");
            queryDownloadStatus();
        }
    }

    /**
     * Returns the text after the last dot: "a.b.pdf" gives "pdf". With no dot, lastIndexOf returns
     * -1, so the whole name comes back.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    private boolean isLocalExist() {
        File targetFile = getLocalFile();
        return targetFile.exists();
    }

    /**
     * Uses the same folder and name that startDownload hands to DownloadManager, so a finished
     * download is found here on later visits.
     */
    private File getLocalFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }

    private void startDownload() {
        // Only the progress bar stays visible, starting at 0, until queryDownloadStatus sees
        // success or failure.
        lineProgress.setVisibility(View.VISIBLE);
        mDownloadBtn.setVisibility(View.GONE);
        tvOpenfile.setVisibility(View.GONE);
        lineProgress.setProgress(0);

        // The observer is registered before enqueue so changes to the new row reach it; each call
        // replaces the previous observer reference.
        mDownloadObserver = new DownloadObserver(new Handler());
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),
                true, mDownloadObserver);
        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getIntent().getStringExtra("fileUrl")));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        mRequestId = mDownloadManager.enqueue(request);
    }

    /**
     * SuppressLint silences the lint check on the -1 that getColumnIndex may return. A missing row
     * leaves everything unchanged, and the cursor is closed in finally either way.
     */
    @SuppressLint("Range")
    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mRequestId);
        Cursor cursor = null;
        try {
            cursor = mDownloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {

                int downloadBytes = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                Log.i("downloadUpdate: ", downloadBytes + " " + totalSize + " " + status);
                // 总大小未知或为0时不更新进度
                if (totalSize > 0) {
                    // Multiplying as long keeps large files from overflowing int: 512,000 of
                    // 2,048,000 bytes gives 51,200,000 / 2,048,000 = 25 percent.
                    lineProgress.setProgress((int) (downloadBytes * 100L / totalSize));
                }
                // Paused, pending and running only move the bar; the next notification queries
                // again.
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        break;
                    // On success the UI switches to the open state and the file is opened at once.
                    // The observer is released, so later changes to downloads do not open it again.
                    case DownloadManager.STATUS_SUCCESSFUL:
                        getContentResolver().unregisterContentObserver(mDownloadObserver);
                        mDownloadBtn.setVisibility(View.GONE);
                        tvOpenfile.setVisibility(View.VISIBLE);
                        lineProgress.setVisibility(View.GONE);
                        stsrtClick();
                        break;
                    // On failure the download button comes back, so the user can try again.
                    case DownloadManager.STATUS_FAILED:
                        getContentResolver().unregisterContentObserver(mDownloadObserver);
                        mDownloadBtn.setVisibility(View.VISIBLE);
                        lineProgress.setVisibility(View.GONE);
                        break;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Stops the embedded reader and, if a download was ever started, drops the observer so no
     * callback reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        if (mDownloadObserver != null){
            getContentResolver().unregisterContentObserver(mDownloadObserver);
        }
    }
    /**
     * Builds the loading dialog: the back key cancels it, outside touches do not, and it sits
     * centred with a light 0.1 dim. The cast requires the background of iv_loading in
     * progress_dialog to be an animation drawable.
     */
    public void create(Context context) {
        loading = new Dialog(context, R.style.LightProgressDialog);
        loading.setContentView(R.layout.progress_dialog);
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);
        loading.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = loading.getWindow().getAttributes();
        lp.dimAmount = 0.1f;
        loading.getWindow().setAttributes(lp);
        ImageView progress = loading.findViewById(R.id.iv_loading);
        animDrawable = (AnimationDrawable) progress.getBackground();
    }

    /**
     * Any exception from showing the dialog or starting the animation, for example when create has
     * not run, is ignored.
     */
    public void showLoading() {
        try {
            loading.show();
            animDrawable.start();
        } catch (Exception e) {
        }
    }
    public void hideLoading() {
        try {
            loading.dismiss();
            animDrawable.stop();
        } catch (Exception e) {
        }
    }


}
