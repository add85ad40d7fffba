package marks

import com.jalronex.domain.entities.data.operationaccess.OperationAccessData
import com.jalronex.domain.enums.operationaccess.OperationAccessType

/** Where an operation's access (allowed, or locked until when) is read (OperationAccessRepository). */
interface OperationAccessGateway {
    suspend fun getOperationAccess(operationAccessType: OperationAccessType): OperationAccessData
}
