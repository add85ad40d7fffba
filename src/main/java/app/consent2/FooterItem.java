/*
 * A TextItem whose text and textId are fixed at construction, both built from the same numeric id.
 * Equality and hash use textId only, so any two FooterItem instances are equal.
 */
package app.consent2;

public final class FooterItem extends TextItem {
   public final int textId;

   public FooterItem() {
      super("footer_2131887899");
      this.textId = 2131887899;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FooterItem) {
            FooterItem item = (FooterItem)other;
            // The text field is not compared; only textId decides equality.
            if (this.textId == item.textId) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.textId);
   }

   @Override
   public String toString() {
      int id = this.textId;
      StringBuilder builder = new StringBuilder();
      builder.append("Footer(textId=");
      builder.append(id);
      builder.append(")");
      return builder.toString();
   }
}
