package app.ui.listener;

/**
 * Single-method listener; the nested Callback and FuncListener types declare no members.
 */
public interface SelectionListener {

    interface Callback {
    }

    interface FuncListener {
    }

    void onSelect(int selection);
}
