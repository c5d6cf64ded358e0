/*
 * Gives a Fragment the tv_ok text, a scroll view and a container layout by id; each read repeats
 * the lookup and throws without a view.
 */
package kotlinx.android.synthetic.main.fragment_work_back

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dravevel.resource.resource.investigation.R

val Fragment.tv_ok: TextView
    get() = view!!.findViewById(R.id.tv_ok)

val Fragment.scrollview: ScrollView
    get() = view!!.findViewById(R.id.scrollview)

val Fragment.layout_container: LinearLayout
    get() = view!!.findViewById(R.id.layout_container)
