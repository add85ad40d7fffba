package resources;

/**
 * Entries are positional, so inserting or removing one shifts every index constant after it.
 */
public abstract class AttrIds {
   // Styleable attribute ids, in the order the matching index constants expect
   public static final int[] attrIds = new int[] {
         16842948,
         16842987,
         16842993,
         2130969182,
         2130969183,
         2130969184,
         2130969185,
         2130969186,
         2130969368,
         2130969772,
         2130969993,
         2130970004
   };
}
