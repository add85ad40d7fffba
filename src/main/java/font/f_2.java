/*
 * Contract for an error that describes itself with one message string.
 */
package font;

public interface f_2 {
  String e();
}
