package image

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap

/** Draws [bitmap] (e.g. a generated QR code) in the bounds [modifier] gives; it carries no description. */
@Composable
fun BitmapImage(modifier: Modifier, bitmap: Bitmap) {
    Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = modifier)
}
