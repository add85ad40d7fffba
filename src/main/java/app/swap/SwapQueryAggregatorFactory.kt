package app.swap

/**
 * The swap screen's query aggregator source, handed to its view model by the graph (the view model
 * keeps no reference to it and calls nothing on it).
 */
interface SwapQueryAggregatorFactory
