/*
 * Holds a single process-wide default logger, created once when the class loads.
 */
package app.logging3;

import app.removecards.CardItem;

import app.logging.Logger;

public abstract class Defaults {
  public static final Logger defaultLogger = CardItem.createLogger();
}
