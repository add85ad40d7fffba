/*
 * Builds the challenge activation UI in Compose: a full-screen patterned background with a
 * centered card holding a header, plus a details column with a badge, markdown items and terms
 * text, and a helper that draws a Lottie composition at a given progress. ChallengeScreen puts
 * ActivationContent inside its card, and ChallengeDetails stacks ButtonRow, its optional sections
 * and TermsText. User actions leave only through the onEvent/onClick callbacks, as
 * DashboardEvent.Close from the close button and DashboardEvent.OpenTerms from any terms link.
 * Colors and text styles come from the LocalAppColors and LocalAppTypography composition locals.
 */
package app.support2

import android.graphics.Matrix
import android.text.Html
import android.text.style.StyleSpan
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.CloseButton
import app.challenge.ChallengeActivationState
import app.challenge.ChallengeItem
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.compose.LottieAnimationSizeElement
import components.AnnotatedAppText
import app.support.AppText
import app.support.FixedSpacer
import app.support.IconComponents
import components.SectionDivider
import app.support.ShowPatternImage
import app.support.StateScreenKt
import components.VerticalSpace
import images.DrawableImage
import app.compose.state.parseMarkdown
import app.keyboard.TextResolver
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import theme.Palette

/**
 * Shows the challenge activation card over a full-screen background.
 *
 * @param state Challenge to show
 * @param onEvent Receives the screen's events
 */
@Composable
fun ChallengeScreen(
    state: ChallengeActivationState,
    onEvent: (DashboardEvent) -> Unit
) {
    // Children of this Box are drawn in order, so the pattern is the bottom layer and the card
    // sits on top of it.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // matchParentSize gives the pattern the Box's size without letting it take part in
        // measuring the Box, so it fills the whole area behind the card.
        ShowPatternImage(
            modifier = Modifier.matchParentSize(),
            backgroundColor = Palette.heroBackground,
            resource = DrawableImage(R.drawable.kyc_desktop_rounded),
            tintColor = Palette.heroTint,
            aspectRatio = 1.42f
        )
        // Card: modifier, shape, colors, elevation, border
        I0.Q1_2.c(
            k0.f_2.g(k0.f_2.h(Modifier.align(Alignment.Center))).padding(16.dp).fillMaxWidth(),
            AppShapes.card,
            I0.Q1_2.j(LocalAppColors.current.surface),
            I0.Q1_2.m(1.dp),
            null
        ) {
            // Only the title goes into the card; onEvent is passed down so the header's close
            // button reaches the caller.
            ActivationContent(title = state.title, onEvent = onEvent)
        }
    }
}

/**
 * Challenge details: the button row, an optional title, the list of items,
 * an optional footer and the terms text.
 */
@Composable
fun ChallengeDetails(
    modifier: Modifier,
    title: String?,
    buttonTitle: TextResolver,
    buttonIcon: StateScreenKt?,
    secondaryButtonIcon: StateScreenKt?,
    items: List<ChallengeItem>,
    footer: String?,
    onEvent: (DashboardEvent) -> Unit
) {
    // Sections are laid out top to bottom: badge, optional title, optional items, optional footer,
    // then the centered terms.
    Column(
        modifier = modifier
    ) {
        FixedSpacer(height = 10f)
        ButtonRow(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            buttonTitle = buttonTitle,
            buttonIcon = buttonIcon,
            secondaryButtonIcon = secondaryButtonIcon
        )
        // Each optional section adds its own 16dp spacer, so a null title, an empty list or a null
        // footer leaves no extra gap.
        if (title != null) {
            FixedSpacer(height = 16f)
            AnnotatedAppText(
                text = parseMarkdown(title),
                style = LocalAppTypography.current.body16,
                color = LocalAppColors.current.onBackground
            )
        }

        // An empty list renders nothing here, not even the spacer.
        if (!items.isEmpty()) {
            FixedSpacer(height = 16f)
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Rows keep the list's order; the 12dp spacing applies only between rows, never
                // above the first one.
                items.forEach { item ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Without an icon the row holds only the text, and spacedBy adds no 8dp
                        // gap for the missing child.
                        item.icon?.let { icon ->
                            IconComponents.renderIcon(icon, Modifier.size(20.dp))
                        }
                        AnnotatedAppText(
                            text = parseMarkdown(item.text),
                            style = LocalAppTypography.current.body16,
                            color = LocalAppColors.current.onBackground
                        )
                    }
                }
            }
        }

        if (footer != null) {
            FixedSpacer(height = 16f)
            AnnotatedAppText(
                text = parseMarkdown(footer),
                style = LocalAppTypography.current.body16,
                color = LocalAppColors.current.onBackground
            )
        }
        // This 48dp gap before the terms is fixed, whichever optional sections were shown.
        FixedSpacer(height = 48f)
        TermsText(modifier = Modifier.align(Alignment.CenterHorizontally), onClick = onEvent)

        FixedSpacer(height = 8f)
    }
}


/**
 * Content of the Activation screen
 *
 * @param title Title of the challenge
 * @param onEvent Receives the screen's events
 */
@Composable
fun ActivationContent(
    title: String,
    onEvent: (DashboardEvent) -> Unit
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 24dp drawable starts the header row.
            Image(
                painter = painterResource(2131231530),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            // weight(1f) gives the header text all the width left after the icon and the close
            // button, which keeps the button at the far end; the test tag lets UI tests find this
            // text.
            AppText(
                text = stringResource(2131886588),
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .weight(1f)
                    .testTag("challenge_activation_screen_title"),
                style = LocalAppTypography.current.title40,
                color = LocalAppColors.current.onBackground
            )

            // The only event this header sends is DashboardEvent.Close.
            CloseButton(onClick = { onEvent(DashboardEvent.Close) })
        }

        VerticalSpace(height = 8f)

        // Kotlin's uppercase() ignores the device locale, so "daily run" always shows as "DAILY
        // RUN".
        AppText(
            text = title.uppercase(),
            modifier = Modifier.testTag("challenge_activation_challenge_title"),
            style = LocalAppTypography.current.label12,
            color = LocalAppColors.current.onBackground
        )

        VerticalSpace(height = 16f)

        // The divider closes the card's content below the challenge title.
        SectionDivider()
    }
}


/**
 * Draws a Lottie composition at the given progress; an empty box is laid out
 * while there is no composition or it has no duration.
 *
 * @param composition Composition of lottie file
 * @param progress How much of the animation is completed
 * @param modifier Modifier for the animation
 */
@Composable
fun LottieAnimation(
    composition: LottieComposition?,
    progress: () -> Float,
    modifier: Modifier
) {
    // The drawable and the matrix live across recompositions, and every draw pass overwrites their
    // state instead of allocating new objects.
    val drawable = remember { LottieDrawable() }
    val matrix = remember { Matrix() }
    val dynamicProperties = remember(composition) { mutableStateOf<Any?>(null) }
    // A null composition, or one whose duration is 0, takes the else branch: an empty Box with the
    // same modifier, so the caller's layout still gets a node.
    if (composition != null && composition.duration != 0f) {
        val bounds = composition.bounds
        val context = LocalContext.current
        // The composition's bounds give both the size handed to the layout modifier and the base
        // for the scale below.
        val width = bounds.width()
        val height = bounds.height()
        Canvas(
            modifier = modifier.then(LottieAnimationSizeElement(width, height))
        ) {
            drawIntoCanvas { canvas ->
                matrix.reset()
                // The scale maps composition space onto the canvas, one axis at a time. With
                // bounds of 200x100 and a 400x300 canvas, x is scaled by 2 and y by 3, so the
                // drawing stretches whenever the two aspect ratios differ.
                matrix.preScale(size.width / width, size.height / height)
                drawable.composition = composition
                // progress() is called inside the draw block, so state it reads makes Compose
                // redraw on change instead of recomposing.
                drawable.progress = progress()
                drawable.draw(canvas.nativeCanvas, matrix)
            }
        }
    } else {
        Box(modifier = modifier)
    }
}


/**
 * Display buttons
 *
 * @param modifier Button row modifier
 * @param buttonTitle Title shown in the badge
 * @param buttonIcon Show button icon if not null
 * @param secondaryButtonIcon Show secondary button if not null
 */
@Composable
fun ButtonRow(
    modifier: Modifier,
    buttonTitle: TextResolver,
    buttonIcon: StateScreenKt?,
    secondaryButtonIcon: StateScreenKt?
) {
    // The Box takes the size of its larger child. With a 126dp icon, the 36dp badge aligned to the
    // bottom overlaps the icon's lower part.
    Box(
        modifier = modifier
    ) {
        // The top icon is drawn only when buttonIcon is non-null.
        buttonIcon?.IconComponents(
            modifier = Modifier.size(126.dp).align(Alignment.TopCenter)
        )
        // The badge is 36dp tall and clipped to 16dp corners, so the pattern behind it gets the
        // same rounded outline.
        Box(
            modifier = Modifier
                .height(36.dp)
                .align(Alignment.BottomCenter)
                .clip(RoundedCornerShape(16.dp))
        ) {
            ShowPatternImage(
                modifier = Modifier.matchParentSize(),
                backgroundColor = Palette.badgeBackground,
                resource = DrawableImage(2131231422),
                tintColor = Palette.badgeTint,
                aspectRatio = 2f
            )
            // The end padding is larger than the start padding to leave room after the trailing
            // text.
            Row(
                modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When secondaryButtonIcon is null, the row begins directly with the label.
                secondaryButtonIcon?.IconComponents(
                    modifier = Modifier.size(28.dp)
                )

                AppText(
                    text = stringResource(2131887744).uppercase(),
                    style = LocalAppTypography.current.heading38,
                    color = LocalAppColors.current.onBackground
                )

                // buttonTitle is resolved during composition, next to the fixed uppercased label.
                AppText(
                    text = buttonTitle.resolveText(),
                    style = LocalAppTypography.current.body16,
                    color = LocalAppColors.current.onBackground
                )
            }
        }
    }
}

/**
 * Terms text built from an HTML string; every styled span becomes a "terms" link.
 */
@Composable
fun TermsText(modifier: Modifier, onClick: (DashboardEvent) -> Unit) {
    // The listener is remembered without keys, so it keeps the onClick from the first composition.
    // Every link it serves sends DashboardEvent.OpenTerms.
    val linkListener = remember { LinkInteractionListener { onClick(DashboardEvent.OpenTerms) } }
    val linkColor = LocalAppColors.current.onBackground
    val html = stringResource(2131886601)
    // The annotated text is built once while this call stays in composition; the HTML string and
    // link color read on that first pass are the ones used.
    val text = remember {
        buildAnnotatedString {
            // Flag 0 is Android's legacy HTML mode; tags such as b or i turn into StyleSpan
            // objects.
            val spanned = Html.fromHtml(html, 0)
            // The plain text has the same characters as the Spanned, so span offsets taken from
            // spanned index straight into the appended text.
            append(spanned.toString())
            val spans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
            // Each StyleSpan becomes a clickable "terms" link over the same range. For "Read the
            // <b>terms</b>", the text is "Read the terms" and the link covers offsets 9 to 14.
            for (span in spans) {
                addLink(
                    LinkAnnotation.Clickable("terms", TextLinkStyles(SpanStyle(color = linkColor)), linkListener),
                    spanned.getSpanStart(span),
                    spanned.getSpanEnd(span)
                )
            }
        }
    }

    // The body text uses the placeholder color and is centered, while the link ranges override the
    // color with onBackground.
    AnnotatedAppText(
        text = text,
        modifier = modifier,
        style = LocalAppTypography.current.caption12Tracked,
        color = LocalAppColors.current.placeholder,
        textAlign = TextAlign.Center
    )
}
