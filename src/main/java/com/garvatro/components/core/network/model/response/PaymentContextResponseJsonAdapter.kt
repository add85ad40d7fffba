/*
 * Converts PaymentContextResponse to and from JSON with Moshi, passing each field to a child
 * adapter built once in the constructor. Reading walks the object's keys, matches them by index
 * against the options table, and records in a bit mask which defaulted fields appeared. That mask
 * then chooses between the primary constructor and Kotlin's synthetic defaults constructor, which
 * is found by reflection on first use and cached. Writing emits all five fields in a fixed order.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import checkout.policy.HashUtils

internal class PaymentContextResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentContextResponse>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for "id"
     * through 4 for "partner_metadata", and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "status",
            "type",
            "decline_reason",
            "partner_metadata",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "declineReason",
        )

    private val partnerMetadataAdapter: JsonAdapter<PartnerMetadata?> =
        moshi.adapter(
            PartnerMetadata::class.java,
            emptySet(),
            "partnerMetadata",
        )

    @Volatile
    private var constructor: Constructor<PaymentContextResponse>? = null

    override fun fromJson(reader: JsonReader): PaymentContextResponse {
        reader.beginObject()
        var id: String? = null
        var status: String? = null
        var type: String? = null
        var declineReason: String? = null
        var partnerMetadata: PartnerMetadata? = null
        // The mask starts with every bit set, and a set bit tells the synthetic constructor to use
        // that parameter's default. Bits 3 and 4 map to declineReason and partnerMetadata, the
        // fourth and fifth parameters.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here with unexpectedNull, while an absent
                // key is only caught after the loop by missingProperty. A repeated key overwrites
                // the earlier value.
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                1 ->
                    status =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "status",
                                "status",
                                reader,
                            )

                2 ->
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader,
                            )

                3 -> {
                    declineReason = nullableStringAdapter.fromJson(reader)
                    // This clears bit 3 (value 8) even when the value is null, so an explicit null
                    // counts as present.
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    partnerMetadata = partnerMetadataAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 is -1 with bits 3 and 4 cleared, which means both optional keys were seen, so
        // the plain constructor is enough.
        if (mask == 0xFFFFFFE7.toInt()) {
            // All parameters with reflection defaults are present.
            return PaymentContextResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                declineReason = declineReason,
                partnerMetadata = partnerMetadata,
            )
        } else {
            // The field is Volatile so other threads see the stored Constructor. Two simultaneous
            // first calls may both run the reflective lookup.
            val localConstructor: Constructor<PaymentContextResponse> =
                this.constructor
                    ?: PaymentContextResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        PartnerMetadata::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructor = it }
            // The mask tells the defaults constructor which parameters to fill in. For example, if
            // only decline_reason was present, the mask is 0xFFFFFFF7 and bit 4 is still set, so
            // partnerMetadata gets its default. The final null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                declineReason,
                partnerMetadata,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PaymentContextResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("status")
        stringAdapter.toJson(
            writer,
            value_.status,
        )
        writer.name("type")
        stringAdapter.toJson(
            writer,
            value_.type,
        )
        // Optional fields are always named here. With a null value, Moshi's writer drops the name
        // and value unless serializeNulls is enabled.
        writer.name("decline_reason")
        nullableStringAdapter.toJson(
            writer,
            value_.declineReason,
        )
        writer.name("partner_metadata")
        partnerMetadataAdapter.toJson(
            writer,
            value_.partnerMetadata,
        )
        writer.endObject()
    }

    override fun toString(): String =
        HashUtils.hash(
            44,
            "GeneratedJsonAdapter(PaymentContextResponse)",
        )
}
