/*
 * Holds two small helpers: a Material 3 radio button that shows a boolean with the given selected
 * and unselected colors, and a Parcel reader for an optional Parcelable stored behind an int
 * presence flag.
 */
package app.support

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ClassifierLookup {

    @Composable
    fun renderToggle(
        checked: Boolean,
        onCheckedChange: () -> Unit,
        color: Color,
        background: Color,
    ){
        RadioButton(
            selected = checked,
            onClick = onCheckedChange,
            colors = RadioButtonDefaults.colors(color, background)
        )
    }

    fun <T : Parcelable> Parcel.readNullableParcelable(creator: Parcelable.Creator<T>): T? {
        // A zero flag means null was written and nothing follows; any other value means the
        // object's data comes next, so the flag must be read first to keep the parcel position
        // aligned.
        return if (readInt() != 0) {
            creator.createFromParcel(this)
        } else {
            null
        }
    }

}
