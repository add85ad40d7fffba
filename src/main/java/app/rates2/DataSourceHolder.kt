package app.rates2

import app.datasource.RateQuery

/**
 * Holds one RateQuery, fixed at construction.
 */
class DataSourceHolder(val dataSource: RateQuery) {

    /** The fiat wallet's name for [dataSource]: the operation access repository. */
    val repository: RateQuery get() = dataSource
}
