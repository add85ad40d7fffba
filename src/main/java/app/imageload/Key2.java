package app.imageload;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A standard interface for uniquely identifying objects.
 *
 * <p>Note - it is <b>critical</b> that implementations <b> take immutable inputs</b> vital to
 * generating a unique id into account in the {@link #equals(Object)} and {@link #hashCode()}
 * methods.
 */
public interface Key2
{	Charset CHARSET = Charset.forName("UTF-8");

  /**
   * Write every input that equals and hashCode use, so that equal keys produce equal digests.
   */
  void updateDiskCacheKey(MessageDigest messageDigest);

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
