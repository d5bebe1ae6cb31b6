/*
 * Empty BeautyAdapter callback; the fragment argument is not kept.
 */
package app.cynerex.ui;

import app.ui.beauty.BeautyAdapter;

public class PlaceholderListener implements BeautyAdapter.Callback {
    public PlaceholderListener(EditCertFragment fragment) {
        // Placeholder
    }
}
