/*
 * Empty marker interface that declares no members of its own.
 */
package Tn;

public interface f_2 {
}
