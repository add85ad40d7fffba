package flags;

/**
 * A source of boolean flags read by index; a flag may be absent (null).
 */
public interface FlagSource {
    Boolean flagAt(int i);
}
