/*
 * At class load, registers with TagRegistry a FieldTag chain built by nested k_2.o and k_2.h
 * calls, starting from TagValue(1) and wrapping in turn with the numbers 2 through 11, the
 * outermost call taking 11.
 */
package app.support;

import com.appsflyer.internal.k_2;

import data.encoding.Handler2;

public final class ThrowingEncoder5 implements Handler2 {

   public static final ThrowingEncoder5 INSTANCE = new ThrowingEncoder5();

   static {
      TagRegistry.register(k_2.o(FieldTag.class,
            k_2.h(k_2.o(FieldTag.class,
            k_2.h(k_2.o(FieldTag.class,
            k_2.h(k_2.o(FieldTag.class,
            k_2.h(k_2.o(FieldTag.class,
            k_2.h(k_2.o(FieldTag.class,
            k_2.h(k_2.o(FieldTag.class,
            k_2.h(k_2.o(FieldTag.class,
            k_2.h(k_2.o(FieldTag.class,
            k_2.h(k_2.o(FieldTag.class,
            k_2.h(k_2.o(FieldTag.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)),
            8)), 9)), 10)), 11)));
   }

   /**
    * Nothing is encoded; each call throws the Throwable that k_2.j returns for the value.
    */
   @Override public final void encode(Object value, Object context) {
      throw k_2.j(value);
   }
}
