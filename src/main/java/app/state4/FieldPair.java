/*
 * Mutable pair of key and value strings, both null until assigned.
 */
package app.state4;

public final class FieldPair {
    public String keyText;
    public String valueText;
}
