/*
 * Shows the exchange providers' quotes and reports the user's choice back to the hosting activity
 * as an activity result. Each view creation builds the list adapter, wires the toolbar,
 * pull-to-refresh and submit button to view-model events, sends the ExchangeData argument as a
 * DataEvent, and binds six slices of ExchangeProviderState to the views. The view model's
 * OpenResultEvent opens ResultActivity for a check, and an OK answer with data sends
 * ExchangeSwapEvent back. CloseEvent, ResultNotAvailable and ResultSuccess end the activity with
 * result codes 2, 3 and 1.
 */
package app.exchange10

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.currency.diff.CurrencyDiffCallback
import app.currency.ExchangeAdapter
import app.databinding.FragmentProviderSelectBinding
import app.events.VpnCheck
import app.model.TradingItemAdapter
import app.model.TradingItemBinder
import app.providerselect.ui.EmptyItemBindingInflater
import app.providerselect.ui.TitleItemBindingInflater
import app.ui.navigation2.BaseScreenFragment
import app.ui.navigation2.StateView
import effects.UiEvent
import app.exchange9.ViewModelFactory
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.exchange.provider.ExchangeProviderActivity
import com.jalronex.domain.entities.data.exchange.ExchangeData
import com.jalronex.domain.enums.vpn.VpnCheckScenario

class ExchangeProviderFragment :
    BaseScreenFragment(
        inflate = FragmentBindingInflater.INFLATE_FUNCTION,
    ), StateView<ExchangeProviderState> {

    /**
     * Set in onAttach; the finishing branches of handleScreenAction cast it to
     * ExchangeProviderActivity, so they need the listener to be that activity.
     */
    private lateinit var listener: OnActionListener
    /**
     * Lives only between onViewCreated and onDestroyView.
     */
    private var adapter: ExchangeAdapter? = null
    override val eventViewModel: ExchangeProviderViewModel by viewModels(
        factoryProducer = { ViewModelFactory(6) },
    )

    interface OnActionListener

    override val binding: FragmentProviderSelectBinding get() = super.binding as FragmentProviderSelectBinding

    override fun handleScreenAction(effect: UiEvent) {
        when (effect) {
            is CloseEvent         -> {
                val activity = listener as ExchangeProviderActivity
                activity.setResult(2)
                activity.finish()
            }
            is ResultNotAvailable -> {
                val activity = listener as ExchangeProviderActivity
                val intent = Intent().putExtra("exchange_type", effect.exchangeType)
                activity.setResult(3, intent)
                activity.finish()
            }
            is ResultSuccess      -> {
                val activity = listener as ExchangeProviderActivity
                val intent = Intent()
                    .putExtra("url", effect.url)
                    .putExtra("quote_data", effect.quoteData)
                activity.setResult(1, intent)
                activity.finish()
            }
            is OpenResultEvent    -> {
                val intent = Intent(requireContext(), ResultActivity::class.java)
                intent.putExtra(
                    "mode",
                    VpnCheck(VpnCheckScenario.OPERATIONS),
                )
                startActivityForResult(intent, CHECK_RESULT_CODE)
                // Zero for both animations shows ResultActivity without a transition.
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three must hold: a cancelled check, a result without data or another request code
        // leaves the quote unswapped.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == CHECK_RESULT_CODE) {
            emitEvent(ExchangeSwapEvent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers a parent fragment that implements OnActionListener and falls back to the
        // activity; the cast throws if neither does.
        listener = parentFragment as? OnActionListener
            ?: requireActivity() as OnActionListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuilt on every view creation, so a recreated view starts with a fresh adapter that the
        // next items state fills.
        adapter = ExchangeAdapter(
            CurrencyDiffCallback(8),
            listOf(
                TradingItemBinder(EmptyItemBindingInflater.INFLATE_FUNCTION, 1, 9),
                TradingItemBinder(TitleItemBindingInflater.INFLATE_FUNCTION, 2, 10),
                TradingItemAdapter(this),
            ),
            6,
        )

        val viewBinding = binding
        viewBinding.toolbar.setOnBackClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.swipeRefresh.setOnRefreshListener {
            emitEvent(SwipeRefreshEvent(true))
        }
        viewBinding.recyclerView.adapter = adapter
        viewBinding.button.setOnClickListener {
            emitEvent(SubmitEvent(true))
        }

        // Sent on each view creation, so a recreated view makes the view model store the data and
        // load the quotes again; a missing "data" argument makes the cast throw.
        emitEvent(
            DataEvent(
                data = requireArguments().getSerializable("data") as ExchangeData,
            ),
        )

        // The consumer type picks the target: 3 the toolbar title, 4 the button text, 0 and 1 the
        // refresh spinner and its enabled flag, 2 the button's enabled flag.
        collectAndBind({ it.title }, ViewStateConsumer(viewBinding, 3))
        collectAndBind({ it.buttonStringId }, ViewStateConsumer(viewBinding, 4))
        collectAndBind({ it.isRefreshing }, ViewStateConsumer(viewBinding, 0))
        collectAndBind({ it.isRefreshingEnabled }, ViewStateConsumer(viewBinding, 1))
        // After onDestroyView the safe call drops incoming lists.
        collectAndBind({ it.items }) { items -> adapter?.submitList(items) }
        collectAndBind({ it.isButtonEnabled }, ViewStateConsumer(viewBinding, 2))
    }

    companion object {

        /**
         * Request code of the ResultActivity check; only its answers trigger the swap.
         */
        private const val CHECK_RESULT_CODE = 1001
    }

}
