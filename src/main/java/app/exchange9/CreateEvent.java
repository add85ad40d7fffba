/*
 * A view event with no state of its own, offered as one shared INSTANCE.
 */
package app.exchange9;

public final class CreateEvent implements ViewEvent {

    public static final CreateEvent INSTANCE = new CreateEvent();

}
