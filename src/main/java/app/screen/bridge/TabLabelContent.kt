package app.screen.bridge

import M0.u_2
import Y0.p_2
import cp.l
import f1.r_2
import palette.ColorPalette
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import widgets.AppText

/** Text shown inside a single tab, tagged with the tab's index. */
class TabLabelContent(
    @JvmField val tabIndex: Int,
    @JvmField val tabLabel: String,
) : l {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val changedFlags = changed as Int
        val composerImpl = composer as u_2
        // Skips the body when the flags show no change and skipping is allowed.
        if (composerImpl.N(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val modifier = androidx.compose.ui.platform.a_2.a(
                androidx.compose.foundation.layout.a_2.o(p_2.a, 0.0f, 12f, 1),
                "tab_" + tabIndex + "_text",
            )
            composerImpl.j(ThemeHost.localTypography) as AppTypography
            val style = AppTypography.labelStyle
            val color = (composerImpl.j(ThemeHost.localColors) as ColorPalette).text.primary()
            AppText.render(tabLabel, modifier, style, r_2(color), null, 0, false, 0, composerImpl, 0, 240)
        } else {
            composerImpl.Q()
        }
        return Unit
    }
}
