package app.event

/** The loaded transaction's detail rows are built (deposits only). */
data object BluetoothProbe : ScreenEvent2

/** Back was pressed on the on-hold transaction screen. */
data object BackEvent3 : ScreenEvent2

/** Leaves the on-hold transaction screen. */
data object NavigateBackAction : ScreenHandler
