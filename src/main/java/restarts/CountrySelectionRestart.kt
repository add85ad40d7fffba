/*
 * Keeps every argument of one CountrySelectionScreen call and, when invoked as a (Composer, Int)
 * function, draws that screen again with those same values.
 */
package restarts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.country.CountrySelectionState
import app.support.CountrySelectionScreen

/** Recomposes the country selection screen with the values it was first drawn with. */
class CountrySelectionRestart(
    private val state: CountrySelectionState,
    private val onBack: () -> Unit,
    private val onQueryChanged: (String) -> Unit,
    private val onCountrySelected: (String) -> Unit,
    private val onContinueClicked: () -> Unit,
    private val modifier: Modifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The Int given to invoke is ignored; the stored changed flags get their lowest bit set
        // and go through updateChangedFlags before being passed on.
        CountrySelectionScreen(state, onBack, onQueryChanged, onCountrySelected, onContinueClicked, modifier, composer, updateChangedFlags(changed or 1))
    }
}
