package domain

/**
 * The operations source that the graph hands on; app.rates2.OperationSourceBinding implements it.
 */
interface OperationSource
