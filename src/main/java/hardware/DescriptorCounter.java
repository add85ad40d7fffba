package hardware;

import java.io.File;

/**
 * The process's open file descriptors, counted now and then to tell whether a hardware bitmap may
 * be allocated (each takes one). Readers lock INSTANCE and update the fields together.
 */
public final class DescriptorCounter {
    public static final DescriptorCounter INSTANCE = new DescriptorCounter();

    /** The process's descriptor table; one entry per open descriptor. */
    public static final File descriptorDir = new File("/proc/self/fd");

    public static int decodesSinceLastCheck;
    public static long lastCheckTime;
    /** The result of the last count; true until a count says otherwise. */
    public static boolean descriptorsAvailable = true;

    private DescriptorCounter() {
    }
}
