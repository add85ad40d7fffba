package app.rates2

import app.datasource.RateQuery

/**
 * Holds one RateQuery, fixed at construction.
 */
class DataSourceHolder(val dataSource: RateQuery)
