/*
 * Base binding for the clip screen. It keeps ten of the twelve views it receives as final fields:
 * the clip overlay, the clippable photo, the search input and button, the spec list, the detail
 * and save texts, and the certificate and bottom layouts. Each field is assigned once and depends
 * only on argument position.
 */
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
     * Mapping is positional. The ClipView becomes clipView, the RelativeLayout certLayout,
     * the ClipImageView photoView, the ConstraintLayout bottomLayout, and the first, second and
     * fourth TextViews saveText, searchText and specDetailText. The third and fifth TextViews are
     * accepted but not stored.
     */
    public ClipPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClipView clipview, ConstraintLayout cslEdit, RelativeLayout cslEffectCert, EditText etSearch, ImageView ivBack, RecyclerView recyclerViewSpecs, ClipImageView srcPic, TextView tvSave, TextView tvSearch, TextView tvSelectClipSize, TextView tvSpecDetail, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipView = clipview;
        // certLayout is the RelativeLayout argument, not either of the ConstraintLayouts.
        this.certLayout = cslEffectCert;
        this.searchEdit = etSearch;
        this.backIcon = ivBack;
        this.listView = recyclerViewSpecs;
        this.photoView = srcPic;
        this.saveText = tvSave;
        this.searchText = tvSearch;
        this.specDetailText = tvSpecDetail;
        // bottomLayout comes from the second parameter, cslEdit, even though it is assigned last.
        this.bottomLayout = cslEdit;
    }
}
