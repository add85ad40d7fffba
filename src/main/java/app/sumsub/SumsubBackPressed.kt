package app.sumsub

/**
 * Back was pressed on the verification screen.
 */
object SumsubBackPressed
