package app.attrs;

/**
 * Only static data. The array is shared and mutable, so a write to it affects every reader.
 */
public abstract class ThemeAttrs {

    // Attribute resource ids, in styleable order.
    public static final int[] ATTRIBUTES = new int[]{2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665};

}
