package app.datasource

/**
 * The data source that app.rates2.DataSourceHolder holds for the graph: the operation access
 * gateway (OperationAccessRepository), through which the interactors check an operation
 * (operationAccessRepository.dataSource.getOperationAccess).
 */
typealias RateQuery = marks.OperationAccessGateway
