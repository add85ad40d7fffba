/*
 * Converts StoredCardInstrument to and from JSON with Moshi. fromJson walks the object's keys and
 * matches each one by its index in options. It reads the value with the adapter for that type and
 * records in a bit mask which optional keys appeared. If every optional key appeared it calls the
 * constructor directly; otherwise it passes the mask to the Kotlin defaults constructor, cached in
 * constructorRef, so absent keys get their declared defaults. The delegate adapters are resolved
 * once from the Moshi instance and shared by fromJson and toJson.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoredCardInstrumentJsonAdapter(moshi: Moshi) : JsonAdapter<StoredCardInstrument>() {

    /**
     * Index i in this list is what selectName returns for that key, and fromJson uses the same i
     * as its when branch and as the mask bit, so any reorder or insertion must be mirrored in
     * fromJson, in the mask constant and in the constructor signature.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "bin", "card_category", "card_type", "expiry_month", "expiry_year", "fingerprint",
        "is_default", "issuer", "issuer_country", "last4", "product_id", "product_type", "scheme",
        "scheme_local", "instrument_reference",
    )

    /**
     * Used only for type: a JSON null there makes fromJson throw unexpectedNull instead of
     * returning null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Shared by all twelve optional string properties, not only bin.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bin")

    /**
     * Uses the boxed Integer type so a JSON null can come back as null; serves both expiry fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "expiryMonth")

    /**
     * Boxed Boolean, so that is_default may be JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

    // Synthetic defaults constructor, looked up lazily when some optional field is absent
    @Volatile
    private var constructorRef: Constructor<StoredCardInstrument>? = null

    /**
     * The text is fixed; 42 is only the builder's starting capacity.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(StoredCardInstrument)") }

    /**
     * Throws if type is absent (missingProperty) or explicitly null (unexpectedNull), and skips
     * keys it does not know. A key that appears twice keeps its last value, because each read
     * overwrites the local.
     */
    override fun fromJson(reader: JsonReader): StoredCardInstrument {
        // These locals cannot show whether a key was absent, since an explicit JSON null also
        // leaves them null; mask records that instead.
        var type: String? = null
        var bin: String? = null
        var cardCategory: String? = null
        var cardType: String? = null
        var expiryMonth: Int? = null
        var expiryYear: Int? = null
        var fingerprint: String? = null
        var isDefault: Boolean? = null
        var issuer: String? = null
        var issuerCountry: String? = null
        var last4: String? = null
        var productId: String? = null
        var productType: String? = null
        var scheme: String? = null
        var schemeLocal: String? = null
        var instrumentReference: String? = null
        // A cleared bit marks an optional field that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                // A present but null value still clears the bit. The bit does not change bin's
                // value; it only tells the defaults constructor not to put its own default in its
                // place.
                1 -> {
                    bin = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    cardCategory = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    cardType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    expiryMonth = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    expiryYear = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    fingerprint = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    issuer = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    issuerCountry = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    last4 = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    scheme = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    schemeLocal = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    instrumentReference = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 15).inv()
                }
                -1 -> {
                    // selectName returned -1 for an unrecognized key. Both the name and the whole
                    // value, nested or not, must be consumed so the reader is left on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Nothing is validated until the closing brace has been read, so a missing type is
        // reported only after the whole object has been consumed.
        reader.endObject()

        // All optional fields were present
        if (mask == -65535) {
            // The constant -65535 is 0xFFFF0001. Starting from -1 (all bits set), clearing bits 1
            // through 15 leaves only bit 0, which belongs to type and is never cleared, plus bits
            // 16 to 31. If bin were missing, bit 1 would stay set, mask would be -65533, and
            // control would go on to the defaults constructor.
            return StoredCardInstrument(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                bin = bin,
                cardCategory = cardCategory,
                cardType = cardType,
                expiryMonth = expiryMonth,
                expiryYear = expiryYear,
                fingerprint = fingerprint,
                isDefault = isDefault,
                issuer = issuer,
                issuerCountry = issuerCountry,
                last4 = last4,
                productId = productId,
                productType = productType,
                scheme = scheme,
                schemeLocal = schemeLocal,
                instrumentReference = instrumentReference,
            )
        }

        // The signature lists the sixteen property types in declaration order, then an int mask,
        // then the marker type. Boxed Integer and Boolean match the nullable parameters. The first
        // lookup is stored in constructorRef; threads that race on the first call may each look it
        // up, with the same result.
        val localConstructor: Constructor<StoredCardInstrument> = this.constructorRef
            ?: StoredCardInstrument::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // For each bit still set in mask, the constructor uses that parameter's declared default,
        // which is null for every optional property here. The final null fills the marker
        // parameter. The type check in the first argument runs before the instance is built.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            bin,
            cardCategory,
            cardType,
            expiryMonth,
            expiryYear,
            fingerprint,
            isDefault,
            issuer,
            issuerCountry,
            last4,
            productId,
            productType,
            scheme,
            schemeLocal,
            instrumentReference,
            mask,
            null,
        )
    }

    /**
     * Writes all sixteen keys in options order, null values included. Whether a name with a null
     * value shows up in the output depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: StoredCardInstrument?) {

        if (value_ == null) {
            val errorMessage = "value_ was null! Wrap in .nullSafe() to write nullable values."
            throw NullPointerException(errorMessage)
        } else {
            writer.beginObject()
            writer.name("type")
            stringAdapter.toJson(writer, value_.type)
            writer.name("bin")
            nullableStringAdapter.toJson(writer, value_.bin)
            writer.name("card_category")
            nullableStringAdapter.toJson(writer, value_.cardCategory)
            writer.name("card_type")
            nullableStringAdapter.toJson(writer, value_.cardType)
            writer.name("expiry_month")
            nullableIntAdapter.toJson(writer, value_.expiryMonth)
            writer.name("expiry_year")
            nullableIntAdapter.toJson(writer, value_.expiryYear)
            writer.name("fingerprint")
            nullableStringAdapter.toJson(writer, value_.fingerprint)
            writer.name("is_default")
            nullableBooleanAdapter.toJson(writer, value_.isDefault)
            writer.name("issuer")
            nullableStringAdapter.toJson(writer, value_.issuer)
            writer.name("issuer_country")
            nullableStringAdapter.toJson(writer, value_.issuerCountry)
            writer.name("last4")
            nullableStringAdapter.toJson(writer, value_.last4)
            writer.name("product_id")
            nullableStringAdapter.toJson(writer, value_.productId)
            writer.name("product_type")
            nullableStringAdapter.toJson(writer, value_.productType)
            writer.name("scheme")
            nullableStringAdapter.toJson(writer, value_.scheme)
            writer.name("scheme_local")
            nullableStringAdapter.toJson(writer, value_.schemeLocal)
            writer.name("instrument_reference")
            nullableStringAdapter.toJson(writer, value_.instrumentReference)
            writer.endObject()
        }
    }
}
