/*
 * Gives a Fragment its tv_ok text and flowlayout, typed as a LinearLayout, searched in the
 * fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_work_back3

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dravevel.resource.resource.investigation.R

val Fragment.tv_ok: TextView
    get() = view!!.findViewById(R.id.tv_ok)

val Fragment.flowlayout: LinearLayout
    get() = view!!.findViewById(R.id.flowlayout)
