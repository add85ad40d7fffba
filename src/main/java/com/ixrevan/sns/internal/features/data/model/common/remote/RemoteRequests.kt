package com.ixrevan.sns.internal.features.data.model.common.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The reply of calls that return no data of their own. */
@Serializable
data class BaseResponse(
    val errorCode: Int? = null,
    val description: String? = null,
)

/** The applicant's form fields, keyed by field name. */
@Serializable
data class ApplicantDataResponse(
    val fields: Map<String, String?> = emptyMap(),
)

/** The filled applicant form that is sent back. */
@Serializable
data class ApplicantDataForm(
    val fields: Map<String, String?>,
)

/** An address picked from the device's location. */
@Serializable
data class GpsAddressRequest(
    val lat: Double,
    val lon: Double,
)

/** NFC chip data of a document, sent as read. */
@Serializable
data class Action(
    val data: JsonObject,
)

/** The languages an operator can speak in a video call. */
@Serializable
data class VideoIdentLanguages(
    val languages: List<String> = emptyList(),
)

/** The document type that a payment source is verified with. */
@Serializable
data class DocumentTypeRequest(
    val type: String,
)

/** Where a confirmation code is sent (an email address or a phone number). */
@Serializable
data class RequestCodeBody(
    val email: String? = null,
    val phone: String? = null,
)

/** The data an eKYC provider is asked to check. */
@Serializable
data class EkycSubmitRequest(
    val fields: Map<String, String?>,
)

/** The code that confirms an eKYC submission. */
@Serializable
data class EkycConfirmRequest(
    val code: String,
)

/** An uploaded document image. */
@Serializable
data class UploadedResource(
    val imageId: Int? = null,
)

/** An uploaded document image of an applicant action. */
@Serializable
data class UploadedActionResource(
    val imageId: Int? = null,
)
