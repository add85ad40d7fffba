package app.swap

/**
 * The swap screen's query aggregator source, handed to its view model by the graph (auth/password
 * ViewModelFactory case 3 builds it with no arguments; the view model keeps no reference to it and
 * calls nothing on it).
 */
class SwapQueryAggregatorFactory
