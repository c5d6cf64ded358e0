package com.dravevel.resource.resource.investigation.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.download.net.Download
import com.dravevel.resource.resource.investigation.view.LineProgress
import com.dravevel.resource.resource.investigation.web.MTitleBar
import java.io.File

/**
 * PDF view opened by the bridge's openPdfView. Extras: "html" (the PDF url), "mTitle".
 * The PDF is downloaded into <external storage>/hycl (WebActivity4 deletes that folder when it
 * closes) and its pages are drawn with PdfRenderer.
 */
class MainPdfActivity : AppCompatActivity() {

    private val pdfPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "hycl"
    private lateinit var lineProgress: LineProgress
    private lateinit var recyclerView: RecyclerView
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("html") ?: ""
        val title = intent.getStringExtra("mTitle")

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.parseColor("#F2F2F2"))

        val titleBar = MTitleBar(this)
        titleBar.setBackgroundColor(Color.WHITE)
        titleBar.setLeftImageResource(R.mipmap.nav_button_back)
        titleBar.setLeftClickListener { finish() }
        titleBar.setTitleColor(Color.BLACK)
        titleBar.setDividerColor(Color.GRAY)
        titleBar.setTitle(title)
        root.addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        lineProgress = LineProgress(this)
        root.addView(lineProgress, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (3 * resources.displayMetrics.density).toInt()))

        recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        val fileName = "${Math.abs(url.hashCode())}.pdf"
        Download(object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    Download.DOWNLOAD_SUCCESS -> {
                        lineProgress.visibility = View.GONE
                        showPdf(File(pdfPath, fileName))
                    }
                    Download.DOWNLOAD_FAILURE -> {
                        lineProgress.visibility = View.GONE
                        Toast.makeText(this@MainPdfActivity, "查看失败，请稍后再试", Toast.LENGTH_SHORT).show()
                    }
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
        if (isDestroyed) return
        try {
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            fileDescriptor = descriptor
            val pdfRenderer = PdfRenderer(descriptor)
            renderer = pdfRenderer
            recyclerView.adapter = PageAdapter(pdfRenderer)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "查看失败，请稍后再试", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        renderer?.close()
        fileDescriptor?.close()
        super.onDestroy()
    }

    /**
     * One full-width image per page, drawn when the page is bound.
     */
    private inner class PageAdapter(val pdfRenderer: PdfRenderer) : RecyclerView.Adapter<PageAdapter.PageHolder>() {

        inner class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val imageView = ImageView(parent.context)
            imageView.adjustViewBounds = true
            val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.bottomMargin = (4 * resources.displayMetrics.density).toInt()
            imageView.layoutParams = params
            return PageHolder(imageView)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val page = pdfRenderer.openPage(position)
            val width = resources.displayMetrics.widthPixels
            val height = width * page.height / page.width
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            page.close()
            holder.imageView.setImageBitmap(bitmap)
        }

        override fun getItemCount(): Int = pdfRenderer.pageCount
    }
}
