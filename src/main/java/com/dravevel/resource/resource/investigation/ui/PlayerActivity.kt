/*
 * Builds a black screen in code with a title bar on top and a VideoView centred in the remaining
 * space, then streams the "url" extra with standard media controls. Playback pauses in onPause and
 * stops in onDestroy, so it does not keep running behind other screens.
 */
package com.dravevel.resource.resource.investigation.ui

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.web.MTitleBar

/**
 * Plays the video the page asks for (RequestHtmlData.video). Extras: "title", "url".
 */
class PlayerActivity : AppCompatActivity() {

    /**
     * It is a field because onCreate creates it and onPause and onDestroy both need it.
     */
    private lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.BLACK)

        val titleBar = MTitleBar(this)
        titleBar.setBackgroundColor(Color.WHITE)
        titleBar.setLeftImageResource(R.mipmap.nav_button_back)
        titleBar.setLeftClickListener { finish() }
        titleBar.setTitleColor(Color.BLACK)
        titleBar.setDividerColor(Color.GRAY)
        titleBar.setTitle(title)
        root.addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val container = FrameLayout(this)
        videoView = VideoView(this)
        // WRAP_CONTENT height with CENTER gravity keeps the video vertically centred in the
        // container instead of pinned to the top.
        container.addView(videoView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        root.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        val controller = MediaController(this)
        controller.setAnchorView(videoView)
        videoView.setMediaController(controller)
        // The "url" extra is parsed as given, so the caller must supply it.
        videoView.setVideoURI(Uri.parse(url))
        videoView.start()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onDestroy() {
        videoView.stopPlayback()
        super.onDestroy()
    }
}
