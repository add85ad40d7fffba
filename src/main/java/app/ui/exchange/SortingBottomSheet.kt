/*
 * Bottom sheet that reads its sorting options and current choice from fragment arguments and shows
 * them in a Compose screen. Option picks and zero-balance toggles go to SortingOptionCallback,
 * which reports them to the parent fragment. For the toggle, the callback also feeds
 * BalanceFilterViewModel.
 */
package app.ui.exchange

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.sheet2.BaseMviFragment
import effects.UiEffect
import effects.UiEvent
import app.databinding.ComposeScreenBinding
import com.jalronex.domain.entities.data.sorting.SortingOption

internal class SortingBottomSheet : BaseMviFragment(
    ComposeBindingInflater
) {

    private val filterViewModel: BalanceFilterViewModel by viewModels(factoryProducer = { viewModelFactory })

    override fun getViewModel(): BalanceFilterViewModel = filterViewModel

    override val binding: ComposeScreenBinding get() = super.binding as ComposeScreenBinding
    override fun handleEffect(effect: UiEvent) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Options arrive as a count plus one serializable per index. For example, size 3 reads
        // available_options_list_0 through available_options_list_2, and a missing size gives an
        // empty list.
        @Suppress("DEPRECATION")
        val options = requireArguments().let { args ->
            (0 until args.getInt("available_options_list_size")).map { index ->
                args.getSerializable("available_options_list_$index") as SortingOption
            }.toList()
        }
        @Suppress("DEPRECATION")
        val selected = requireArguments().getSerializable("selected_option") as SortingOption

        // Kind 0 reports a chosen option and dismisses the sheet, while kind 1 reports the
        // zero-balance toggle and keeps the sheet open.
        val onSelected = SortingOptionCallback(this, 0)
        val onHideZeroChanged = SortingOptionCallback(this, 1)
        binding.composeView.setContent {
            BalanceSortingScreen(
                options = options,
                active = selected,
                onSelected = onSelected,
                onHideZeroChanged = onHideZeroChanged,
            )
        }
    }
}
