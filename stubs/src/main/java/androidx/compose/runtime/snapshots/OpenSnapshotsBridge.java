// Bridge: exposes the open-snapshot set of Compose's runtime (SnapshotKt's private openSnapshots, and
// its lock) that a merged class calls (app.flow2.CallbackAdapter, kind 27: a new snapshot's id is
// added to the open set). The field is private, so it is read and written by reflection.
package androidx.compose.runtime.snapshots;

import java.lang.reflect.Field;

public final class OpenSnapshotsBridge {
    private static final Field OPEN_SNAPSHOTS = openSnapshotsField();

    private OpenSnapshotsBridge() {
    }

    private static Field openSnapshotsField() {
        try {
            Field field = SnapshotKt.class.getDeclaredField("openSnapshots");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The lock that guards the open-snapshot set. */
    public static Object lock() {
        return SnapshotKt.getLock();
    }

    public static SnapshotIdSet getOpenSnapshots() {
        try {
            return (SnapshotIdSet) OPEN_SNAPSHOTS.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setOpenSnapshots(SnapshotIdSet value) {
        try {
            OPEN_SNAPSHOTS.set(null, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
