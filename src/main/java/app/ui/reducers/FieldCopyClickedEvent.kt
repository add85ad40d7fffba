package app.ui.reducers

/**
 * Copies the chosen field's value and shows that field's toast.
 */
data class FieldCopyClickedEvent(val fieldId: FieldId) : DepositInfoEvent
