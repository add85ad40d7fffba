/*
 * Shows the fixed text of a recurring-buy step. StaticSlotContent is a (Composer, Int) lambda
 * object: when invoked, it runs the composable StepText with its kind. StepText picks the title
 * and body strings by kind and lays them out in a padded column tagged for tests.
 */
package staticslots

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R
import java.util.Locale

/**
 * The fixed content of a recurring-buy step: kind 2 the onboarding (what a recurring buy does),
 * kind 3 the prelaunch step (the feature is coming).
 */
class StaticSlotContent(private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The incoming changed flags are not passed on; the inner lambda is always called with 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable { StepText(kind) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun StepText(kind: Int) {
    // Only kind 2 selects the onboarding strings; every other kind, not only 3, gets the prelaunch
    // ones.
    val title = if (kind == 2) R.string.zenrirex_onboarding_title else R.string.zenrirex_prelaunch_title
    val text = if (kind == 2) R.string.zenrirex_onboarding_text else R.string.zenrirex_prelaunch_text
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("recurring_buy_step_$kind"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Uppercasing with Locale.ROOT keeps the title the same whatever the device language is.
        AppText(stringResource(title).uppercase(Locale.ROOT), style = LocalAppTypography.current.heading30, color = LocalAppColors.current.onBackground)
        AppText(stringResource(text), style = LocalAppTypography.current.body16, color = LocalAppColors.current.onBackground)
    }
}
