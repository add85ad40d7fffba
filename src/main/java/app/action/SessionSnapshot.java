/*
 * Abstract view of a session: dangling deliveries, messages and an AccessLevel status.
 */
package app.action;

import java.util.List;

public abstract class SessionSnapshot {
  public abstract List getDanglingDeliveries();
  public abstract List getMessages();
  public abstract AccessLevel getStatus();

}
