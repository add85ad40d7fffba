/*
 * Maps a ClassId to the BluetoothProbe that resolveClass returns for it.
 */
package app.metadata;

import app.classid.ClassId;

public interface ClassResolver {
    BluetoothProbe resolveClass(ClassId classId);
}
