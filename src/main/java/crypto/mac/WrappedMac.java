package crypto.mac;

import app.support.ByteArrays;
import com.google.crypto.tink.internal.r_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/** WrappedMac computes and verifies tags with the keys held by a primitive set. */
public final class WrappedMac implements hd.j_2 {

  /**
   * Supplies the tagging entry (c) and the verification lookups by 5-byte identifier.
   */
  public final Xn.c_2 primitiveSet;

  public final Ys.b_2 verifyMonitor;
  public final Ys.b_2 keyMonitor;

  public WrappedMac(Xn.c_2 primitiveSet) {
    this.primitiveSet = primitiveSet;
    // Both branches assign the same monitor. Only a set with a non-empty d map also passes the set
    // to r_2.a.
    if (!((qd.a_2) primitiveSet.d).a.isEmpty()) {
      com.google.crypto.tink.internal.h_2 current = (com.google.crypto.tink.internal.h_2) com.google.crypto.tink.internal.i_2.b.a.get();
      com.google.crypto.tink.internal.h_2 client = current == null ? com.google.crypto.tink.internal.i_2.c : current;
      r_2.a(primitiveSet);
      client.getClass();
      this.verifyMonitor = r_2.a;
      this.keyMonitor = r_2.a;
    } else {
      this.verifyMonitor = r_2.a;
      this.keyMonitor = r_2.a;
    }
  }

  @Override
  public final void a(byte[] mac, byte[] data) throws GeneralSecurityException {
    // The first 5 bytes of a tag select the keys to try.
    if (mac.length <= 5) {
      // A tag must hold the 5-byte identifier plus at least one byte, so a tag of 5 bytes or fewer
      // is rejected.
      verifyMonitor.getClass();
      throw new GeneralSecurityException("tag too short");
    }
    // For a 21-byte tag, keyId is bytes 0–4 and macNoPrefix is bytes 5–20 (16 bytes).
    byte[] keyId = Arrays.copyOf(mac, 5);
    byte[] macNoPrefix =
        Arrays.copyOfRange(mac, 5, mac.length);

    for (hd.k_2 entry : (List<hd.k_2>) primitiveSet.v(keyId)) {
      // LEGACY entries verify over data with a trailing zero byte, matching how b() signs for
      // them.
      byte[] output =
          entry.e.equals(sd.r0_2.LEGACY)
              ? ByteArrays.concat(data, MacWrapper.legacySuffix)
              : data;
      try {
        ((hd.j_2) entry.b).a(macNoPrefix, output);
        // If there is no exception, the MAC is valid and we can return.
        verifyMonitor.getClass();
        return;
      } catch (GeneralSecurityException e) {
        MacWrapper.logger.info(
            "tag prefix matches a key, but cannot verify: " + e);
      }
    }
    // None of the entries with matching prefix worked (or there were none).
    // Try the remaining entries with the full tag.
    for (hd.k_2 entry : (List<hd.k_2>) primitiveSet.v(hd.b_2.a)) {
      // These entries check the whole tag, prefix included. A failure just moves on to the next
      // entry.
      try {
        ((hd.j_2) entry.b).a(mac, data);
        // If there is no exception, the tag is valid and we can return.
        verifyMonitor.getClass();
        return;
      } catch (GeneralSecurityException e) {
        // Does nothing, we want to try next key
      }
    }

    // Reached when no entry verified, including when no entry matched either lookup.
    verifyMonitor.getClass();
    throw new GeneralSecurityException("invalid MAC");
  }

  @Override
  public final byte[] b(byte[] data) throws GeneralSecurityException {
    // Tagging always uses the entry in c. A LEGACY key tags data followed by one zero byte.
    byte[] output =
        ((hd.k_2) primitiveSet.c).e.equals(sd.r0_2.LEGACY)
            ? ByteArrays.concat(data, MacWrapper.legacySuffix)
            : data;
    try {
      byte[] identifier = ((hd.k_2) primitiveSet.c).c;
      // The identifier is copied, so the returned tag never shares the entry's array.
      byte[] identifierCopy = identifier == null ? null : Arrays.copyOf(identifier, identifier.length);
      // Tag = identifier followed by the inner tag. a() splits off the first 5 bytes again.
      byte[] result =
          ByteArrays.concat(
              identifierCopy,
              ((hd.j_2) ((hd.k_2) primitiveSet.c).b).b(output));
      keyMonitor.getClass();
      return result;
    } catch (GeneralSecurityException e) {
      keyMonitor.getClass();
      throw e;
    }
  }
}
