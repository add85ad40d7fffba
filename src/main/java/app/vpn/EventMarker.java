/*
 * Empty interface with no members and no supertype, usable only as a type tag.
 */
package app.vpn;

public interface EventMarker {
}
