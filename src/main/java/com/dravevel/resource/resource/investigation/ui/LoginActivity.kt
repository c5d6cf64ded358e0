/*
 * Runs the login screen and turns the view model's results into navigation, stored session data
 * and toasts. initView fills in the account, then observes three LiveData values of
 * LoginViewModel: the login result (toast), the network status for the code request (internet) and
 * the captcha image bytes (verifyBitmap). Button taps go through onClick, which either starts a
 * login with mModel.login or opens VerfiryNetActivity with request code 1001. onActivityResult
 * then asks the view model for a verification code when that screen returns 2001. The login
 * response, an "ok" string or a JSON body, decides whether to store the tokens and open
 * MainActivity.
 */
package com.dravevel.resource.resource.investigation.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dravevel.android.ProjectConfig
import com.dravevel.baselib.base.BaseActivity
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.bean.TokenBean
import com.dravevel.resource.resource.investigation.databinding.ActivityLoginBinding
import com.dravevel.resource.resource.investigation.model.LoginViewModel
import com.dravevel.resource.resource.investigation.newjava.MainActivity
import com.dravevel.resource.resource.investigation.newweb.VerfiryNetActivity
import com.dravevel.resource.resource.investigation.utils.BindDevice
import com.dravevel.resource.resource.investigation.utils.DownLoadFileUtil
import com.dravevel.resource.resource.investigation.utils.MUtils
import com.dravevel.resource.resource.investigation.web.WebActivity4WLY
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_login.*
import org.json.JSONObject
import timber.log.Timber

@Route(path = "/main/LoginActivity")
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(), View.OnClickListener {

    /**
     * The empty default means initView falls back to the stored "phone" value when no phone number
     * was passed in.
     */
    @JvmField
    @Autowired //绑定
    var phoneNum: String? = ""

    /**
     * The factory's create() is called directly, so the instance does not come from a
     * ViewModelProvider bound to this activity's ViewModelStore.
     */
    override fun injectVm(): LoginViewModel {
        return ViewModelProvider.NewInstanceFactory().create(LoginViewModel::class.java)
    }

    /**
     * Binding the model lets the layout's data-binding expressions read and write fields such as
     * account and time.
     */
    override fun setViewModel() {
        mBinding.vm = mModel
        resources
    }


    /**
     * The list is sent as the "list" extra to VerfiryNetActivity. Casting it to
     * java.util.ArrayList works because it is created as an ArrayList.
     */
    var list: MutableList<String> = ArrayList()
    override fun initView() {


        // A passed-in phoneNum wins. When it is null or "", the account comes from the "phone"
        // key, which the success path below writes.
        if (phoneNum.isNullOrEmpty()) {
            mModel.account.set(SPUtils.getInstance().getString("phone"))
        } else {
            mModel.account.set(phoneNum)
        }
        if ("44254" == "57462" || "44254" == "53919") {
            mBinding.llPrivate.visibility = View.VISIBLE
            try {
                BindDevice.getOATokenToRemoveBind()
            } catch (e: Exception) {
            }
        } else {
            mBinding.llPrivate.visibility = View.GONE
        }

        // counts starts at 0, goes up by one on each failed login and is set to 100000 when a
        // captcha image arrives.
        mModel.counts.set(0)
        verifyCode.isEnabled = true
        verifyCode.setTextColor(resources.getColor(R.color.txt_gray))
        // The value falls into three cases: "ok" goes straight to MainActivity, any other
        // non-empty value is parsed as JSON, and null or "" shows the network error toast.
        mModel.toast.observe(this,object : Observer<String> {
            override fun onChanged(s: String?) {
                Timber.e("登录信息---" + s?.length)
                if ("ok".equals(s)) {
                    startActivity(Intent(this@LoginActivity, MainActivity().javaClass))
                    Toast.makeText(this@LoginActivity, "登录成功", Toast.LENGTH_SHORT).show()
                    finish()
                } else if (!TextUtils.isEmpty(s)) {
                    val gson = Gson()
                    try {
                        // JSONObject throws on text that is not JSON or has no "code" field. Every
                        // exception in this block lands in the catch, which shows the network
                        // error toast.
                        val jsonObject = JSONObject(s)
                        when (jsonObject.getInt("code")) {
                            0 -> {
                                val data = jsonObject.getString("data")
                                // The "data" string is kept raw under "tokenData" and also parsed
                                // into TokenBean to pull out the access token, its expiry and the
                                // refresh token.
                                val tokenBean = gson.fromJson<TokenBean>(data, TokenBean::class.java!!)
                                SPUtils.getInstance().put("tokenData", data)
                                SPUtils.getInstance().put("token", tokenBean.accessToken.token)
                                SPUtils.getInstance().put("expireTime", tokenBean.accessToken.exp)
                                SPUtils.getInstance().put("refreshToken", tokenBean.refreshToken.token)
                                SPUtils.getInstance().put("account", mModel.account.get())
                                // The password is stored as "" and the account is also saved as
                                // "phone", so the next launch prefills it at the top of initView.
                                SPUtils.getInstance().put("pwd", "")
                                SPUtils.getInstance().put("phone", mModel.account.get() as String)

                                // saveInfo runs on its own thread and is not waited for, so it may
                                // still be running when finish() is called.
                                Thread(Runnable { mModel.saveInfo(this@LoginActivity) }).start()
                                // The whole JSON text is searched for "_extend" before reading it.
                                // getJSONObject then throws if "_extend" is not an object, and
                                // that reaches the catch after "extend" is already stored.
                                val subjectId = jsonObject.toString()
                                if (subjectId.contains("_extend")) {
                                    val extend = jsonObject.getString("_extend")
                                    SPUtils.getInstance().put("extend", extend)
                                    val region = jsonObject.getJSONObject("_extend").getString("region")
                                    SPUtils.getInstance().put("region", region)
                                }
                                val intent = Intent(this@LoginActivity, MainActivity().javaClass)

                                // isloginin=1 marks this path; the plain "ok" path above starts
                                // MainActivity without it.
                                intent.putExtra("isloginin", 1)
                                startActivity(intent)
                                if ("44254" == "57462" || "44254" == "53919") {
                                    try {
                                        BindDevice.getOATokenToBindDevice()
                                    } catch (e: Exception) {
                                    }
                                }
                                Toast.makeText(this@LoginActivity, "登录成功", Toast.LENGTH_SHORT).show()
                                finish()
                            }
                            else -> {
                                // Any code other than 0 is a failed attempt, so counts goes up,
                                // for example from 0 to 1.
                                val count = mModel.counts
                                count.set(mModel.counts.get().inc())
                                // Both the Chinese and the English bad-credentials messages map to
                                // one fixed toast. Any other message is shown as is, or as 未知错误
                                // when MUtils.isEmpty reports it empty. A missing "message" field
                                // makes getString throw into the catch.
                                if ("坏的凭证" == jsonObject.getString("message") ||
                                        "Bad credentials" == jsonObject.getString("message")
                                ) {
                                    Toast.makeText(this@LoginActivity, "用户名或密码错误", Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(this@LoginActivity,
                                            if (MUtils.isEmpty(jsonObject.getString("message"))) "未知错误" else jsonObject.getString("message")
                                            , Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.e(e.toString())
                        Toast.makeText(this@LoginActivity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                    }

                } else {
                    Toast.makeText(this@LoginActivity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()

                }
            }
        })

        // Both "ok" and "fail" enable verifyCode again with the gray text color; null, empty or
        // other values change nothing.
        mModel.internet.observe(this,object : Observer<String> {
            override fun onChanged(s: String?) {
                if (!TextUtils.isEmpty(s)) {
                    if (s.equals("ok")) {
                        //网络成功
                        verifyCode.isEnabled = true
                        verifyCode.setTextColor(resources.getColor(R.color.txt_gray))
                    } else if (s.equals("fail")) {
                        //网络失败
                        verifyCode.isEnabled = true
                        verifyCode.setTextColor(resources.getColor(R.color.txt_gray))
                    }
                }
            }
        })

        // Caching is turned off in memory and on disk, so each new captcha image is loaded from
        // the given bytes and not from a cached copy.
        mModel.verifyBitmap.observe(this,object : Observer<ByteArray> {
            override fun onChanged(s: ByteArray?) {
                //获取验证码成功
                mModel.counts.set(100000)
                Glide.with(this@LoginActivity).load(s).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mBinding.nativecode)
            }
        })
    }



    private fun initPicData() {
        if (list == null || list!!.isEmpty()) return

        if (list!!.size > 0) {
            Glide.with(this@LoginActivity).load(list!!.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.iv1)
        }
        if (list!!.size > 1) {
            Glide.with(this@LoginActivity).load(list!!.get(1)).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.iv2)
        }
        if (list!!.size > 2) {
            Glide.with(this@LoginActivity).load(list!!.get(2)).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.iv2)
        }

        if (list != null) {
            for (url in list!!) {
                DownLoadFileUtil.downNetworkImage(url, object : DownLoadFileUtil.DownImageListener {
                    override fun onDownLoadImageSuccess() {

                    }
                })
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    override fun initData() {


    }

    /**
     * Ids come from two different R classes, so each case matches only the view id from the class
     * it names.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.dravevel.resource.investigation.yinchuan.R.id.iv_pwd_hide -> {
                // The cursor position is read before the input type and transformation change, so
                // it can be restored afterwards.
                val i = et_pwd.getSelectionStart()
                // The selected state of iv_pwd_hide follows visibility: selected means the
                // password is shown as plain text.
                if (et_pwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    iv_pwd_hide.setSelected(false)
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance())
                } else {
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    iv_pwd_hide.setSelected(true)
                }
                //切换后恢复EditText原来的光标位置
                et_pwd.setSelection(i)

            }
            // Login runs inside the view model; its outcome comes back through the toast observer
            // in initView.
            R.id.btn_login -> {
                mModel.login(this)
            }
            com.dravevel.resource.investigation.yinchuan.R.id.verifyCode -> {

                // The tap does something only while the label bound to time reads exactly 获取验证码.
                // The account must start with "1" and be 11 characters long: "12345678901" passes,
                // while a 10-digit value shows the error toast.
                if (mModel.time.get().equals("获取验证码"))
                    if (!TextUtils.isEmpty(mModel.account.get())) {
                        if (mModel.account.get().startsWith("1") && mModel.account.get().length == 11) {
                            val intent = Intent(this@LoginActivity, VerfiryNetActivity().javaClass)
                            intent.putStringArrayListExtra("list", list as java.util.ArrayList<String>?)
                            startActivityForResult(intent, 1001)
                        } else {
                            Toast.makeText(this@LoginActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this@LoginActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                    }
            }

            // Opens the password screen by its ARouter path; this activity stays open.
            R.id.tv_search -> {
                ARouter.getInstance().build("/main/EditPwdActivity").navigation()
            }

            R.id.nativecode -> {
            }

            // The privacy policy opens in WebActivity4WLY, which is given the page URL from
            // ProjectConfig and a title.
            R.id.userPrivacyRights -> {
                val skipIntent = Intent(this@LoginActivity, WebActivity4WLY().javaClass)
                skipIntent.putExtra("htmlUrl", ProjectConfig.PRIVATER_PATH)
                skipIntent.putExtra("title", "隐私政策")
                startActivity(skipIntent)
            }
        }
    }

    /**
     * Only request 1001 with result 2001 starts the code request. verifyCode is then disabled and
     * stays that way until the internet observer gets "ok" or "fail"; any other result leaves the
     * button as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("res+++++=" + resultCode)
        if (requestCode == 1001) {

            if (resultCode == 2001) {
                mModel.getVerifyCode(this@LoginActivity)
                verifyCode.isEnabled = false
                verifyCode.setTextColor(resources.getColor(R.color.main_normal))
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

    }
}
