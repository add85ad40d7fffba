/*
 * Interface that adds nothing to MarkerSource and only narrows the type.
 */
package app.state2;

import app.marker.MarkerSource;

public interface BaseMarkerSource extends MarkerSource {}
