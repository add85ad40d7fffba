/*
 * Item contract that exposes a StateScreenKt action and a String key.
 */
package app.ui.pager;

import app.support.StateScreenKt;

public interface PagerItem {
    StateScreenKt getAction();

    String getKey();
}
