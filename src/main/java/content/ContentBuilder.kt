package content

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** Builds the content a view receives (pasted, dropped or inserted), with its link, flags and extras. */
interface ContentBuilder {
    fun build(): ContentInfoCompat

    fun setLinkUri(uri: Uri?)

    fun setFlags(b: Int)

    fun setExtras(extras: Bundle)
}
