package app.datasource

import com.jalronex.domain.entities.data.operationaccess.OperationAccessData
import com.jalronex.domain.enums.operationaccess.OperationAccessType

/**
 * The data source that app.rates2.DataSourceHolder holds for the graph: the interactors reach the
 * operation access check through it (operationAccessRepository.dataSource.getOperationAccess).
 */
interface RateQuery {
    /** Whether operations of [operationAccessType] are allowed, or until when they are locked. */
    suspend fun getOperationAccess(operationAccessType: OperationAccessType): OperationAccessData
}
