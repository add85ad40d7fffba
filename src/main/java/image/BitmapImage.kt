package image

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap

/** Shows [bitmap] (a generated image such as a QR code), with no content description. */
@Composable
fun BitmapImage(modifier: Modifier, bitmap: Bitmap) =
    Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = modifier)
