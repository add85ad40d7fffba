package operationaccess

import com.google.gson.annotations.SerializedName

/**
 * Whether an operation is open to the user; when it is not, details may say until when.
 */
data class OperationAccessResponse(
    @SerializedName("isAccessGranted") val isAccessGranted: Boolean,
    @SerializedName("details") val details: Details?,
) {
    data class Details(
        @SerializedName("expiry") val expiry: Expiry?,
        @SerializedName("startDate") val startDate: String?,
        @SerializedName("endDate") val endDate: String?,
    )

    data class Expiry(
        @SerializedName("date") val date: String?,
    )
}
