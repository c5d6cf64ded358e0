/*
 * A password-change screen. Clicks are passed to the view model, which either requests a
 * verification code or submits the change. The view model's toast LiveData returns the server
 * reply to this screen as JSON text. A reply with code 0 clears the stored account, password and
 * phone, opens the login route and calls exitApp. Any other code shows the reply's message, and
 * text that fails to parse shows a generic error.
 */
package com.dravevel.resource.resource.investigation.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.base.AppManager
import com.dravevel.baselib.base.BaseActivity
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.ActivityEditPwdBinding
import com.dravevel.resource.resource.investigation.model.EditPwdViewModel
import org.json.JSONObject

@Route(path = "/main/EditPwdActivity")
class EditPwdActivity : BaseActivity<ActivityEditPwdBinding, EditPwdViewModel>(), View.OnClickListener {
    override fun setViewModel() {
        mBinding.vm=mModel
    }

    override fun initView() {
        mBinding.vm=mModel

        //Toast
        mModel.toast.observe(this, Observer {
            try {
                // The try block catches non-JSON text or a missing "code" or "message" key, so
                // these show a toast instead of being thrown out of the observer.
                val jsonObject = JSONObject(it)
                val code = jsonObject.getInt("code")
                if (code== 0){
                    Toast.makeText(this,"密码修改成功，请重新登录", Toast.LENGTH_SHORT).show()
                    // The saved values are overwritten with empty strings, not removed.
                    SPUtils.getInstance().put("account","")
                    SPUtils.getInstance().put("pwd","")
                    SPUtils.getInstance().put("phone","")
                    ARouter.getInstance().build("/main/LoginActivity").navigation()
                    AppManager.getInstance().exitApp(this)
                    finish()
                }else{
                    Toast.makeText(this,jsonObject.getString("message"),Toast.LENGTH_SHORT).show()
                }

            }catch (e:Exception){
                Toast.makeText(this,"数据异常",Toast.LENGTH_SHORT).show()
            }

        })
    }

    override fun initData() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_edit_pwd
    }

    override fun injectVm(): EditPwdViewModel {
        // NewInstanceFactory creates the view model through its no-argument constructor.
        return ViewModelProvider.NewInstanceFactory().create(EditPwdViewModel::class.java)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // This id is taken from a different package's R class, while the save button uses this
            // module's R.
            com.dravevel.resource.investigation.yinchuan.R.id.verifyCode ->{
                mModel.getVerifyCode(this)

            }
            R.id.tvSavePwd ->{
                mModel.login(this)
            }
        }
    }
}
