package app.collect;

import dp.a_2;
import java.util.Collection;

/**
 * KeyedList already brings Collection and a_2, so repeating them adds no members.
 */
public interface IndexedList extends KeyedList, Collection, a_2 {
}
