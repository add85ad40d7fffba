package app.sell.state

/**
 * The amount the sell form asks a quote for: the text typed ([ExactAmount]) or the whole balance
 * ([PercentAmount]).
 */
interface AmountDiff
