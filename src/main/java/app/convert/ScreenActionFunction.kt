/*
 * Groups several unrelated one-argument callbacks in one class, chosen by kind, and each combines
 * the constructor's flag and payload with the input. Kinds 0, 2, 3 and 5 cast the input to a
 * screen state and return an updated copy. Kinds 1 and 4 and the fallback work by side effect and
 * return Unit. The payload must match the kind's expected type, because each branch casts it
 * directly.
 */
package app.convert

import Pq.ConversationClickListener
import Pq.ConversationScreenState
import app.kyc2.DashboardState
import android.graphics.Bitmap
import app.screen.OtpState
import app.screen.PhoneNumberEvent
import app.support2.appendChar
import app.transaction.detail.TransactionState2
import app.ui.StateReducer
import com.jalronex.domain.entities.data.transaction.Transaction
import deposit.DepositQrState
import io.UrlEncoder

class ScreenActionFunction(
	val flag: Boolean,
	val kind: Int,
	val payload: Any?,
) : Function1<Any?, Any?> {
	/**
	 * This constructor fixes kind to 1, so the payload is the click listener that branch reads.
	 */
	constructor(flag: Boolean, mixUrl: ConversationClickListener?) : this(flag, 1, mixUrl)

	override fun invoke(input: Any?): Any? {
	return when (kind) {
		0 -> {
			val titleState = (payload as ToolbarTitleState)
			(input as MainState).copy(toolbarTitleState = titleState, isToolbarOrangeDotVisible = flag)
		}
		1 -> {
			val headerUrl = (payload as ConversationClickListener?)
			val configurablePrerollViewModel = (input as DashboardState)
			// When flag is set, a colon is appended before output begins, and the same flag is
			// passed to the kind-13 StateReducer.
			if (flag) {
				configurablePrerollViewModel.appendChar(':')
			}
			configurablePrerollViewModel.beginOutput()
			ConversationScreenState.outputIfNeeded(configurablePrerollViewModel, headerUrl, StateReducer(flag, 13))
			Unit
		}
		2 -> {
			val recentCallHeaderAdapter = (payload as PhoneNumberEvent)
			(input as OtpState).copy(phoneNumber = recentCallHeaderAdapter.phoneNumber, isEnabled = flag)
		}
		3 -> {
			val conversationExtra = (payload as Transaction)
			val webSubUrl = (input as TransactionState2)
			// The cancel button follows flag, while the on-hold and verify-wallet buttons follow
			// the transaction status.
			webSubUrl.copy(isCancelButtonVisible = flag, isOnHoldButtonsVisible = conversationExtra.status.isNeedCounterpartyInfo, isVerifyWalletVisible = conversationExtra.status.isNeedSignature)
		}
		4 -> {
			val sb2 = (payload as StringBuilder)
			val byteValue = (input as Byte)
			// A byte that is in neither safe set is escaped. A safe byte is written as the
			// character with the same code, so byte 65 appends 'A'.
			if (byteValue !in UrlEncoder.safeBytes && byteValue !in UrlEncoder.extraSafeBytes) {
				// Space may be written as '+' instead of being percent-encoded
				if (flag && byteValue.toInt() == 32) {
					sb2.append('+')
				} else {
					sb2.append(UrlEncoder.encodeByte(byteValue))
				}
			}
			 else {
				sb2.append(byteValue.toInt().toChar())
			}
			Unit
		}
		5 -> {
			val qrBitmap = (payload as Bitmap)
			(input as DepositQrState).copy(qrBitmap = qrBitmap, isRestricted = flag)
		}
		else -> {
			val callback = (payload as Function1<Any?, Any?>)
			input as Boolean
			// The input value is not used, and the callback receives the inverse of flag.
			callback.invoke(!flag)
			Unit
		}
	}
	}
}
