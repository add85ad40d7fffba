/*
 * Abstract base holding one text string, set once by subclasses.
 */
package app.consent2;

public abstract class TextItem {
   public final String text;

   public TextItem(String text) {
      this.text = text;
   }
}
