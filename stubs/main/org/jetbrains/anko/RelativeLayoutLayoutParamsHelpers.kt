// Replacement for the layout helper org.jetbrains.anko.below (RelativeLayout.LayoutParams), whose library is not served here.
package org.jetbrains.anko

import android.view.View
import android.widget.RelativeLayout

/**
 * Places this view below [view]; the view must have an id.
 */
fun RelativeLayout.LayoutParams.below(view: View) {
    val id = view.id
    // Throws a plain RuntimeException where Anko throws AnkoException, so code catching
    // AnkoException will not catch it here.
    if (id == View.NO_ID) throw RuntimeException("Id is not set for $view")
    addRule(RelativeLayout.BELOW, id)
}
