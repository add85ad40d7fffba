/*
 * At class load, registers with TagRegistry a FieldTag chain built by nested k_2.o and k_2.h calls
 * from TagValue(1) and 2; encode always throws k_2.j(value).
 */
package app.support;

import com.appsflyer.internal.k_2;

import data.encoding.Handler2;

public final class ThrowingEncoder2 implements Handler2 {

   public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

   static {
      TagRegistry.register(k_2.o(FieldTag.class,
            k_2.h(k_2.o(FieldTag.class, new TagValue(1)), 2)));
   }

   @Override public final void encode(Object value, Object context) {
      throw k_2.j(value);
   }
}
