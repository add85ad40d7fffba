/*
 * Compose rows that show a currency code or phone calling code beside a round icon, with a chevron
 * when clickable. CurrencyRow and PhoneRow each turn their domain value into an icon, a code
 * string and a text color, then pass these to CurrencyCodeRow, which draws the shared layout.
 * Missing input yields a placeholder code in the theme's placeholder color and no icon. The row's
 * fill or outline comes from the CurrencyState ordinal, and every color and text style is read
 * from ThemeHost providers.
 */
package app.ui.currency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.R
import app.currency.ui.getCryptoAsset
import app.image.ImageComponents
import app.ui.theme.ThemeHost
import app.support.CurrencyUiModel
import app.support.IconComponents
import app.support.CountryFlag
import app.support.PainterResources
import app.support.RememberMeViews
import app.support.outlineBorder
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.phone.PhoneData

object CurrencyRowComposables {
    /**
     * Draws the shared row: a 24dp circle holding the icon, the code text tagged title, then a
     * chevron. state must be non-null here; a null state throws NullPointerException at the !!
     * below.
     */
    @Composable
    fun CurrencyCodeRow(
        modifier: Modifier,
        state: CurrencyState?,
        clickable: Boolean,
        icon: CurrencyUiModel?,
        code: String,
        codeColor: Color
    ) {
        // Row background, chosen by the state's position in its enum
        val stateModifier = when (state!!.ordinal) {
            // Ordinal 0 adds nothing, so only the caller's modifier and the padding apply.
            0 -> Modifier
            1 -> Modifier.background(
                ThemeHost.colorsProvider.current.background,
                RoundedCornerShape(16.dp)
            )
            // Ordinals 2 and 4 give the same surface fill; 1 uses the background color instead.
            2 -> Modifier.background(
                ThemeHost.colorsProvider.current.surface,
                RoundedCornerShape(16.dp)
            )
            // Ordinal 3 draws a 1dp border outline rather than a fill.
            3 -> Modifier.outlineBorder(
                1.dp,
                ThemeHost.colorsProvider.current.border,
                RoundedCornerShape(16.dp)
            )
            // Any ordinal other than 0 to 4 falls to the else branch and throws
            // NoWhenBranchMatchedException.
            4 -> Modifier.background(
                ThemeHost.colorsProvider.current.surface,
                RoundedCornerShape(16.dp)
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // The state modifier comes after the caller's modifier and before the 4dp padding, so the
        // fill or outline also covers the padded area.
        Row(
            modifier = modifier.then(stateModifier).padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The surface-colored circle is drawn even with no icon, leaving an empty 24dp disk in
            // its place.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(ThemeHost.colorsProvider.current.surface, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                if (icon != null) {
                    IconComponents.RenderIcon(
                        model = icon,
                        modifier = Modifier.size(24.dp).testTag("image"),
                    )
                }
            }
            // remember keyed on codeColor rebuilds the ColorProducer only when the color changes.
            BasicText(
                text = code,
                modifier = Modifier.padding(start = (6).dp).testTag("title"),
                style = ThemeHost.typographyProvider.current.body16,
                color = remember(codeColor) { ColorProducer { codeColor } }
            )
            // The chevron appears only for clickable rows; it carries no content description.
            if (clickable) {
                ImageComponents.RenderPainter(
                    painter = PainterResources.painterFor(R.drawable.ic_h_chevron_medium),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }

    /**
     * Derives icon, code and color from the currency subtype, then delegates to CurrencyCodeRow
     * with the same modifier, state and clickable flag.
     */
    @Composable
    fun CurrencyRow(
        modifier: Modifier,
        state: CurrencyState?,
        clickable: Boolean,
        currency: Currency?
    ) {
        // Declared without values, so every when branch below must assign all three exactly once.
        val icon: CurrencyUiModel?
        val code: String
        val codeColor: Color
        when (currency) {
            is Currency.Crypto -> {
                code = currency.code
                codeColor = ThemeHost.colorsProvider.current.onBackground
                // Crypto icons come from getCryptoAsset rather than a country flag.
                icon = getCryptoAsset(currency)
            }

            is Currency.Fiat -> {
                code = currency.code
                // A fiat currency without a country alpha-2 code gets no icon, leaving the empty
                // circle.
                icon = currency.countryAlpha2Code?.let { key ->
                    val countryFlagId = RememberMeViews.getCountryFlagResId(key)
                    CountryFlag(countryFlagId)
                }
                codeColor = ThemeHost.colorsProvider.current.onBackground
            }

            // A null currency shows the placeholder code ABC in the placeholder color.
            null -> {
                icon = null
                code = "ABC"
                codeColor = ThemeHost.colorsProvider.current.placeholder
            }
        }
        CurrencyCodeRow(modifier, state, clickable, icon, code, codeColor)
    }

    /**
     * Here state is non-null, so the !! in CurrencyCodeRow cannot fail on this path.
     */
    @Composable
    fun PhoneRow(
        modifier: Modifier,
        state: CurrencyState,
        clickable: Boolean,
        data: PhoneData?
    ) {
        // No icon when data or its countryCode is null.
        val icon = data?.countryCode?.let { countryCode ->
            CountryFlag(RememberMeViews.getCountryFlagResId(countryCode))
        }
        // callingCode 44 gives +44; null data or a null callingCode gives +00.
        val code = "+${data?.callingCode ?: "00"}"
        // The color depends only on data being null, so data with a null callingCode still shows
        // +00 in onBackground.
        val codeColor = if (data == null) {
            ThemeHost.colorsProvider.current.placeholder
        } else {
            ThemeHost.colorsProvider.current.onBackground
        }
        CurrencyCodeRow(modifier, state, clickable, icon, code, codeColor)
    }
}
