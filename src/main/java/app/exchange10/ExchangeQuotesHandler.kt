/*
 * Applies a finished result to the view model, branching on target. With 0, it takes fetched
 * quotes, replaces the quote list, re-picks the selection, ends refreshing and loading, and
 * returns SubmitEvent(true). Any other target takes a url and quote pair and emits ResultSuccess.
 */
package app.exchange10

import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import effects.LoadingState

internal class ExchangeQuotesHandler(
    private val viewModel: ExchangeProviderViewModel,
    private val target: Int
) : (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        if (target == 0) {
            // A result of another type throws ClassCastException here.
            val quotesData = result as ExchangeQuotesData
            val vm = viewModel
            val list = vm.quotes
            list.clear()
            list.addAll(quotesData.quoteList)
            val sel = vm.selectedQuote
            // Keep the previously selected provider selected if it is still among the new quotes
            while (true) {
                val oldValue = sel.value
                val selected = oldValue
                // A null previous selection, or a provider code missing from the new list, yields
                // null and clears the selection.
                val match = list.firstOrNull { selected != null && it.providerCode == selected.providerCode }
                // compareAndSet fails if another writer changed the value meanwhile, so the loop
                // recomputes from the fresh value.
                if (sel.compareAndSet(oldValue, match)) break
            }
            vm.updateState { (it as ExchangeProviderState).copy(isRefreshing = false) }
            vm.emitEffect(LoadingState(false))
            return SubmitEvent(true)
        } else {
            @Suppress("UNCHECKED_CAST")
            val swapResultData = result as Pair<String, ExchangeQuoteData>
            val url = swapResultData.first
            val quote = swapResultData.second
            viewModel.emitUiEvent(ResultSuccess(url = url, quoteData = quote))
            return Unit
        }
    }
}
