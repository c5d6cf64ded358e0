/*
 * Gives a Fragment its index ListView; each read searches the fragment's existing view.
 */
package kotlinx.android.synthetic.main.fragment_main

import android.widget.ListView
import androidx.fragment.app.Fragment
import com.dravevel.resource.resource.investigation.R

val Fragment.listview_index: ListView
    get() = view!!.findViewById(R.id.listview_index)
