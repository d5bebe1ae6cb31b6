package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerix.identificaitonphoto.widget.ClipImageView;
import com.bramerix.identificaitonphoto.widget.ClipView;

public abstract class ClipPhotoBinding extends ViewDataBinding {
    public final ClipView clipView;
    public final RelativeLayout rootLayout;
    public final EditText searchEdit;
    public final ImageView iconView;
    public final RecyclerView listView;
    public final ClipImageView photoView;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView actionText;
    public final ConstraintLayout bottomLayout;

    /**
     * Mapping is positional. fuClipView becomes clipView, the RelativeLayout rootLayout,
     * fuClipImageView photoView, the ConstraintLayout bottomLayout, and the first, second and
     * fourth TextViews titleText, hintText and actionText. The third and fifth TextViews are
     * accepted but not stored.
     */
    public ClipPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClipView fuClipView, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, EditText editText, ImageView imageView, RecyclerView recyclerView, ClipImageView fuClipImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipView = fuClipView;
        this.rootLayout = relativeLayout;
        this.searchEdit = editText;
        this.iconView = imageView;
        this.listView = recyclerView;
        this.photoView = fuClipImageView;
        this.titleText = textView;
        this.hintText = textView2;
        this.actionText = textView4;
        this.bottomLayout = constraintLayout;
    }
}
