/*
 * Shows banner images loaded by the view model on a splash screen, then leaves for login or simply
 * closes. initData shows a loading dialog and requests banners, and the bannerImg observer set up
 * in initView dismisses it. An empty result leaves at once; otherwise the Banner is filled and a
 * delayed task scaled to the image count calls gotoOthers. The skip button reaches the same
 * gotoOthers, which decides the route from stored account, token and expireTime. Destroying the
 * activity posts a VersonBean(true) event on the default EventBus.
 */
package com.dravevel.resource.resource.investigation.ui

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravevel.baselib.base.BaseActivity
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.provider.bean.BannerImgBean
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.bean.VersonBean
import com.dravevel.resource.resource.investigation.databinding.ActivitySplashBannerBinding
import com.dravevel.resource.resource.investigation.model.SplashBannerViewModel
import com.dravevel.resource.resource.investigation.utils.LoadingDialog
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 展示banner页的activity
 */
class SplashBannerActivity : BaseActivity<ActivitySplashBannerBinding, SplashBannerViewModel>() {

    /**
     * Created on first access in initData, so the observer's dismiss acts on that same dialog.
     */
    val dialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun injectVm(): SplashBannerViewModel {
        return ViewModelProvider.NewInstanceFactory().create(SplashBannerViewModel::class.java)
    }

    override fun setViewModel() {
        mBinding.vm = mModel
    }

    override fun initData() {
        //展示加载框
        dialog.show()
        // The result arrives later through bannerImg, so the dialog stays up until that first
        // emission.
        mModel.getBanner()
    }

    override fun initView() {
        // 监听banner图片加载完毕
        mModel.bannerImg.observe(this, Observer {
            // 关闭加载提示框
            dialog.dismiss()
            // A null or empty list never builds the banner and leaves without any delay.
            if (it == null || it.isEmpty()) {
                // 跳转至其他页面
                gotoOthers()
            } else {
                // 展示banner图片
                val bannerAdapter = BannerImageAdapter(this, it)
                // The block runs only when the layout holds a view with this id; the activity is
                // passed as lifecycle owner and the indicator is set before the adapter.
                findViewById<Banner<BannerImgBean, BannerImageAdapter>>(R.id.banner)?.run {
                    addBannerLifecycleObserver(this@SplashBannerActivity)
                    indicator = CircleIndicator(this@SplashBannerActivity)
                    setAdapter(bannerAdapter)
                }
                // 延迟后页面跳转
                postToMainPage(it.size.toLong())
            }
        })
        // 跳转按钮
        mBinding.tvSkipSplash.setOnClickListener {
            // The skip tap and the delayed task both call gotoOthers, so it can run twice; the
            // visibility check at its top is the only guard.
            gotoOthers()
        }

    }

    /**
     * 时间转换
     * @param date 待转换的时间格式 例如：2021-01-14 12:00:00
     * @return 转换后的时间戳
     */
    private fun transToTimeStamp(date: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val parsePosition = ParsePosition(0)
        // Parsing starts at index 0 in the default time zone; an expiry not in this pattern counts
        // as expired (0).
        val field = simpleDateFormat.parse(date, parsePosition) ?: return 0
        // Milliseconds since the epoch, the same unit as Calendar.timeInMillis used by the caller.
        return field.time
    }


    /**
     * Routes: with account, token and an unexpired expireTime the activity only finishes; in every
     * other case it opens LoginActivity first and then finishes.
     */
    private fun gotoOthers() {
        //防止多次跳转
        if (window.decorView.visibility != View.VISIBLE) {
            return
        }
        // 有缓存走首页
        if (
            !SPUtils.getInstance().getString("account").isNullOrEmpty() &&
            !SPUtils.getInstance().getString("token").isNullOrEmpty()
        ) {
            val time = transToTimeStamp(SPUtils.getInstance().getString("expireTime"))
            // Strictly later than now; an expiry equal to the current millisecond, or an
            // unparsable one (0), goes to login.
            if (time > Calendar.getInstance().timeInMillis) {
                // 登录未过期，直接关闭当前页面
                finish()
            } else {
                startActivity(
                    Intent(
                        this,
                        LoginActivity()::class.java
                    )
                )
                finish()
            }
        } else {
            // 去登录界面
            startActivity(
                Intent(
                    this,
                    LoginActivity()::class.java
                )
            )
            finish()
        }
    }

    /**
     * Example: 2 images wait 4000 ms, 3 images (3+4)*1000 = 7000 ms, 5 images 9000 ms.
     */
    private fun postToMainPage(size: Long) {
        // banner部分-少于3张固定展示4秒，否则展示(图片数量+4)秒
        if (size<3) {
            // Handler() binds to the calling thread's looper, here the main thread where the
            // LiveData observer runs.
            Handler().postDelayed({ gotoOthers() }, 4000)
        } else {
            Handler().postDelayed({ gotoOthers() }, (size + 4) * 1000)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_splash_banner
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy on every destroy of this activity.
        EventBus.getDefault().post(VersonBean(true))
    }

    /**
     * Builds one full-size ImageView page per BannerImgBean and opens its url in WebActivity on
     * tap.
     */
    class BannerImageAdapter(
        val context: SplashBannerActivity,
        bannerImgBean: List<BannerImgBean>
    ) :
        BannerAdapter<BannerImgBean, BannerImageAdapter.ImageHolder>(bannerImgBean) {

        /**
         * Both are overwritten from display metrics each time a holder is created.
         */
        var screenHeight = 0
        var screenWidth = 0

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
            //--- 获得手机屏幕的宽高
            val dm = context.resources.displayMetrics
            screenHeight = dm.heightPixels
            screenWidth = dm.widthPixels
            // Throws if the banner passes a null parent.
            val imageView = ImageView(parent!!.context)
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            return ImageHolder(imageView)
        }

        override fun onBindView(holder: ImageHolder?, data: BannerImgBean, position: Int, size: Int) {
            Glide.with(holder!!.itemView)
                .load(data.img)
                .into(holder.imageView)
            // 点击事件
            holder.imageView.setOnClickListener {
                // Images with a null or empty url ignore taps.
                if (!data.url.isNullOrEmpty()){
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("mTitle", "掌上管")
                    // The link goes under the key html, with a fixed title under mTitle.
                    intent.putExtra("html", data.url)
                    context.startActivity(intent)
                }
            }
        }

        class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
            var imageView: ImageView = view as ImageView
        }
    }
}
