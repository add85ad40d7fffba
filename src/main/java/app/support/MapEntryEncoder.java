/*
 * Encodes a Map.Entry when kind is 0 by adding its key and value to the encoder context under the
 * two ConsentEvent descriptors; any other kind throws EncodingException naming the value's class.
 */
package app.support;

import data.encoding.EncodingException;
import data.encoding.Handler2;
import data.encoding.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Handler2 {

   public final int kind;


   public MapEntryEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      switch(this.kind) {
      case 0:
         Map.Entry entry = (Map.Entry)value;
         ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
         encoderContext.add(ConsentEvent.KEY_DESCRIPTOR, entry.getKey());
         encoderContext.add(ConsentEvent.VALUE_DESCRIPTOR, entry.getValue());
         return;
      default:
         // getCanonicalName can be null, for example for anonymous classes; String.valueOf turns
         // that into "null".
         String typeName = String.valueOf(value.getClass().getCanonicalName());
         throw new EncodingException(typeName.length() != 0?"Couldn\'t find encoder for type ".concat(typeName):new String("Couldn\'t find encoder for type "));
      }
   }
}
