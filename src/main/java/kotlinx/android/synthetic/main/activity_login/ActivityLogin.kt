/*
 * Gives any Activity typed properties for three login-layout views; each read calls findViewById
 * again, so nothing is cached.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dravevel.resource.resource.investigation.R

val Activity.et_pwd: EditText
    get() = findViewById(R.id.et_pwd)

val Activity.iv_pwd_hide: ImageView
    get() = findViewById(R.id.iv_pwd_hide)

val Activity.verifyCode: TextView
    get() = findViewById(R.id.verifyCode)
