/*
 * Subclass of ListItemKt that adds no members of its own.
 */
package sync;

import app.support.ListItemKt;

public final class SyncTask extends ListItemKt {
}
