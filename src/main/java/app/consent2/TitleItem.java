/*
 * A TextItem for a title, its text built by OutlinedStrings.prefixed from titleId and "title_".
 * Only titleId takes part in equals and hashCode, so the derived text is never compared, and two
 * titles with the same id are equal; toString prints Title(titleId=…).
 */
package app.consent2;

public final class TitleItem extends TextItem {
   public final int titleId;

   public TitleItem(int titleId) {
      super(app.text.OutlinedStrings.prefixed(titleId, "title_"));
      this.titleId = titleId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TitleItem) {
            TitleItem item = (TitleItem)other;
            if (this.titleId == item.titleId) {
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
      return Integer.hashCode(this.titleId);
   }

   @Override
   public String toString() {
      int id = this.titleId;
      StringBuilder builder = new StringBuilder();
      builder.append("Title(titleId=");
      builder.append(id);
      builder.append(")");
      return builder.toString();
   }
}
