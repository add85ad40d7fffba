package app.support

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.BorderStroke
import app.draw.UrlPlaceholder
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.CurrencyAsset

// The helpers the buy review's screen (app.buy.ReviewComposables, ReviewContent) calls them by.

/** A drawable resource's painter, in the call form with the id alone. */
object ApiCallHelper {
    @Composable
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)
}

/** The painter of a crypto asset's icon; none for an asset without an icon address. */
object ComposeScreens {
    @Composable
    fun toPainter(asset: CurrencyAsset): Painter? =
        asset.iconUrl.takeIf { it.isNotBlank() }?.let { UrlPlaceholder(it, R.drawable.icon_btc).painter() }
}

/** The review's trade-only banner: [text] in a bordered card, which a tap hands to [onTradeNowClick]. */
object ProfileInfoContinuation {
    @Composable
    fun banner(modifier: Modifier, text: String, onTradeNowClick: () -> Any?) {
        Box(
            modifier = modifier
                .border(2.dp, AppColors.bannerBorder, RoundedCornerShape(24.dp))
                .clickable { onTradeNowClick() }
                .padding(16.dp),
        ) {
            Text(text = text, style = AppTypography.body16)
        }
    }
}

/** A drawable resource's painter (the recurring buy's details). */
@Composable
fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

/** [this] outlined [width] wide in [color] along [shape]. */
fun Modifier.border(width: Dp, color: Color, shape: Shape): Modifier = border(BorderStroke(width, color), shape)
