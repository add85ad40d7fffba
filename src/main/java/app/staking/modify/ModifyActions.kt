package app.staking.modify

/** The modify screen's taps, by the names its content (StakingContent) sends them. */
interface ConfirmEvent2 : AmountChipAction {
    companion object {
        /** The info button of the detail rows. */
        val Back: ConfirmEvent2 get() = CloseClicked

        fun Amount(value: String): ConfirmEvent2 = AmountChanged(value)

        fun Percent(value: Float): ConfirmEvent2 = AmountChipClicked(value)

        /** The info button of the total row. */
        val Info: ConfirmEvent2 get() = InfoClicked

        val Continue: ConfirmEvent2 get() = ContinueClicked
    }
}

/** The continue button of the modify screen. */
object ContinueClicked : ConfirmEvent2

/** The info button of the total row. */
object InfoClicked : ConfirmEvent2

/** The info button of the detail rows (the staking's duration). */
object CloseClicked : ConfirmEvent2

/** The view model's event for ContinueClicked: opens the confirmation of the entered change. */
typealias ContinueEvent = BluetoothProbe

/** The view model's event for InfoClicked: explains adding or removing assets. */
typealias InfoEvent = AsyncEvent

/** The view model's event for CloseClicked: explains the staking's duration. */
typealias CloseEvent = DashboardEvent

/** A row of the modify screen's detail list (an info row or the double rewards). */
typealias StakingInfoItem = StakingAction
