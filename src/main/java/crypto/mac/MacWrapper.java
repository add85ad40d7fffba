/*
 * Checks each entry of a primitive set whose h field is an m instance, requiring the prefix ud.a_2
 * builds from the entry's identifier bytes to equal the key's b() value, then wraps the whole set
 * in a WrappedMac. The shared logger and legacy suffix are read by WrappedMac while verifying and
 * tagging.
 */
package crypto.mac;

import crypto.mac.m;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

/** MacWrapper wraps the MAC keys of a primitive set into a single {@link WrappedMac}. */
public final class MacWrapper implements hd.m {
  public static final Logger logger = Logger.getLogger(MacWrapper.class.getName());

  /** For tags computed by LEGACY keys, a '0' byte is appended to the message. */
  public static final byte[] legacySuffix = new byte[] {0};

  public static final MacWrapper instance = new MacWrapper();

  @Override
  public final Object a(Xn.c_2 primitiveSet)
      throws GeneralSecurityException {
    // The set's b field is a ConcurrentMap whose values are lists of entries; every list is
    // scanned.
    Iterator iterator = ((ConcurrentMap) primitiveSet.b).values().iterator();
    while (iterator.hasNext()) {
      for (hd.k_2 entry : (List<hd.k_2>) iterator.next()) {
        // Entries whose h is not an m pass without any check.
        if (entry.h instanceof m) {
          m macKey = (m) entry.h;
          byte[] entryIdentifier = entry.c;
          ud.a_2 expectedOutputPrefix =
              ud.a_2.a(entryIdentifier == null ? null : Arrays.copyOf(entryIdentifier, entryIdentifier.length));
          // One mismatch aborts with an exception naming both prefixes, so no WrappedMac is built
          // for a set with any bad entry.
          if (!expectedOutputPrefix.equals(macKey.b())) {
            throw new GeneralSecurityException(
                "Mac Key with parameters "
                    + macKey.c()
                    + " has wrong output prefix ("
                    + macKey.b()
                    + ") instead of ("
                    + expectedOutputPrefix
                    + ")");
          }
        }
      }
    }
    return new WrappedMac(primitiveSet);
  }

  @Override
  public final Class b() {
    // b() and c() both report hd.j_2, the interface WrappedMac implements.
    return hd.j_2.class;
  }

  @Override
  public final Class c() {
    return hd.j_2.class;
  }
}
