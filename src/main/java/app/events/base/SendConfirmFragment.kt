/*
 * Hosts the send-confirmation screen. When the view is created, it reads the transfer, fee and
 * optional recipient from the fragment arguments and sends them as one DataEvent. The
 * TransferReviewViewModel's state flow drives the Compose render, and UI events go back through
 * handleUiEvent. In handleScreenAction, a confirmed transfer resets the host SendActivity's state,
 * and an ImageGatheringInteractor effect opens ConsentsActivity.
 */
package app.events.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.viewmodel2.ViewModelLazyOf as TaggedHolder
import app.support.ScreenHelpers
import app.support.SendConfirmButton
import app.support.startActivityFor
import app.ui.navigation2.StateFragment
import app.viewmodel2.ViewModelStoreProvider
import app.viewmodel5.BaseViewModel
import app.wallet.overview.ViewModelFactory
import com.jalronex.application.ui.main.consents.ConsentsActivity
import com.jalronex.application.ui.main.send.SendActivity
import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData
import app.viewmodel2.OwnerProducer as ownerLambda
import app.send.OnActionListener
import app.navigation.NavigationRequest
import app.events10.ResetState
import app.analytics.ScreenInfo

class SendConfirmFragment : StateFragment<SendConfirmState, ExtendedListener>() {

    /**
     * Set in onAttach. Because it is lateinit, reading it before then throws.
     */
    lateinit var listener: OnActionListener

    override fun getScreenInfo(): ScreenInfo = ScreenInfo.SEND_CRYPTO_CONFIRM

    override val eventViewModel: BaseViewModel
        get() = viewModel

    /**
     * This lazy value has no synchronization, so it must not be read for the first time from two
     * threads at once.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE, ownerLambda(4, this))

    private val viewModelLazy = TaggedHolder(
        TransferReviewViewModel::class,
        ViewModelStoreProvider(owner, 0),
        ViewModelFactory(9),
        ViewModelStoreProvider(owner, 1),
    )

    /**
     * Resolved on its first read, through render, eventViewModel or any other path.
     */
    private val viewModel: TransferReviewViewModel by viewModelLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements OnActionListener takes priority. Otherwise the
        // activity is cast, and that cast throws if the activity does not implement the interface.
        this.listener = parentFragment as? OnActionListener ?: requireActivity() as OnActionListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireArguments().apply {
            // The transfer and fee keys are both required: a missing key yields null, and the
            // non-null cast then throws.
            val transferData = getSerializable("transfer_data") as TransferData
            val transferFeeData = getSerializable("transfer_fee_data") as TransferFeeData
            // The safe cast turns a missing recipient into null instead of failing.
            val recipientData = getSerializable("transfer_recipient_data") as? TransferCounterpartyData
            sendEvent(DataEvent(transferData, transferFeeData, recipientData))
        }
    }

    override fun handleScreenAction(effect: ExtendedListener) {
        when (effect) {
            is TransferConfirmedEffect -> {
                // Requires the resolved listener to be the SendActivity itself; a parent-fragment
                // listener would fail this cast.
                val activity = listener as SendActivity
                activity.sendEvent(ResetState)
            }

            is ImageGatheringInteractor -> {
                startActivityFor(ConsentsActivity::class, null)
            }
        }
    }

    @Composable
    override fun render() {
        // Recomposes whenever the state flow emits, and each value is cast to SendConfirmState.
        SendConfirmButton(
            state = viewModel.stateFlow.collectAsState().value as SendConfirmState,
            onEvent = this::handleUiEvent
        )
    }

}
