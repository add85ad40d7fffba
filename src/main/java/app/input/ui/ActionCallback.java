/*
 * Single-method callback; InputClickListener kind 0 calls onAction on a click.
 */
package app.input.ui;

public interface ActionCallback {
    void onAction();
}
