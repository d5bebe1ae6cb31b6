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
    public final RelativeLayout certLayout;
    public final EditText searchEdit;
    public final ImageView backIcon;
    public final RecyclerView listView;
    public final ClipImageView photoView;
    public final TextView saveText;
    public final TextView searchText;
    public final TextView specDetailText;
    public final ConstraintLayout bottomLayout;

    /**
     * Mapping is positional. fuClipView becomes clipView, the RelativeLayout certLayout,
     * fuClipImageView photoView, the ConstraintLayout bottomLayout, and the first, second and
     * fourth TextViews saveText, searchText and specDetailText. The third and fifth TextViews are
     * accepted but not stored.
     */
    public ClipPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClipView fuClipView, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, EditText editText, ImageView imageView, RecyclerView recyclerView, ClipImageView fuClipImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipView = fuClipView;
        this.certLayout = relativeLayout;
        this.searchEdit = editText;
        this.backIcon = imageView;
        this.listView = recyclerView;
        this.photoView = fuClipImageView;
        this.saveText = textView;
        this.searchText = textView2;
        this.specDetailText = textView4;
        this.bottomLayout = constraintLayout;
    }
}
