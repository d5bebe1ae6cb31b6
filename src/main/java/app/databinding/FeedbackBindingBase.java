/*
 * Holds the feedback screen's views as public final fields, filled once by the subclass
 * constructor from the mapped view array. The local field count tells ViewDataBinding how many
 * observable fields to track, and FeedbackBinding passes 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FeedbackBindingBase extends ViewDataBinding {
    public final Button submitButton;
    public final EditText noteEdit;
    public final EditText phoneEdit;
    public final ImageView backIcon;

    public FeedbackBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView camera04TvTitle, Button feedbackBtnEnterCanChoose, EditText feedbackEtNote, EditText feedbackEtPhoneNumber, ImageView feedbackImgBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = feedbackBtnEnterCanChoose;
        this.noteEdit = feedbackEtNote;
        this.phoneEdit = feedbackEtPhoneNumber;
        this.backIcon = feedbackImgBack;
    }
}
