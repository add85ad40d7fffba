package app.datasource

/**
 * The rates' data source that app.rates2.DataSourceHolder holds for the graph.
 */
interface RateQuery
