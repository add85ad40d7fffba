package app.collect;

import dp.b_2;
import dp.c_2;
import java.util.Collection;
import java.util.List;

/**
 * Raw List means elements are untyped Object; naming Collection again adds nothing beyond List.
 */
public interface PairedList extends List, Collection, b_2, c_2 {
}
