/*
 * Builds a screen in code with a title bar, a thin progress line and a document reader, then
 * downloads the PDF named by the "html" extra and opens it in the reader. The download reports
 * back through a Handler on the main looper. Progress messages move the line. Success hides the
 * line and opens the file, and failure hides it and shows a toast. The reader is stopped in
 * onDestroy, and showPdf does nothing once the activity is destroyed.
 */
package com.dravevel.resource.resource.investigation.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.download.net.PdfDownload
import com.dravevel.resource.resource.investigation.view.LineProgress
import com.dravevel.resource.resource.investigation.web.MTitleBar
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File

/**
 * PDF view opened by the bridge's openPdfView. Extras: "html" (the PDF url), "mTitle", and "fdfurl"
 * (form data for the PDF, which this plain view does not fill in).
 * The PDF is downloaded with PdfDownload into <external storage>/hycl (WebActivity4 deletes that
 * folder when it closes) and shown in the X5 document reader, as DowloadActivity does.
 */
class MainPdfActivity : AppCompatActivity(), TbsReaderView.ReaderCallback {

    /**
     * The download target and the reader's temp folder are both this path, and the success branch
     * finds the file as File(pdfPath, fileName).
     */
    private val pdfPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "hycl"
    private lateinit var lineProgress: LineProgress
    private lateinit var readerView: TbsReaderView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("html") ?: ""
        val title = intent.getStringExtra("mTitle")

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)

        val titleBar = MTitleBar(this)
        titleBar.setBackgroundColor(Color.WHITE)
        titleBar.setLeftImageResource(R.mipmap.nav_button_back)
        titleBar.setLeftClickListener { finish() }
        titleBar.setTitleColor(Color.BLACK)
        titleBar.setDividerColor(Color.GRAY)
        titleBar.setTitle(title)
        root.addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        lineProgress = LineProgress(this)
        // Height is 3 dp converted to px, so at density 2.0 it is 3 * 2.0 = 6 px.
        root.addView(lineProgress, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (3 * resources.displayMetrics.density).toInt()))

        readerView = TbsReaderView(this, this)
        // Zero height with weight 1 lets the reader fill whatever height the title bar and
        // progress line leave.
        root.addView(readerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        // The name comes from the URL's hash, so hashCode -123 gives "123.pdf" and the same URL
        // always maps to the same file; the success branch rebuilds the path from this value.
        val fileName = "${Math.abs(url.hashCode())}.pdf"
        // Because the Handler is bound to the main looper, the progress, toast and reader calls
        // run on the UI thread.
        PdfDownload(object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    PdfDownload.DOWNLOAD_SUCCESS -> {
                        lineProgress.visibility = View.GONE
                        showPdf(File(pdfPath, fileName))
                    }
                    PdfDownload.DOWNLOAD_FAILURE -> {
                        lineProgress.visibility = View.GONE
                        Toast.makeText(this@MainPdfActivity, "查看失败，请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                    // Progress messages carry byte counts in their data Bundle, and the percentage
                    // is localSize * 100 / total in long arithmetic, so 512 of 2048 bytes gives
                    // 25. The total > 0 check avoids dividing by zero when the remote size is
                    // unknown.
                    100 -> {
                        val total = msg.data.getLong("lRemoteSize")
                        if (total > 0) {
                            lineProgress.setProgress((msg.data.getLong("localSize") * 100 / total).toInt())
                        }
                    }
                }
            }
        }).downloadPdf(url, pdfPath, fileName, "")
    }

    private fun showPdf(file: File) {
        // The download can finish after the screen is gone, and then the reader is not touched.
        if (isDestroyed) return
        val bundle = Bundle()
        bundle.putString("filePath", file.path)
        bundle.putString("tempPath", pdfPath)
        // openFile runs only when preOpen accepts the "pdf" type; otherwise the same toast as a
        // failed download is shown.
        if (readerView.preOpen("pdf", false)) {
            readerView.openFile(bundle)
        } else {
            Toast.makeText(this, "查看失败，请稍后再试", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {
    }

    override fun onDestroy() {
        // The reader is stopped before super.onDestroy tears the activity down.
        readerView.onStop()
        super.onDestroy()
    }
}
