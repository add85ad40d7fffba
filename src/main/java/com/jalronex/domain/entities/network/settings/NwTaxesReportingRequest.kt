package com.jalronex.domain.entities.network.settings

import com.google.gson.annotations.SerializedName

/**
 * The primary constructor is private, so every request carries the fixed form and custom field ids
 * set below.
 */
class NwTaxesReportingRequest private constructor(
    @SerializedName("request")
    val request: Request
) {

    // Fixed ticket form and custom field ids expected by the support backend
    constructor(subject: String, name: String, email: String, body: String): this(
        Request(
            subject = subject,
            ticketFormId = 20521467904541L,
            customFields = listOf(Field(20551145670941L, "tax_reporting_2025")),
            requester = Requester(name = name, email = email),
            comment = Comment(body = body)
        )
    )

    /**
     * Sent under the top-level request key, with snake_case field names.
     */
    class Request(
        @SerializedName("subject")
        val subject: String,

        @SerializedName("ticket_form_id")
        val ticketFormId: Long,

        @SerializedName("custom_fields")
        val customFields: List<Field>,

        @SerializedName("requester")
        val requester: Requester,

        @SerializedName("comment")
        val comment: Comment,
    )

    /**
     * One custom field entry, an id paired with its string value.
     */
    class Field(
        @SerializedName("id")
        val id: Long,

        @SerializedName("value")
        val value: String
    )

    class Requester(
        @SerializedName("name")
        val name: String,

        @SerializedName("email")
        val email: String,
    )

    class Comment(
        @SerializedName("body")
        val body: String,
    )
}
