/*
 * Fetches an operation-access record from the API and converts it into OperationAccessData,
 * carrying the grant flag, start date and end date over unchanged and turning the optional expiry
 * string into a DateTime.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.repository

import api.OperationAccessApi
import com.jalronex.domain.entities.data.operationaccess.OperationAccessData
import com.jalronex.domain.enums.operationaccess.OperationAccessType
import app.datetime.DateTime
import app.dateformat.DateFormat2 as DateFormat
import marks.OperationAccessGateway
import kotlinx.datetime.TimeZone
import kotlin.time.Instant

class OperationAccessRepository(
    private val api: OperationAccessApi
) : OperationAccessGateway {

    override suspend fun getOperationAccess(operationAccessType: OperationAccessType): OperationAccessData {
        val response = api.getOperationAccess(operationAccessType)
        return OperationAccessData(
            isOperationAccessGranted = response.isAccessGranted,
            expiryDate = response.details?.expiry?.date?.let {
                // Text in ISO instant form parses here. Any throwable from that parse switches to
                // the fixed-pattern parse in UTC. A null details, expiry or date leaves expiryDate
                // null without any parsing.
                try {
                    DateTime(Instant.parse(it))
                } catch (e: Throwable) {
                    // Fall back to the fixed pattern; a non-positive result counts as no date
                    runCatching { DateTime(it, DateFormat.YYYY_MM_DD_HH_MM_SS, TimeZone.UTC) }
                        .getOrNull()
                        ?.takeIf { dateTime -> dateTime.toEpochMillis() > 0L }
                }
            },
            startDate = response.details?.startDate,
            endDate = response.details?.endDate,
        )
    }
}
