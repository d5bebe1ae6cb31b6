package app.ui.listener;

/**
 * Single-method listener; the nested Callback type declares no members.
 */
public interface SelectionListener {

    interface Callback {
    }

    void onSelect(int selection);
}
