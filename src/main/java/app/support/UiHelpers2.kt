package app.support

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun ShowTextLabel(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    label: String? = null
) {
    Text(
        text,
        modifier.withTag(label),
        style = textStyle
    )
}

fun rp.I_2.addPackageFragmentsTo(
    fqName: Up.c_2,
    packageFragments: ArrayList<Any?>
) {
    if (this != null) {
        b(fqName, packageFragments)
        return
    }
    packageFragments.addAll(c(fqName))
}

fun rp.I_2.hasPackageFragments(fqName: Up.c_2): Boolean {
    if (this != null) {
        return a(fqName)
    }
    return getPackageFragments(fqName).isEmpty()
}

fun rp.I_2.getPackageFragments(fqName: Up.c_2): ArrayList<Any?> =
    ArrayList<Any?>().apply { this@getPackageFragments.addPackageFragmentsTo(fqName, this) }

/**
 * A 0 or 1 marker is written first, so the reader must read that int before deciding whether a
 * parcelable follows.
 */
fun Parcel.writeNullableParcelable(parcelable: Parcelable?) {
    if (parcelable == null) {
        writeInt(0)
    } else {
        writeInt(1)
        // Written with flags 0, after the 1 marker.
        parcelable.writeToParcel(this, 0)
    }
}
