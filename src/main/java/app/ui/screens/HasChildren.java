/*
 * Contract for objects that expose their children as a List.
 */
package app.ui.screens;

import java.util.List;

public interface HasChildren {
   List getChildren();
}
