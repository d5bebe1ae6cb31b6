/*
 * Callback through which the beauty and cloth adapters report a selected index.
 */
package app.ui.beauty;

public interface IndexSelectListener {
    void select(int index);
}
