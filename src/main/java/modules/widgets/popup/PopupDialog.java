/*
 * Wraps an Android Dialog that holds one view. The constructor drops the title bar and makes the
 * window background transparent. setWidth and setHeight only store a size, and show applies the
 * gravity and that size to the window, so a size set after show waits for the next show. The
 * dialog's own dismiss listener is installed once and forwards to the dismissListener field, so
 * that field can be replaced at any time or left null.
 */
package modules.widgets.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kit.android.utils.ImageUtils;

/**
 * A dialog without a frame showing a view at a set size and gravity. dismissListener, read when it
 * closes, may be set after show.
 */
public class PopupDialog {
    public final Dialog dialog;
    public OnDismissListener dismissListener;
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public interface OnDismissListener {
        void onDismiss();
    }

    public static PopupDialog create(Context context, View view) {
        return new PopupDialog(context, view);
    }

    public PopupDialog(Context context, View view) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Reads the field when the dialog closes instead of capturing a listener, so a null field
        // just skips the callback.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * width in dp when dp is true, else in px.
     */
    public void setWidth(int width, boolean dp) {
        this.width = dp ? ImageUtils.dp2px(dialog.getContext(), width) : width;
    }

    /**
     * height in dp when dp is true, else in px.
     */
    public void setHeight(int height, boolean dp) {
        this.height = dp ? ImageUtils.dp2px(dialog.getContext(), height) : height;
    }

    public void show(int gravity) {
        // show comes first, then gravity and layout are set on the live window. Both read the
        // stored width and height, which stay WRAP_CONTENT unless a setter changed them.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setLayout(width, height);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
