/*
 * Hosts a work screen with two tappable rows and watches two string LiveData streams from
 * WorkFragmentViewModel, each carrying a raw JSON reply. On code 0, the internet stream parses
 * data into a TokenBean, stores its token fields in SPUtils and then calls getToken on the model.
 * On code 0, the toast stream stores data.token under the key tokenw. Both observers are
 * registered in initData with the fragment as lifecycle owner, and both show the same short
 * network-error toast on an empty payload or on any parse or lookup failure.
 */
package com.dravevel.resource.resource.investigation.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import com.dravevel.baselib.base.BaseFragment
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.bean.TokenBean
import com.dravevel.resource.resource.investigation.databinding.FragmentWorkBinding
import com.dravevel.resource.resource.investigation.model.WorkFragmentViewModel
import com.dravevel.resource.resource.investigation.web.WebActivity3
import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber

class WorkFragment : BaseFragment<FragmentWorkBinding, WorkFragmentViewModel>(),View.OnClickListener{
    override fun injectVm(): Class<WorkFragmentViewModel> {
        return WorkFragmentViewModel::class.java
    }

    override fun getLayout(): Int {
        return R.layout.fragment_work
    }

    override fun initView() {

        // The !! throws if initView runs before the fragment's view exists; both rows share this
        // fragment as listener, and onClick tells them apart by view id.
        view!!.findViewById<LinearLayout>(R.id.layout_txl).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.ric_ap).setOnClickListener(this)

    }

    override fun initData() {

        // Expects a reply of the form {code, data: {token}}; a non-zero code is ignored with no
        // toast, while a missing code, data or token field throws JSONException and ends in the
        // catch toast.
        mModel.toast.observe(this,object : Observer<String>{
            override fun onChanged(t: String?) {
                if (!TextUtils.isEmpty(t)) {
                    val gson = Gson()
                    try {
                        val jsonObject = JSONObject(t)
                        if (jsonObject.getInt("code") == 0) {
                            val data = jsonObject.getJSONObject("data")
                            val tokenw = data.getString("token");
                            SPUtils.getInstance().put("tokenw", tokenw);
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.e(e.toString())
                        Toast.makeText(requireActivity(),
                                "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                }else{
                    Toast.makeText(requireActivity(),
                            "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            }

        })

        // Here data is read with getString, which on Android returns a nested JSON object as its
        // text, and Gson then maps that text to TokenBean.
        mModel.internet.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                if (!TextUtils.isEmpty(t)) {
                    val gson = Gson()
                    try {
                        val jsonObject = JSONObject(t)
                        if (jsonObject.getInt("code") == 0) {
                            val data = jsonObject.getString("data")
                            var bean = gson.fromJson<TokenBean>(data,TokenBean::class.java)
                            // The whole data text is kept next to the split-out fields; if
                            // accessToken or refreshToken is absent, the !! chain throws a
                            // NullPointerException, and the catch below turns it into the error
                            // toast.
                            SPUtils.getInstance().put("tokenData", data)
                            SPUtils.getInstance().put("token", bean!!.accessToken!!.token)
                            SPUtils.getInstance().put("expireTime", bean!!.accessToken!!.exp)
                            SPUtils.getInstance().put("refreshToken", bean!!.refreshToken!!.token)
                            // Called only after all four values are written, so anything it reads
                            // back from SPUtils sees this reply.
                            mModel.getToken()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.e(e.toString())
                        Toast.makeText(requireActivity(),
                                "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                }else{
                    Toast.makeText(requireActivity(),
                            "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            }

        })
    }

    override fun onClick(v: View?) {

        // v is nullable, so a null view matches no branch and the click does nothing.
        when(v?.id){
            com.dravevel.resource.investigation.yinchuan.R.id.layout_txl->{
                // Opens a profile page in the Douyin app; ignored if the app is missing
                try {
                    var schemeStr = "snssdk1128://user/profile/1000000000000001";

                    val uri = Uri.parse(schemeStr);
                    startActivity(Intent("android.intent.action.VIEW", uri));

                    } catch (e: Exception) {
                }
            }
            com.dravevel.resource.investigation.yinchuan.R.id.ric_ap->{
                // The target class is taken from a new WebActivity3 instance; the three string
                // extras go under the keys title, htmlUrl and params, with params a query-style
                // region value.
                val intent = Intent(activity, WebActivity3().javaClass)
                intent.putExtra("title","掌上管")
                intent.putExtra("htmlUrl","http://10.252.251.54:8080/#/leaderAgenda")
                intent.putExtra("params","region=510000")
                startActivity(intent)
            }
        }
    }


}
