package app.coroutine

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth4.NavigationDispatcher
import app.buy.ScreenStepDispatcher
import app.earn.EarnIntroSection
import app.function.SuspendFunction3
import app.support.MarketSortSection
import androidx.compose.material3.Text
import app.support.showStatusBanner
import app.support.sizedSpacer
import app.support2.AddAccountButton
import app.ui.button.CloseButton
import app.ui.theme.AppColors
import app.ui.theme.LocalAppTypography
import ui.toolbar.TopBar
import banner.BannerChip
import kotlin.coroutines.CoroutineContext

/**
 * Behaviour is fixed at construction by caseIndex, and the same handler serves every branch. Case
 * 0 calls it directly. Other branches wrap it in ScreenStepDispatcher or NavigationDispatcher with
 * a per-branch number, or pass it unwrapped to MarketSortSection or AddAccountButton. Every branch
 * returns Unit.
 */
public class DashboardContentLambda(val handler: Function1<Any?, Any?>, val caseIndex: Int) : SuspendFunction3<Any?, Any?, Any?, Any?> {
    // Branches 1 and up are composable bodies, run with the caller's composer and change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only caseIndex values 0 through 7 have their own branch; any other value, such as 8, 42
        // or -1, falls through to the else branch and renders AddAccountButton.
        return when (caseIndex) {
            0 -> {
                // p1 must be a Throwable, otherwise the cast throws ClassCastException before
                // handler is reached.
                val throwable = p1 as Throwable
                val coroutineContext = p3 as CoroutineContext
                // The handler's result is discarded, so case 0 yields Unit whatever handler
                // returns.
                handler(throwable)
                Unit
            }
            1 -> {
                // Each composable lambda is cast to a plain function taking Composer and Int, so
                // p1, p2 and p3 must be PaddingValues, Composer and Int here or invoke throws
                // ClassCastException.
                val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
                    Box(Modifier
                        .fillMaxSize()
                        .padding(paddingValues)) {
                        // Box stacks its children, so this top row and the centered Column below
                        // share the padded area. TopBar is aligned to the row's start and
                        // CloseButton to its end within one Box.
                        Box(Modifier
                            .align(Alignment.TopStart)
                            .wrapContentHeight()) {
                            TopBar(
                                modifier = Modifier.align(Alignment.CenterStart),
                                title = stringResource(2131887487)
                            )
                            // remember is keyed on handler, so the dispatcher is rebuilt only when
                            // a different handler instance arrives; the same keying applies to
                            // every remember call below.
                            CloseButton(
                                handlerImpl = remember(handler) { ScreenStepDispatcher(handler, 11) },
                                modifier = Modifier
                                    .size(44.dp)
                                    .align(Alignment.CenterEnd)
                                    .padding(end = 16.dp)
                            )
                        }
                        // The Column is centered in the outer Box rather than placed after the top
                        // row, so on short screens its content can sit under the top bar.
                        Column(Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            sizedSpacer(0.0f, 16.0f)
                            // The 248dp box overlays two layers, the image and a 122dp gradient
                            // strip at the bottom.
                            Box(Modifier
                                .fillMaxWidth()
                                .height(248.dp)) {
                                // ContentScale.None draws the painter at its intrinsic size,
                                // centered in the 227.5dp area without scaling. An empty content
                                // description is passed.
                                Image(painterResource(2131231650), "", Modifier.size(227.5.dp).align(Alignment.Center), contentScale = ContentScale.None)
                                // The gradient runs from fully transparent background color to
                                // opaque background color, so the lower part of the image fades
                                // into the screen background.
                                Box(Modifier.fillMaxWidth().height(122.dp).background(brush = Brush.verticalGradient(listOf(AppColors.background.copy(alpha = 0.0f), AppColors.background))).align(Alignment.BottomEnd))
                            }
                            sizedSpacer(0.0f, 24.0f)
                            // uppercase() with no locale argument uses the invariant root locale,
                            // not the device locale. The test tags on both texts are what UI tests
                            // look up.
                            Text(stringResource(2131886500).uppercase(), Modifier
                                .testTag("order_cancelled_title")
                                .padding(horizontal = 16.dp), style = LocalAppTypography.current.heading30, textAlign = TextAlign.Center)
                            sizedSpacer(0.0f, 16.0f)
                            Text(stringResource(2131886496), Modifier.testTag("order_cancelled_policy"), color = AppColors.textSecondary, style = LocalAppTypography.current.label14, textAlign = TextAlign.Center)
                            sizedSpacer(0.0f, 16.0f)
                        }
                    }
                }
                (content as (PaddingValues, Composer, Int) -> Unit)(p1 as PaddingValues, p2 as Composer, p3 as Int)
                // Returning Unit gives every composable branch the same result as case 0.
                Unit
            }
            2 -> {
                // Branches 2 and up expect a LazyItemScope receiver, so their lambdas are run as
                // lazy list item bodies.
                val content: @Composable LazyItemScope.() -> Unit = {
                    EarnIntroSection(null, remember(handler) { ScreenStepDispatcher(handler, 19) })
                }
                (content as (LazyItemScope, Composer, Int) -> Unit)(p1 as LazyItemScope, p2 as Composer, p3 as Int)
                Unit
            }
            3 -> {
                // Cases 3 and 7 pass identical strings, drawable and chip color to
                // showStatusBanner. They differ only in test tag and in the number given to
                // NavigationDispatcher, 10 here and 5 in case 7.
                val content: @Composable LazyItemScope.() -> Unit = {
                    val showStatusBannerModifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("verification_status_banner")
                    showStatusBanner(showStatusBannerModifier, stringResource(2131887240), stringResource(2131887239), 2131231543, remember(handler) { NavigationDispatcher(handler, 10) }, BannerChip(stringResource(2131888289), AppColors.bannerChipReview))
                }
                (content as (LazyItemScope, Composer, Int) -> Unit)(p1 as LazyItemScope, p2 as Composer, p3 as Int)
                Unit
            }
            4 -> {
                // Cases 4 and 6 share drawable 2131231544 and the bannerChipAction color. They
                // differ in texts, test tag and the NavigationDispatcher number, 2 here and 3 in
                // case 6.
                val content: @Composable LazyItemScope.() -> Unit = {
                    val showStatusBannerModifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("dashboard_verification_banner")
                    showStatusBanner(showStatusBannerModifier, stringResource(2131887242), stringResource(2131887241), 2131231544, remember(handler) { NavigationDispatcher(handler, 2) }, BannerChip(stringResource(2131886823), AppColors.bannerChipAction))
                }
                (content as (LazyItemScope, Composer, Int) -> Unit)(p1 as LazyItemScope, p2 as Composer, p3 as Int)
                Unit
            }
            5 -> {
                // The sizedSpacer call comes before MarketSortSection. The section receives
                // handler itself rather than a dispatcher wrapping it.
                val content: @Composable LazyItemScope.() -> Unit = {
                    sizedSpacer(0.0f, 24.0f)
                    MarketSortSection(handler)
                }
                (content as (LazyItemScope, Composer, Int) -> Unit)(p1 as LazyItemScope, p2 as Composer, p3 as Int)
                Unit
            }
            6 -> {
                val content: @Composable LazyItemScope.() -> Unit = {
                    val showStatusBannerModifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("dashboard_edd_pending_banner")
                    showStatusBanner(showStatusBannerModifier, stringResource(2131887238), stringResource(2131887237), 2131231544, remember(handler) { NavigationDispatcher(handler, 3) }, BannerChip(stringResource(2131888288), AppColors.bannerChipAction))
                }
                (content as (LazyItemScope, Composer, Int) -> Unit)(p1 as LazyItemScope, p2 as Composer, p3 as Int)
                Unit
            }
            7 -> {
                val content: @Composable LazyItemScope.() -> Unit = {
                    val showStatusBannerModifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("dashboard_edd_submitted_banner")
                    showStatusBanner(showStatusBannerModifier, stringResource(2131887240), stringResource(2131887239), 2131231543, remember(handler) { NavigationDispatcher(handler, 5) }, BannerChip(stringResource(2131888289), AppColors.bannerChipReview))
                }
                (content as (LazyItemScope, Composer, Int) -> Unit)(p1 as LazyItemScope, p2 as Composer, p3 as Int)
                Unit
            }
            else -> {
                // Unlike cases 1 to 7, the spacer follows the button instead of preceding the
                // content, and AddAccountButton gets the raw handler with null as its first
                // argument.
                val content: @Composable LazyItemScope.() -> Unit = {
                    AddAccountButton(null, handler)
                    sizedSpacer(0.0f, 16.0f)
                }
                (content as (LazyItemScope, Composer, Int) -> Unit)(p1 as LazyItemScope, p2 as Composer, p3 as Int)
                Unit
            }
        }
    }
}
