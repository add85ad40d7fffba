package app.repository

import app.datetime.DateTime
import com.jalronex.domain.entities.data.operationaccess.OperationAccessData

/**
 * The access of an operation as the repository reads it from the server's answer: granted or not,
 * and until when it stays locked (the expiry). The answer's start and end dates have no field in
 * OperationAccessData.
 */
@Suppress("UNUSED_PARAMETER")
fun OperationAccessData(
    isOperationAccessGranted: Boolean,
    expiryDate: DateTime?,
    startDate: String?,
    endDate: String?,
): OperationAccessData = OperationAccessData(isOperationAccessGranted, expiryDate, null, null)
