package extensions

import android.view.View
import common.findChildById as childById

/** The view with [id] under this view, or null (the row inflaters' lookup; as common.findChildById). */
fun <T : View> View.findChildById(id: Int): T? = childById(id)
