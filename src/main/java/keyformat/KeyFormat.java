/*
 * Protobuf lite message with two int fields, keySize_ and version_, numbered 2 and 3. A shared
 * DEFAULT_INSTANCE is registered with GeneratedMessageLite when the class loads. That instance
 * backs newBuilder, parseFrom and several replies of i. The parser is created lazily, only once,
 * and then shared by all callers.
 */
package keyformat;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

import enumutil.EnumOrdinals;

public final class KeyFormat extends GeneratedMessageLite {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    /**
     * Volatile, so a parser published under the lock is seen fully built by threads that read it
     * without the lock.
     */
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    /**
     * Declared before the static block, so it already exists when registration runs.
     */
    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();
    private int keySize_;
    private int version_;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
    }

    /**
     * Writes the field directly on the given instance.
     */
    public static void setKeySize(KeyFormat keyFormat, int i) {
        keyFormat.keySize_ = i;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.h();
    }

    public static KeyFormat parseFrom(i_2 input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyFormat) GeneratedMessageLite.r(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Answers the base class's requests by case: 0 gives byte 1, 1 gives null, 2 gives the field
     * layout naming both fields, 3 gives a new empty message, 4 gives a builder on the default
     * instance, 5 gives the default instance and 6 gives the shared parser. Any other value throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object i(int method) {
        switch (EnumOrdinals.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the second read under the class lock ensures that two
                // racing threads create only one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new w_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * A fresh instance returns 0 until setKeySize is called on it.
     */
    public final int getKeySize() {
        return this.keySize_;
    }
}
