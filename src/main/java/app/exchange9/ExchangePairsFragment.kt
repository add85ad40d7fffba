/*
 * Shows the trading-pair list with a search field and a filter row, drawing its state from a
 * TradingPairsViewModel that is scoped to the host activity. onViewCreated wires both recyclers
 * and turns each search edit into a SearchTextChangedEvent. It also binds single
 * ExchangePairsState fields to views through collectAndBind, while one-off effects arrive in
 * handleScreenAction. Hiding the fragment resets the filter and search and sends
 * ScreenHiddenEvent, and showing it sends ScreenShownEvent.
 */
package app.exchange9

import effects.UiEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.analytics.ScreenInfo
import app.databinding.ExchangePairsBinding
import app.decoration.SpacingItemDecoration
import app.dimens.dividerInset
import input.format.BaseTextWatcher
import input.format.PlainTextWatcher
import app.list.ExchangeAdapter
import app.list.FilterType
import app.list.RatesAdapter
import app.model.TradingItemAdapter
import app.support.ActivityClassResolver
import app.support.DensityUtils
import app.support.observeKeyboard
import app.selnerio.MelriZoOverlay
import app.ui.focus.lambda.ViewFocusListener
import app.ui.navigation2.BaseScreenFragment
import app.viewmodel5.BaseViewModel
import app.ui.navigation2.StateView
import com.jalronex.application.ui.main.melrizo.found.TioFoundActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ExchangePairsFragment :
        BaseScreenFragment(ExchangePairsInflater), StateView<ExchangePairsState> {

    /**
     * Scoped to the activity through ownerProducer, so the instance outlives this fragment's view.
     * Screen id 0 makes ViewModelFactory build a TradingPairsViewModel.
     */
    private val presenterDelegate: Lazy<TradingPairsViewModel> = viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { ViewModelFactory(0) }
    )
    override val eventViewModel: BaseViewModel get() = presenterDelegate.value

    override val binding: ExchangePairsBinding get() = super.binding as ExchangePairsBinding
    override fun getScreenInfo(): ScreenInfo = ScreenInfo.MAIN_EXCHANGE

    /**
     * Assigned anew in each onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: ExchangeAdapter
    /**
     * Lazy and held by the fragment, so one instance is reused across view recreations.
     */
    private val ratesAdapter: RatesAdapter by lazy { ExchangeAdapter(listOf(TradingItemAdapter(this))) }

    /**
     * Built only when it is first needed, on the first TioShowEffect.
     */
    private val tioHelper: MelriZoOverlay by lazy { DeferredViewFactory(this, 0)() as MelriZoOverlay }

    override fun handleScreenAction(action: UiEvent) {
        when (action) {
            is SetQuerySearchEffect -> {
                binding.searchEdit.setTextUnwatched(action.searchQuery)
                binding.searchEdit.setClearVisibility(action.searchQuery.isNotEmpty())
            }

            is TioShowEffect -> {
                tioHelper.show()
            }

            is CatchTioEffect -> {
                val intent = Intent(
                    requireContext(),
                    ActivityClassResolver.resolve(TioFoundActivity::class)
                )
                // Passes the enum ordinal, so the receiver gets a position in declaration order,
                // and reordering the constants changes the number sent.
                intent.putExtra("data.index", action.tioType.ordinal)
                intent.putExtra("reward", action.reward)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs when the activity is recreated on a configuration change, so the
        // check limits the event to removal or a finishing activity. A null activity counts as not
        // finishing.
        if (isRemoving || activity?.isFinishing == true) sendEvent(SendBeforeDestroyEvent.INSTANCE)
    }

    override fun onDestroyView() {
        // Cleared before super so the recyclers drop the adapters. ratesAdapter outlives the view
        // and would otherwise keep the old view hierarchy referenced.
        binding.ratesRecycler.adapter = null
        binding.pairsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The filter goes back to ALL and the search field is emptied before ScreenHiddenEvent is
        // sent, so the next show starts unfiltered.
        if (hidden) {
            sendEvent(FilterSelectEvent(FilterType.ALL))
            binding.searchEdit.editText.setText("")
            sendEvent(ScreenHiddenEvent)
        } else {
            sendEvent(ScreenShownEvent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding.apply {
            adapter = ExchangeAdapter(listOf(TradingItemAdapter(TradingEventCallback(this@ExchangePairsFragment, 1))))
            pairsRecycler.adapter = adapter
            pairsRecycler.itemAnimator = null

            searchEdit.editText.onFocusChangeListener = ViewFocusListener(9, this@ExchangePairsFragment)
            // Search text changes are collected in the scope provided by the input binding
            val searchInput = bindInput(searchEdit)
            val textWatcher: BaseTextWatcher = PlainTextWatcher(1)
            val launcher = searchInput.launcher
            // Each text change becomes one SearchTextChangedEvent. The collection runs in the
            // launcher's scope, and the job is handed to that launcher through registerJob.
            val job = textWatcher.textChanges(searchInput.editText as EditText)
                .onEach { text -> sendEvent(SearchTextChangedEvent(text)) }
                .launchIn(launcher.scope)
            launcher.registerJob(job)

            ratesRecycler.apply {
                adapter = ratesAdapter
                addItemDecoration(
                    SpacingItemDecoration().apply {
                        // 12 dp is converted to pixels, then passed through dividerInset to set
                        // the gap between filter items.
                        spacing = DensityUtils.dpToPx(12).dividerInset()
                    }
                )
            }
            this@ExchangePairsFragment.observeKeyboard { isKeyboardVisible ->
                if (!isKeyboardVisible) searchEdit.editText.clearFocus()
            }
            this@ExchangePairsFragment.collectAndBind({ state: ExchangePairsState -> state.filters }) { filters -> ratesAdapter.submitList(filters) }
            this@ExchangePairsFragment.collectAndBind({ state: ExchangePairsState -> state.searchText }) { text -> searchEdit.setClearVisibility(text.isNotEmpty()) }
            // The callback runs after the new list is committed, so each update scrolls back to
            // the first pair.
            this@ExchangePairsFragment.collectAndBind({ state: ExchangePairsState -> state.pairs }) { pairs ->
                adapter.submitList(pairs) { pairsRecycler.scrollToPosition(0) }
            }
            this@ExchangePairsFragment.collectAndBind(ExchangePairsState::isEmptyVisible, (cardEmpty::isVisible)::set)
            this@ExchangePairsFragment.collectAndBind(ExchangePairsState::emptyTitleId, emptyTitle::setText)
            // A null icon id becomes 0, which removes the start drawable.
            this@ExchangePairsFragment.collectAndBind(ExchangePairsState::emptyTitleIconId) { iconId ->
                emptyTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId ?: 0, 0, 0, 0)
            }
            this@ExchangePairsFragment.collectAndBind(ExchangePairsState::emptyTextId, emptyText::setText)
        }
        // The pairs load when the screen first shows (later shows reload them in onHiddenChanged).
        if (!isHidden) sendEvent(ScreenShownEvent)
    }

}
