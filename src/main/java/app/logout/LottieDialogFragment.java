/*
 * Dialog fragment that shows a message on a white rounded card and reports back-key releases to an
 * optional listener. onCreateView inflates the layout, sets the background and fills in the title.
 * onActivityCreated then configures the dialog itself, so message and cancelable must be set
 * before the fragment is shown. Touches outside never close it, while the back key closes it only
 * when cancelable is true.
 */
package app.logout;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bramerix.identificaitonphoto.R;

import app.databinding.AbstractLottieAiBinding;

import java.util.Objects;
import com.kit.android.utils.ImageUtils;

public class LottieDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Read once in onActivityCreated. Changing it later does not reach the dialog.
     */
    public boolean cancelable = true;
    /**
     * Copied into the title in onCreateView, so later changes do not appear.
     */
    public String message;
    /**
     * May be null, in which case back presses are not reported.
     */
    public DialogActionListener listener;
    public AbstractLottieAiBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Outside touches never dismiss the dialog, whatever cancelable holds.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(cancelable);
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Objects.requireNonNull(LottieDialogFragment.this);
            }
        });
        getDialog().setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // Only the key-up event is handled, so one back press calls the listener once rather than
        // on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.onBackPressed();
            }
        }
        // Returning false leaves the event unconsumed, so the dialog's own back handling still
        // runs and cancels it when cancelable is true.
        return false;
    }

    public interface DialogActionListener {
        void onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_lottie_ai, container, false);
        View root = binding.getRoot();
        Context context = getContext();
        GradientDrawable shape = (GradientDrawable) context.getResources().getDrawable(R.drawable.common_shape);
        // mutate gives this drawable its own state, so the radius and color set below do not
        // change other users of the same resource.
        shape.mutate();
        // A 6 dp radius is converted to pixels for the device's density.
        shape.setCornerRadius(ImageUtils.dp2px(context, 6));
        // 内容区域为白色
        shape.setColor(Color.WHITE);
        // A zero width and color 0 mean no border is drawn.
        shape.setStroke(ImageUtils.dp2px(context, 0.0F), 0);
        shape.setSize(ImageUtils.dp2px(context, 0.0F), ImageUtils.dp2px(context, 0.0F));
        // 设置背景
        root.setBackground(shape);
        binding.titleText.setText(message);
        return binding.getRoot();
    }
}
