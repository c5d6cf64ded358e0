/*
 * Builds the page in code: a vertical LinearLayout with a 48dp title bar on top, holding a back
 * button and a title, and the getLayout() binding below it. onCreate injects route parameters,
 * builds that tree and sets it as content. It creates a ViewModel only when injectVm returns a
 * class, then calls initView and initData. The title text starts from setTitle(), and
 * onTitleChanged copies later Activity title changes into it.
 */
package com.dravevel.baselib.base

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.config.Config

/**
 * 带标题栏的页面基类：标题栏（返回键 + 标题）在上，getLayout() 的内容在下。
 * 初始标题取 setTitle()，之后 Activity 的 title 改变时同步到标题栏。
 */
abstract class TitleBarActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mBinding: B

    /**
     * Nullable because injectVm may return null; then no ViewModel is created and this stays null.
     */
    var mModel: VM? = null

    private lateinit var tvTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        // Added first so the bar sits above the content. Its height is 48dp converted to pixels.
        root.addView(createTitleBar(), LinearLayout.LayoutParams.MATCH_PARENT, dp(48f))
        // attachToParent is true, so the inflated layout goes into root directly under the bar.
        mBinding = DataBindingUtil.inflate(layoutInflater, getLayout(), root, true)
        setContentView(root)
        // ViewModelProvider(this) ties the ViewModel to this Activity.
        mModel = injectVm()?.let { ViewModelProvider(this).get(it) }
        initView()
        initData()
    }

    private fun createTitleBar(): FrameLayout {
        val bar = FrameLayout(this)
        val ivBack = ImageView(this)
        // Zero means no image resource was set in Config. The button then shows no image but still
        // handles clicks.
        if (Config.titleBarBackImg != 0) {
            ivBack.setImageResource(Config.titleBarBackImg)
        }
        ivBack.scaleType = ImageView.ScaleType.CENTER
        ivBack.setOnClickListener { onBackPressed() }
        bar.addView(ivBack, FrameLayout.LayoutParams(dp(48f), dp(48f), Gravity.START or Gravity.CENTER_VERTICAL))
        tvTitle = TextView(this)
        // This calls the subclass's no-argument setTitle(), not Activity.setTitle, so the
        // Activity's own title is not changed here.
        tvTitle.text = setTitle()
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        tvTitle.setSingleLine()
        // With 0 no color was configured, and the TextView keeps its default color.
        if (Config.titleBarTextColor != 0) {
            tvTitle.setTextColor(ContextCompat.getColor(this, Config.titleBarTextColor))
        }
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        // The 48dp side margins equal the back button's width, so a long single-line title never
        // runs under the button.
        lp.leftMargin = dp(48f)
        lp.rightMargin = dp(48f)
        bar.addView(tvTitle, lp)
        return bar
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        // Calls can arrive before createTitleBar has run. Without this check, reading the lateinit
        // field would throw.
        if (::tvTitle.isInitialized) {
            tvTitle.text = title
        }
    }

    /**
     * Converts dp to pixels using this display's density and truncates the result; for example,
     * 48dp at density 3.0 gives 144 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    abstract fun injectVm(): Class<VM>?

    abstract fun getLayout(): Int

    abstract fun initView()

    abstract fun initData()

    /**
     * 标题栏初始标题
     */
    abstract fun setTitle(): String
}
