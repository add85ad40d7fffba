/*
 * Builds the JSON body of a tax reporting support ticket for Gson to serialize. The public
 * constructor takes only the subject, name, email and body. It nests them into one Request that
 * carries a fixed form id and a single custom field. The private primary constructor keeps callers
 * from passing in a Request of their own.
 */
package com.jalronex.domain.entities.network.settings

import com.google.gson.annotations.SerializedName as JsonFieldName

class NwTaxesReportingRequest private constructor(
    @JsonFieldName("request")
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

    class Request(
        @JsonFieldName("subject")
        val subject: String,

        @JsonFieldName("ticket_form_id")
        val ticketFormId: Long,

        @JsonFieldName("custom_fields")
        val customFields: List<Field>,

        @JsonFieldName("requester")
        val requester: Requester,

        @JsonFieldName("comment")
        val comment: Comment,
    )

    /**
     * Each Field is serialized as an object with "id" and "value" keys inside the custom_fields
     * array.
     */
    class Field(
        @JsonFieldName("id")
        val id: Long,

        @JsonFieldName("value")
        val value: String
    )

    class Requester(
        @JsonFieldName("name")
        val name: String,

        @JsonFieldName("email")
        val email: String,
    )

    class Comment(
        @JsonFieldName("body")
        val body: String,
    )
}
