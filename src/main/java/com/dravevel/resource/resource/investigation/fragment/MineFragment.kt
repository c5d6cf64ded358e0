/*
 * Profile screen. initData asks MineFragmentViewModel for the user info. The observer set up in
 * initView caches the returned user in SPUtils and fills the name, id number, phone, email and
 * gender icon. Clicks on the edit-password and logout rows reach onClick, which routes to the edit
 * page or asks for confirmation before logging out.
 */
package com.dravevel.resource.resource.investigation.fragment

import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.base.AppManager
import com.dravevel.baselib.base.BaseFragment
import com.dravevel.baselib.base.BaseResponse
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.provider.network.investigation.bean.UserRoleBean
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.FragmentMainBinding
import com.dravevel.resource.resource.investigation.model.MineFragmentViewModel
import com.dravevel.resource.resource.investigation.utils.BindDevice
import com.dravevel.resource.resource.investigation.utils.WindowUtils
import com.google.gson.Gson

import kotlinx.android.synthetic.main.fragment_mine.*

/**
 * 我的界面
 */
class MineFragment : BaseFragment<FragmentMainBinding, MineFragmentViewModel>(), View.OnClickListener {
    override fun injectVm(): Class<MineFragmentViewModel> = MineFragmentViewModel::class.java
    override fun getLayout(): Int = R.layout.fragment_mine
    override fun initView() {
        // The observer is tied to this fragment's lifecycle. Responses whose code is not 0, or
        // whose data is null, are ignored without any message.
        mModel.userRoleBean.observe(this, Observer<BaseResponse<UserRoleBean>> {
            if (it.code == 0 && it.data != null) {
                // The user inside data is forced non-null, so a response with data but no user
                // throws here.
                var user = it.data!!.user
                // The whole user is stored as JSON under "user", and some fields are also stored
                // separately. The "" + prefix turns a null name, id or phone into the text "null",
                // while account, gender and the other fields are passed as they are.
                var userInfo = Gson().toJson(user)
                SPUtils.getInstance().put("user", userInfo)
                SPUtils.getInstance().put("name", "" + user!!.name)
                SPUtils.getInstance().put("account", user!!.account)
                SPUtils.getInstance().put("id", "" + user!!.id)
                SPUtils.getInstance().put("gender", user!!.gender)
                SPUtils.getInstance().put("phone", "" + user!!.phone)
                SPUtils.getInstance().put("idNo", user!!.idNo)
                SPUtils.getInstance().put("resourceCode", user!!.resourceCode)
                SPUtils.getInstance().put("userTypeCode", user!!.userTypeCode)
                // Kotlin's nullable equals returns false for a null gender. So a null gender, or
                // any value other than this one, shows grzx_man.
                if (user.gender.equals("男")){
                    iv_sex.setImageResource(R.mipmap.grzx_nan)
                }else{
                    iv_sex.setImageResource(R.mipmap.grzx_man)
                }
                tv_name.text = user!!.name
                tv_code.text = user!!.idNo
                tv_phone.text = user!!.phone
                tv_email.text = user!!.email

            }
        })

        // This fragment is the listener itself, and onClick tells the two rows apart by view id.
        ll_edit_pwd.setOnClickListener(this)
        ll_exit_login.setOnClickListener(this)
    }

    override fun initData() {
        mModel.getUserInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.dravevel.resource.investigation.yinchuan.R.id.ll_edit_pwd -> {
                ARouter.getInstance().build("/main/EditPwdActivity").navigation()
            }
            com.dravevel.resource.investigation.yinchuan.R.id.ll_exit_login -> {
                // Only a callback flag of 0 logs out. Any other flag leaves the stored credentials
                // and the screen untouched.
                WindowUtils.kindlyReminderWindow(activity, "退出登录", "是否退出当前登录账号？", object : WindowUtils.WindowBack {
                    override fun windowBack(flag: Int) {
                        if (flag == 0) {
                            if ("44254" == "57462" || "44254" == "53919"){
                                try{
                                    BindDevice.getOATokenToRemoveBind() }catch (e: Exception){e.toString()}
                            }
                            // Only account, pwd and token are blanked. The cached "user", "name",
                            // "phone" and other profile keys remain in SPUtils.
                            SPUtils.getInstance().put("account", "")
                            SPUtils.getInstance().put("pwd", "")
                            SPUtils.getInstance().put("token", "")
                            // The login route is requested before exitApp and finish run. Both use
                            // activity!!, which throws if the fragment is already detached.
                            ARouter.getInstance().build("/main/LoginActivity").navigation()
                            AppManager.getInstance().exitApp(activity!!)
                            activity!!.finish()
                        }

                    }

                })
            }
        }
    }

}
