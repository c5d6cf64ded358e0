/*
 * Shows one user's profile from a JSON string passed as the DATA intent extra, and lets the user
 * dial the shown phone number. initData parses the extra once into myresource, copies name, phone,
 * position and email into text views, keeps the phone in phong and loads the avatar with Glide.
 * initView observes the view model's toast LiveData and turns each value into a message. Taps
 * reach onClick: back finishes, and the phone opens a WindowUtils dialog whose flag 0 starts the
 * dialer with phong.
 */
package com.dravevel.resource.resource.investigation.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.dravevel.baselib.base.BaseActivity
import com.dravevel.baselib.base.BaseApplication
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.ActivityUsersBinding
import com.dravevel.resource.resource.investigation.model.UsersViewModel
import com.dravevel.resource.resource.investigation.utils.WindowUtils
import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber

/**
 *
 * 用户属性
 */
@Route(path = "/main/UsersActivity")
class UsersActivity : BaseActivity<ActivityUsersBinding, UsersViewModel>(),View.OnClickListener  {
    override fun getLayout(): Int {
        return R.layout.activity_users
    }

    override fun injectVm(): UsersViewModel {
        return ViewModelProvider.NewInstanceFactory().create(UsersViewModel::class.java)
    }

    override fun setViewModel() {
        mBinding.vm = mModel
    }

    override fun initView() {
        // Each emission: a JSON object whose code is non-zero shows its message; an empty value, a
        // non-JSON value or a missing code or message key shows the generic network error toast.
        mModel.getToast().observe(this, androidx.lifecycle.Observer {
            if (!TextUtils.isEmpty(it)) {
                var gson = Gson()
                try {
                    val json = JSONObject(it)
                    if (json.getInt("code") != 0) {
                        Toast.makeText(this, json.getString("message"), Toast.LENGTH_SHORT).show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e(e.toString())
                    Toast.makeText(this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
            }
        })

        findViewById<TextView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_phone).setOnClickListener(this)

    }

    /**
     * Filled by initData; phong stays empty when the phone key is missing, and onClick reads it
     * later.
     */
    var myresource = JSONObject()
    var phong = ""

    override fun initData() {
        val mInput = intent.getStringExtra("DATA")
        // The extra must be a JSON object holding name, since the name lookup below sits outside
        // any try and getString throws when the key is absent.
        myresource = JSONObject(mInput)
        findViewById<TextView>(R.id.tv_name).text = myresource.getString("name")
        // A missing phone shows empty text and leaves phong empty.
        try {
            findViewById<TextView>(R.id.tv_phone).text = myresource.getString("phone")
            phong = myresource.getString("phone").toString()
        } catch (e: Exception) {
            findViewById<TextView>(R.id.tv_phone).text = ""
            phong = ""
        }
        try {
            findViewById<TextView>(R.id.tv_address_name).text = myresource.getString("position")
        } catch (e: Exception) {
            findViewById<TextView>(R.id.tv_address_name).text = ""
        }

        // Net result: the email value when the key exists, and empty text when it does not,
        // because the final getString then throws into the catch.
        try {
            if (myresource.has("email")) {
                findViewById<TextView>(R.id.tv_email).text = if (TextUtils.isEmpty(myresource.getString("email"))) {
                    ""
                } else {
                    myresource.getString("email")
                }
            } else {
                findViewById<TextView>(R.id.tv_email).text = ""
            }
            findViewById<TextView>(R.id.tv_email).text = myresource.getString("email")
        } catch (e: Exception) {
            findViewById<TextView>(R.id.tv_email).text = ""
        }

        var url = ""
        try {
            // A missing headPortrait leaves url empty, so no load starts.
            url = myresource.getString("headPortrait")
        } catch (e: Exception) {

        }
        if (!TextUtils.isEmpty(url)) {
            // submit() loads into a future rather than a view, so the image reaches iv_touxiang
            // only through the listener below.
            Glide.with(BaseApplication.context)
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide; the avatar view keeps
                        // whatever image it already had.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // runOnUiThread makes the view update run on the UI thread whatever thread
                        // delivers the callback.
                        runOnUiThread { findViewById<ImageView>(R.id.iv_touxiang).setImageDrawable(resource) }
                        return false
                    }
                }).submit()
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Taps on these ids are accepted and do nothing.
            com.dravevel.resource.investigation.yinchuan.R.id.verifyCode, R.id.tvSavePwd -> {
            }
            com.dravevel.resource.investigation.yinchuan.R.id.iv_back -> finish()
            com.dravevel.resource.investigation.yinchuan.R.id.tv_phone -> {
                // The dialog shows phong; only flag 0 acts, and other flags are ignored.
                WindowUtils.myDialog2(this, phong, object : WindowUtils.WindowBack {
                    override fun windowBack(flag: Int) {
                        when (flag) {
                            0 -> {
                                val intent = Intent(Intent.ACTION_DIAL)
                                // ACTION_DIAL opens the dialer with the tel: URI filled in and
                                // does not place the call.
                                intent.data = Uri.parse("tel:$phong")
                                startActivity(intent)
                            }

                        }

                    }
                })
            }
        }
    }


    companion object {
        /**
         * Same key that initData reads with the literal "DATA".
         */
        const val DATA = "DATA"
    }
}
