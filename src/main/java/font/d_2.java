/*
 * Abstract base holding an optional Integer and a String; subclasses implement a method that
 * returns an f_2.
 */
package font;

public abstract class d_2 {
  public final Integer a;
  public final String b;

  public d_2(Integer a, String b) {
    this.a = a;
    this.b = b;
  }

  public abstract f_2 a(Object context, CharSequence sequence, int start, int end);

  public Integer b() {
    return a;
  }
}
