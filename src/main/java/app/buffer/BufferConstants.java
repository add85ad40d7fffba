/*
 * Two shared DismissAction constants, built with the same first argument (1000) and differing only
 * in the second argument (1 versus 0).
 */
package app.buffer;

public abstract class BufferConstants {
    public static final DismissAction defaultChunk = new DismissAction(1000, 1);
    public static final DismissAction emptyChunk = new DismissAction(1000, 0);
}
