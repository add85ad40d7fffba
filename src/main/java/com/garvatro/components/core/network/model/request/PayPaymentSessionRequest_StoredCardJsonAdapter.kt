/*
 * Reads and writes the StoredCard request model as a JSON object with the keys card_metadata,
 * session_metadata, source, type and risk, handing each value to a Moshi adapter built once in the
 * constructor. fromJson collects the values into locals and uses a bit mask to record whether type
 * and risk appeared. When both appeared it calls the plain constructor; otherwise it calls a
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes all five
 * keys in one fixed order.
 */
package com.garvatro.components.core.network.model.request

import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest.StoredCard
import com.garvatro.components.interfaces.model.CardMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import checkout.policy.HashUtils

internal class PayPaymentSessionRequest_StoredCardJsonAdapter(moshi: Moshi) :
        JsonAdapter<StoredCard>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so the order must match
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_metadata", "session_metadata", "source",
            "type", "risk")

    private val cardMetadataAdapter: JsonAdapter<CardMetadata?> =
            moshi.adapter<CardMetadata?>(CardMetadata::class.java, emptySet(), "cardMetadata")

    private val sessionMetaDataAdapter: JsonAdapter<SessionMetaData?> =
            moshi.adapter<SessionMetaData?>(SessionMetaData::class.java, emptySet(), "sessionMetaData")

    private val sourceAdapter: JsonAdapter<StoredCardSource?> =
            moshi.adapter<StoredCardSource?>(StoredCardSource::class.java, emptySet(), "source")

    private val typeAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "type")

    private val riskAdapter: JsonAdapter<Risk?> =
            moshi.adapter<Risk?>(Risk::class.java, emptySet(), "risk")

    /**
     * Caches the reflective constructor lookup. If two threads race, each may look it up, but they
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StoredCard>? = null

    override fun fromJson(reader: JsonReader): StoredCard {
        var cardMetadata: CardMetadata? = null
        var sessionMetaData: SessionMetaData? = null
        var source: StoredCardSource? = null
        var type: String? = null
        var risk: Risk? = null
        // Bits 3 (type) and 4 (risk) are cleared when those defaulted properties are read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cardMetadata = cardMetadataAdapter.fromJson(reader)
                // An explicit JSON null fails here with unexpectedNull, while an absent key fails
                // later with missingProperty.
                1 -> sessionMetaData = sessionMetaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionMetaData", "session_metadata", reader)
                2 -> source = sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                3 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clearing bit 3 tells the defaults constructor to keep the parsed type. For
                    // example, -1 and not 8 gives -9.
                    mask = mask and 8.inv()
                }
                4 -> {
                    // A null risk still clears bit 4, so an explicit null is passed through as
                    // null rather than replaced by the default.
                    risk = riskAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra server fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 3 and 4 cleared is -25, so this branch runs only when both type and risk
        // were read.
        if (mask == -25) {
            // The cast holds because type can only be set through branch 3, which rejects null.
            return StoredCard(
                    cardMetadata,
                    sessionMetaData ?: throw Util.missingProperty("sessionMetaData", "session_metadata", reader),
                    source ?: throw Util.missingProperty("source", "source", reader),
                    type as String,
                    risk
            )
        }
        // Some defaulted properties are missing: use the synthetic defaults constructor
        val localConstructor = constructorRef ?: StoredCard::class.java.getDeclaredConstructor(
                CardMetadata::class.java, SessionMetaData::class.java, StoredCardSource::class.java,
                String::class.java, Risk::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask marks which parameters take their declared defaults. If only risk was read, the
        // mask is -17, bit 3 stays set, and type gets its default. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
                cardMetadata,
                sessionMetaData ?: throw Util.missingProperty("sessionMetaData", "session_metadata", reader),
                source ?: throw Util.missingProperty("source", "source", reader),
                type,
                risk,
                mask,
                null
        )
    }


    override fun toJson(writer: JsonWriter, value: StoredCard?) {
        // A null StoredCard is rejected instead of written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_metadata")
        cardMetadataAdapter.toJson(writer, value.cardMetadata)
        writer.name("session_metadata")
        sessionMetaDataAdapter.toJson(writer, value.sessionMetaData)
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("risk")
        riskAdapter.toJson(writer, value.risk)
        writer.endObject()
    }

    override fun toString(): String = HashUtils.hash(57, "GeneratedJsonAdapter(PayPaymentSessionRequest.StoredCard)")
}
