/*
 * Gives a Fragment typed access to the profile layout: a sex icon, four text fields and two
 * clickable rows. Each getter searches the fragment's view by id on every read, and view!! throws
 * while the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_mine

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dravevel.resource.resource.investigation.R

val Fragment.iv_sex: ImageView
    get() = view!!.findViewById(R.id.iv_sex)

val Fragment.tv_name: TextView
    get() = view!!.findViewById(R.id.tv_name)

val Fragment.tv_code: TextView
    get() = view!!.findViewById(R.id.tv_code)

val Fragment.tv_phone: TextView
    get() = view!!.findViewById(R.id.tv_phone)

val Fragment.tv_email: TextView
    get() = view!!.findViewById(R.id.tv_email)

val Fragment.ll_edit_pwd: LinearLayout
    get() = view!!.findViewById(R.id.ll_edit_pwd)

val Fragment.ll_exit_login: LinearLayout
    get() = view!!.findViewById(R.id.ll_exit_login)
