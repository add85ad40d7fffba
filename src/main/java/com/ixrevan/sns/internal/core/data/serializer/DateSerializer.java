package com.ixrevan.sns.internal.core.data.serializer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateSerializer implements KSerializer {

    public static final DateSerializer INSTANCE = new DateSerializer();

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING.INSTANCE);

    /**
     * The 'Z' is a literal character, not a zone designator, so the formatter is set to UTC and
     * the text is written and read in UTC, to milliseconds. Access is synchronized on the formatter.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public void encodeDate(Encoder encoder, Date date) {
        String text;
        synchronized (dateFormat) {
            text = dateFormat.format(date);
        }
        encoder.encodeString(text);
    }

    @Override
    public Date deserialize(Decoder decoder) {
        String text = decoder.decodeString();
        try {
            Date parse;
            synchronized (dateFormat) {
                parse = dateFormat.parse(text);
            }
            // Decoding never fails on bad input: a null parse result or any exception gives the
            // current time.
            return parse == null ? new Date() : parse;
        } catch (Throwable e) {
            // Unparseable dates fall back to the current time
            return new Date();
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        encodeDate(encoder, (Date) obj);
    }
}
