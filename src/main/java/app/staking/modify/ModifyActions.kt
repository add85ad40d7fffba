package app.staking.modify

/** The continue button of the modify screen. */
object ContinueClicked : AmountChipAction

/** The info button of the total row. */
object InfoClicked : AmountChipAction

/** The info button of the detail rows (the staking's duration). */
object CloseClicked : AmountChipAction

/** The view model's event for ContinueClicked: opens the confirmation of the entered change. */
typealias ContinueEvent = BluetoothProbe

/** The view model's event for InfoClicked: explains adding or removing assets. */
typealias InfoEvent = AsyncEvent

/** The view model's event for CloseClicked: explains the staking's duration. */
typealias CloseEvent = DashboardEvent
