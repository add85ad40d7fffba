/*
 * Builds four shared static objects once, at class initialization, around the Tink type URL for
 * XChaCha20Poly1305 keys. The value v.b returns for that URL goes into both xChaChaKeyInfo and
 * xChaChaKeyFactory. The other two objects are built from the classes ClearErrorEvent and
 * NotificationSettingsViewModel instead.
 */
package crypto.keys;

public abstract class TinkKeys {
    public static final com.google.crypto.tink.internal.m xChaChaKeyManager;
    public static final com.google.crypto.tink.internal.l xChaChaKeyInfo;
    public static final com.google.crypto.tink.internal.e_2 xChaChaPrimitiveManager;
    public static final com.google.crypto.tink.internal.c_2 xChaChaKeyFactory;

    static {
        util.KeyTypeUrl typeUrl =
                com.google
                        .crypto
                        .tink
                        .internal
                        .v
                        .b("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");

        xChaChaKeyManager = new com.google.crypto.tink.internal.m(ClearErrorEvent.class);

        xChaChaKeyInfo = new com.google.crypto.tink.internal.l(typeUrl);

        xChaChaPrimitiveManager =
                new com.google.crypto.tink.internal.e_2(NotificationSettingsViewModel.class);

        BaseResultScope createKeyFormat = new BaseResultScope(1);
        xChaChaKeyFactory = new com.google.crypto.tink.internal.c_2(typeUrl, createKeyFormat);
    }
}
