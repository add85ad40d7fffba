/*
 * Builds the Compose pieces of the verification dashboard: a small round check toggle, the
 * scrolling dashboard list, a two-language bottom sheet, a buy-crypto banner and the sheet shown
 * once the user is verified. Each composable takes its data and callbacks from the caller and
 * reports taps back through lambdas. The only local state is the language sheet's checkbox flag.
 * The language sheet uses the round toggle as its checkbox.
 */
package app.kyc2

import com.jalronex.application.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalronex.application.view.button.AppButton
import buttons.SmallAppButton
import com.jalronex.domain.enums.Language
import app.support.AppText
import app.support.appClickable
import designsystem.RemoteImage
import designsystem.ScrollOffsetEffect
import designsystem.ScrolledOnTopEffect
import designsystem.SheetHandle
import app.support.VerticalSpacer as VerticalSpace
import theme.BannerBorderColor
import theme.BannerShape
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import theme.SecondaryTextColor
import util.capitalized
import java.util.Locale

/**
 * Has no checked state of its own: a tap reports the inverse of the checked value it was given, so
 * the caller must store the new value and pass it back.
 */
@Composable
fun conditionalIconButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    // Clipping comes before background and clickable, so both the fill and the tap area stay
    // inside the 20 dp circle.
    Box(
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(LocalAppColors.current.buttons.secondary.background)
            .clickable { onCheckedChange(!checked) },
        contentAlignment = Alignment.Center,
    ) {
        // When unchecked, only the filled circle is drawn; Color.Unspecified keeps the drawable's
        // own colours when the icon is shown.
        if (checked) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Shows the dashboard as one lazy list whose items come from dashboardItems, which receives the
 * state, the event sink and the navigator.
 */
@Composable
fun dashboardContent(
    state: DashboardState,
    hostActions: VerificationNavigator,
    onEvent: (ScreenEvent2) -> Unit,
    lazyListState: LazyListState,
) {
    // Both scroll effects read the same lazyListState that the LazyColumn uses, so they follow the
    // list that is actually on screen.
    ScrolledOnTopEffect(lazyListState, hostActions::onDashboardScrolledOnTop)
    ScrollOffsetEffect(lazyListState, 0f) { hostActions.onDashboardScrolled(it) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        dashboardItems(state, onEvent, hostActions)
    }
}

/**
 * ModalBottomSheet is still marked experimental in Material3, so the opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun languageSwitchDialog(
    leftLanguage: Language,
    rightLanguage: Language,
    onDismiss: () -> Unit,
    onDontShowAgainChecked: (Boolean) -> Unit,
    onLanguageSelected: (Language) -> Unit,
) {
    // The checkbox flag is remembered only while the sheet is in composition, so each new showing
    // starts unchecked.
    var isSelected by remember { mutableStateOf(false) }
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // dragHandle = null removes the default handle, and swipes or outside taps go to onDismiss.
    // Picking a language does not close the sheet itself; the caller decides that.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = getLanguageName(leftLanguage),
                    modifier = Modifier.clickable { onLanguageSelected(leftLanguage) },
                )
                Text(
                    text = getLanguageName(rightLanguage),
                    modifier = Modifier.clickable { onLanguageSelected(rightLanguage) },
                )
            }
            // The local flag is set before the caller is told, so the check mark follows each tap
            // whatever the caller does with it.
            conditionalIconButton(
                checked = isSelected,
                onCheckedChange = {
                    isSelected = it
                    onDontShowAgainChecked(it)
                },
                modifier = Modifier,
            )
        }
    }
}


/**
 * Because this when is an expression, it must cover every Language entry. Adding a new language
 * stops compilation until it has a branch here.
 */
@Composable
fun getLanguageName(language: Language): String =
    when (language) {
        Language.ENGLISH -> stringResource(R.string.language_english_singular)
        Language.SPANISH -> stringResource(R.string.language_spanish_singular)
        Language.CATALAN -> stringResource(R.string.language_catalan_singular)
        Language.GALICIAN -> stringResource(R.string.language_galician_singular)
        Language.BASQUE -> stringResource(R.string.language_basque_singular)
    }

/**
 * Shows the buy-crypto banner: bordered text and a button, with an image laid over the right side.
 * The copy and the image depend on whether the type is a RemoteImageBanner or a LocalImageBanner.
 */
@Composable
fun quickBuyCryptoBanner(
    modifier: Modifier,
    type: QuickBuyBannerType,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    // The outer Box takes the size of the bordered content. The image layer below only matches
    // that size and never enlarges the banner.
    Box(modifier = modifier.testTag("dashboard_quick_buy_crypto_banner")) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(2.dp, BannerBorderColor, BannerShape)
        ) {
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .testTag("dashboard_quick_buy_crypto_banner_close")
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .size(20.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close_24_black),
                    contentDescription = null,
                )
            }
            // The end padding of 130 + 8 = 138 dp keeps the text clear of the image, which is 136
            // dp wide for remote images and 138.75 dp for the local one.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 10.dp, end = 130.dp, bottom = 14.dp)
                    .padding(end = 8.dp)
            ) {
                // All three texts choose their string with the same type check. When a branch is
                // added to QuickBuyBannerType, each of these whens must be extended.
                AppText(
                    text = stringResource(
                        when (type) {
                            is RemoteImageBanner -> R.string.buy_crypto_flow_title
                            is LocalImageBanner -> R.string.buy_crypto_flow_default_title
                        }
                    ),
                    modifier = Modifier.testTag("dashboard_quick_buy_crypto_banner_title"),
                    style = LocalAppTypography.current.heading30,
                    color = LocalAppColors.current.primary,
                )
                // The description's 32 dp minimum height keeps the button in the same place when
                // the description is short.
                VerticalSpace(height = 2.dp)
                AppText(
                    text = stringResource(
                        when (type) {
                            is RemoteImageBanner -> R.string.buy_crypto_flow_description
                            is LocalImageBanner -> R.string.buy_crypto_flow_default_description
                        }
                    ),
                    modifier = Modifier
                        .testTag("dashboard_quick_buy_crypto_banner_description")
                        .defaultMinSize(minHeight = 32.dp),
                    style = LocalAppTypography.current.caption14,
                    color = SecondaryTextColor,
                )
                VerticalSpace(height = 8.dp)
                // The button is always enabled, and its tap goes straight to onClick.
                SmallAppButton(
                    Modifier.testTag("buy_flow_button"),
                    stringResource(
                        when (type) {
                            is RemoteImageBanner -> R.string.buy_crypto_flow_button
                            is LocalImageBanner -> R.string.buy_crypto_flow_default_button
                        }
                    ),
                    enabled = true,
                    onClick = onClick,
                )
            }
        }
        // The image layer is declared after the content, so it is drawn above it inside the same
        // bounds.
        Box(modifier = Modifier.matchParentSize()) {
            // The remote image is 136 dp wide, centred vertically and moved 16 dp left of the end
            // edge. The local image has a fixed size, is anchored bottom-end and moved 9 dp left
            // and 10 dp up.
            when (type) {
                is RemoteImageBanner -> RemoteImage(
                    type.imageUrl,
                    Modifier
                        .width(136.dp)
                        .offset(x = (-16).dp)
                        .align(Alignment.CenterEnd),
                )
                is LocalImageBanner -> Image(
                    painter = painterResource(R.drawable.img_buy_crypto_banner),
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = 138.75.dp, height = 132.25.dp)
                        .offset(x = (-9).dp, y = (-10).dp)
                        .align(Alignment.BottomEnd),
                )
            }
        }
    }
}

/**
 * Lays out only the content of the verified sheet, so the caller provides the sheet container.
 * title is used only to find the first name for the greeting; the heading text always comes from a
 * string resource.
 */
@Composable
fun verifiedBottomSheet(
    title: String,
    onClose: () -> Unit,
    onBuyCrypto: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        // The sheet draws its own handle, centred with 12 dp above it.
        SheetHandle(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp)
        )

        VerticalSpace(height = 16.dp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the heading all the width the close icon does not need, which keeps
            // the icon at the right edge.
            AppText(
                text = stringResource(R.string.verified_sheet_title),
                modifier = Modifier
                    .weight(1f)
                    .testTag("verified_bottom_sheet_title"),
                style = LocalAppTypography.current.heading30,
            )

            // Clipping before appClickable limits the tap area to a circle.
            Image(
                painter = painterResource(R.drawable.ic_close_24_black),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .appClickable(onClose)
                    .testTag("verified_bottom_sheet_close_button")
            )
        }

        VerticalSpace(height = 12.dp)

        // The 180 dp image sits centred in a 220 dp tall box, leaving 20 dp above and below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.img_verified_user),
                contentDescription = null,
                modifier = Modifier.size(180.dp),
            )
        }

        // Example: title "  DOE jane" splits on single spaces into "", "", "DOE" and "jane". The
        // empty pieces fail the blank check, so "DOE" is lowercased to "doe" before capitalized. A
        // title made only of spaces gives an empty name.
        VerticalSpace(height = 12.dp)

        // First non-blank word of the name, capitalized; empty when there is none
        val firstName = title.split(' ')
            .firstOrNull { !it.isBlank() }
            ?.lowercase(Locale.ROOT)
            ?.capitalized()
            ?: ""
        // The first name is passed as the format argument of the congratulations string.
        val congrats = stringResource(R.string.verified_sheet_congrats, firstName)
        // Without a name, drop the separator left in the greeting
        val congratsText = if (firstName.isBlank()) congrats.replace(" ,", "") else congrats

        // The replacement only strips the exact text " ,". Any other spacing in the formatted
        // greeting is left as it is.
        AppText(
            text = congratsText,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("verified_bottom_sheet_congrats"),
            style = LocalAppTypography.current.heading30,
            textAlign = TextAlign.Center,
        )

        VerticalSpace(height = 12.dp)

        AppText(
            text = stringResource(R.string.verified_sheet_description),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("verified_bottom_sheet_description"),
            style = LocalAppTypography.current.body16,
            color = SecondaryTextColor,
            textAlign = TextAlign.Center,
        )

        VerticalSpace(height = 32.dp)

        // The buy button always uses the primary button colours, and its tap goes straight to
        // onBuyCrypto.
        AppButton(
            Modifier.testTag("verified_bottom_sheet_buy_crypto_button"),
            stringResource(R.string.verified_sheet_buy_crypto_button_label),
            colors = LocalAppColors.current.buttons.primary,
            enabled = true,
            onClick = onBuyCrypto,
        )

        VerticalSpace(height = 32.dp)
    }
}
