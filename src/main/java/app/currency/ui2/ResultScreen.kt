/*
 * Lays out two full-screen result screens, one for success and one for failure, both built the
 * same way. A ConstraintLayout centres a Column that holds an uppercased title, a description and
 * one button that calls the caller's action. Four images are linked to that Column, two above it
 * at the start and end edges and two below it, so they shift with it as its height changes. The
 * success screen takes only Currency.Crypto and draws its content on a card-shaped background with
 * a divider. The failure screen takes any Currency, centres its text and has no background.
 */
package app.currency.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.currency.ui.mainImage
import app.currency.ui.secondaryImage
import app.support.AppImage
import app.support.ColumnDivider
import app.support.Text
import app.support.sizedSpacer
import app.ui.button.LabeledButton
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.ThemeHost
import app.ui.theme.colors
import app.ui.theme.typography
import com.jalronex.domain.entities.data.currency.Currency
import palette.text

/**
 * Takes only a crypto currency and puts secondary images in the two slots above the card and main
 * images in the two below.
 */
@Composable
fun ResultSuccess(
    currency: Currency.Crypto,
    title: String,
    description: String,
    action: () -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // All five references exist before any child is placed, which is why the images can link
        // to content even though the Column that claims it is composed last.
        val (first, second, third, fourth, content) = createRefs()

        // Decorative images placed around the result card
        AppImage(
            Modifier.size(135.dp).constrainAs(first) {
                start.linkTo(parent.start)
                bottom.linkTo(content.top)
            },
            currency.secondaryImage()
        )
        AppImage(
            Modifier.size(80.dp).constrainAs(second) {
                end.linkTo(parent.end)
                bottom.linkTo(content.top)
            },
            currency.secondaryImage()
        )
        // The 35-degree rotation comes after constrainAs and only affects drawing, so this image
        // is still placed by its unrotated 76dp box.
        AppImage(
            Modifier.size(76.dp).constrainAs(third) {
                start.linkTo(parent.start)
                top.linkTo(content.bottom)
            }.rotate(35f),
            currency.mainImage()
        )
        AppImage(
            Modifier.size(173.dp).constrainAs(fourth) {
                end.linkTo(parent.end)
                top.linkTo(content.bottom)
            },
            currency.mainImage()
        )

        // Modifier order shapes the card: the outer horizontal padding keeps the background off
        // the screen edges, and the background fills the rest. The inner 16dp padding then insets
        // the text from the card border, so reordering them would move or resize the card.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .constrainAs(content) {
                    centerTo(parent)
                }
                .padding(horizontal = 16.dp)
                .background(AppColors.background, AppShapes.card)
                .padding(16.dp)
        ) {

            // uppercase() uses the invariant locale, so the title casing does not depend on the
            // device language.
            Text(
                title.uppercase(),
                Modifier.testTag("result_title"),
                ThemeHost.typography.heading38Alt,
                ThemeHost.colors.text.primary
            )

            sizedSpacer(height = 16.dp)

            ColumnDivider()

            sizedSpacer(height = 16.dp)

            Text(
                description,
                Modifier.testTag("result_description"),
                ThemeHost.typography.bodyRegular,
                ThemeHost.colors.text.primary
            )

            // Leaves 80dp between the description and the button, compared with 32dp on the
            // failure screen.
            sizedSpacer(height = 80.dp)

            // Always enabled, and each click calls action directly. The label is a fixed string
            // resource that ResultFailed also uses.
            LabeledButton(
                modifier = Modifier.testTag("result_button"),
                text = stringResource(2131886922),
                color = ThemeHost.colors.buttons.primary,
                enabled = true,
                onClick = action
            )
        }
    }
}

/**
 * Accepts any Currency and uses a main image in three of the four slots.
 */
@Composable
fun ResultFailed(
    currency: Currency,
    title: String,
    description: String,
    action: () -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (first, second, third, fourth, content) = createRefs()

        // Decorative images placed around the result text
        AppImage(
            Modifier.size(135.dp).constrainAs(first) {
                start.linkTo(parent.start)
                bottom.linkTo(content.top)
            },
            currency.mainImage()
        )
        AppImage(
            Modifier.size(139.dp).constrainAs(second) {
                end.linkTo(parent.end)
                bottom.linkTo(content.top)
            },
            currency.secondaryImage()
        )
        AppImage(
            Modifier.size(91.dp).constrainAs(third) {
                start.linkTo(parent.start)
                top.linkTo(content.bottom)
            },
            currency.mainImage()
        )
        AppImage(
            Modifier.size(142.dp).constrainAs(fourth) {
                end.linkTo(parent.end)
                top.linkTo(content.bottom)
            },
            currency.mainImage()
        )

        // With no background or inner padding, the horizontal 16dp is the only inset around the
        // text.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .constrainAs(content) {
                    centerTo(parent)
                }
                .padding(horizontal = 16.dp)
        ) {

            // Unlike ResultSuccess, TextAlign.Center centres each wrapped line of the title and
            // the description.
            Text(
                title.uppercase(),
                Modifier.testTag("result_title"),
                ThemeHost.typography.heading30,
                ThemeHost.colors.text.primary,
                TextAlign.Center
            )

            sizedSpacer(height = 16.dp)

            Text(
                description,
                Modifier.testTag("result_description"),
                ThemeHost.typography.bodyRegular,
                ThemeHost.colors.text.primary,
                TextAlign.Center
            )

            sizedSpacer(height = 32.dp)

            // Uses the same tag as ResultSuccess, so a lookup by result_button finds whichever
            // screen is showing.
            LabeledButton(
                modifier = Modifier.testTag("result_button"),
                text = stringResource(2131886922),
                color = ThemeHost.colors.buttons.primary,
                enabled = true,
                onClick = action
            )
        }
    }
}
