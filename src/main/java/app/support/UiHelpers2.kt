/*
 * Provides a text composable that can carry a test tag and a Parcel writer for nullable Parcelable
 * values.
 */
package app.support

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle

@Composable
fun ShowTextLabel(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    label: String? = null
) {
    // The tag is chained after the caller's modifier, and a null label leaves that modifier
    // unchanged.
    Text(
        text,
        modifier.withTag(label),
        style = textStyle
    )
}

/** The label, when there is one, is the element's test tag. */
private fun Modifier.withTag(tag: String?): Modifier = if (tag != null) testTag(tag) else this

fun Parcel.writeNullableParcelable(parcelable: Parcelable?) {
    // An int marker of 0 for null or 1 otherwise comes first, so a reader must read it before
    // reading any Parcelable.
    if (parcelable == null) {
        writeInt(0)
    } else {
        writeInt(1)
        parcelable.writeToParcel(this, 0)
    }
}
