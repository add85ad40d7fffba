/*
 * A TextItem for a subtitle: its text comes from OutlinedStrings.prefixed with the given textId
 * and the prefix "subtitle_". equals and hashCode look only at textId, so two items with the same
 * id are equal and hash alike, and toString prints SubTitle(textId=…).
 */
package app.consent2;

public final class SubTitleItem extends TextItem {
   public final int textId;

   public SubTitleItem(int textId) {
      super(app.text.OutlinedStrings.prefixed(textId, "subtitle_"));
      this.textId = textId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SubTitleItem) {
            SubTitleItem item = (SubTitleItem)other;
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
      builder.append("SubTitle(textId=");
      builder.append(id);
      builder.append(")");
      return builder.toString();
   }
}
