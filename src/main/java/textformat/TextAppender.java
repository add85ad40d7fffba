package textformat;

/**
 * Implementations append into the caller's builder instead of returning a new string.
 */
public interface TextAppender {
  /**
   * Appends the text form of {@code record} to {@code builder}.
   */
  void appendTo(Object record, StringBuilder builder, boolean forCsv);
}
