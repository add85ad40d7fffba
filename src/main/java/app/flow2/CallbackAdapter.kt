/*
 * Adapts one untyped callback to many UI event shapes, with the conversion chosen by an integer
 * kind fixed at construction. Each branch casts the incoming value to the type its kind expects.
 * Most branches wrap that value in an event object before forwarding it, and every branch returns
 * whatever the callback returns. Passing a value of the wrong type for the kind throws
 * ClassCastException. Kind 27 also records the snapshot that the callback produces in the shared
 * open-snapshot set.
 */
package app.flow2

import app.auth.events.EmailChangedEvent
import app.auth.otp.OtpChangedEvent as OtpChangedEvent2
import app.sell.state.AmountToInputEvent
import app.earn.EarnTab
import app.earn.TabSelected
import app.percent.FixedPercentage
import app.percent.MaxPercentage
import app.screen.ValueChangeEvent as OtpValueChangedEvent
import app.staking.confirm.CheckboxClicked
import app.staking.modify.AmountChanged
import app.staking.modify.AmountChipClicked
import app.staking.ui.AmountChipSelected
import app.staking.ui.AmountChanged as AmountInputChanged
import app.staking.ui.AutoRenewalCheckChanged
import app.staking.ui2.RenewalToggleEvent as BestExecutionToggleEvent
import app.melrizo.SearchTextChangedEvent
import app.melrizo.TabSelectedEvent
import app.ui.items.Tab
import app.ui.items.TabChangedEvent as TabChanged
import com.garvatro.components.card.CardComponent
import com.garvatro.components.interfaces.model.CardMetadata
import androidx.compose.runtime.snapshots.OpenSnapshotsBridge
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.focus.FocusState
import kotlinx.datetime.format.DateTimeFormatBuilder

/**
 * The caller must pass values matching the kind, and any kind outside 0 to 28 falls through to the
 * OTP value-change branch.
 */
class CallbackAdapter(private val callback: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> CardComponent.k(callback, param as CardMetadata)
            1 -> callback(OtpChangedEvent2(param as String))
            2 -> callback(EmailChangedEvent(param as String))
            3 -> callback(param as Boolean)
            4 -> callback(AmountToInputEvent(param as String))
            5 -> callback(CheckboxClicked(param as Boolean))
            6 -> callback(param as Boolean)
            7 -> callback(TabSelected(param as EarnTab))
            // Turns an index into the enum entry, and an index outside the entries throws
            // IndexOutOfBoundsException.
            8 -> callback(EarnTab.entries[param as Int])
            9 -> callback(TabChanged(param as Tab))
            10 -> callback(Tab.entries[param as Int])
            11 -> callback(param as Boolean)
            12 -> callback(param as Boolean)
            13 -> callback(param as Boolean)
            14 -> callback(AmountChanged(param as String))
            15 -> callback(AmountChipClicked(param as Float))
            16 -> callback(param as Boolean)
            17 -> callback(param as Boolean)
            18 -> callback(param as String)
            19 -> callback(SearchTextChangedEvent(param as String))
            20 -> callback(TabSelectedEvent(param as Int))
            21 -> callback(AutoRenewalCheckChanged(param as Boolean))
            22 -> callback(AmountInputChanged(param as String))
            23 -> {
                // Converts a fraction to a whole percent by truncation, so 0.25 gives 25 and 0.999
                // gives 99. Only exactly 100, for example from 1.0, maps to MaxPercentage.
                val percentage = ((param as Float) * 100).toInt()
                callback(
                    AmountChipSelected(
                        when (percentage) {
                            100 -> MaxPercentage.INSTANCE
                            else -> FixedPercentage(percentage)
                        }
                    )
                )
            }
            24 -> callback(param as DateTimeFormatBuilder)
            25 -> {
                // The cast only checks the argument type. The boolean itself is discarded and the
                // same toggle event is sent for true and false.
                param as Boolean
                callback(BestExecutionToggleEvent)
            }
            // Only the focus flag is forwarded, not the whole focus state.
            26 -> callback((param as FocusState).isFocused)
            27 -> {
                // The callback must return a Snapshot, or this cast throws before anything is
                // registered.
                val result = callback(param as SnapshotIdSet) as Snapshot
                // The read and write of the open set happen under its lock, so concurrent calls
                // cannot lose an update.
                synchronized(OpenSnapshotsBridge.lock()) {
                    // Adds the returned snapshot's id to the global open set, and the snapshot is
                    // then returned unchanged.
                    OpenSnapshotsBridge.setOpenSnapshots(OpenSnapshotsBridge.getOpenSnapshots().set(result.snapshotId))
                }
                result
            }
            28 -> callback(param as String)
            else -> callback(OtpValueChangedEvent(param as String))
        }
    }
}
