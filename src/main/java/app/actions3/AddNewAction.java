/*
 * Stateless action entry with one shared instance: every AddNewAction equals every other, shares
 * one fixed hash and prints as AddNew.
 */
package app.actions3;

public final class AddNewAction implements ActionType {
    public static final AddNewAction INSTANCE = new AddNewAction();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AddNewAction);
    }

    @Override
    public final int hashCode() {
        // A constant hash fits equals treating all instances as equal.
        return -1761174926;
    }

    @Override
    public final String toString() {
        return "AddNew";
    }
}
