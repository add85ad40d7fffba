package properties;

/**
 * The name of one property that a rendered span carries ({@link app.text.style.ImageKeys}: an
 * image's destination, size and whether its replacement text is a link). Keys are compared by
 * identity, each created once.
 */
public final class PropertyKey {
    private final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "PropertyKey{name='" + name + "'}";
    }
}
