/*
 * Binds a photo editing screen to typed fields: a certificate preview, two number indicators,
 * checked text views for background, beauty and clothing, their recyclers, a seek bar and a
 * clothing group with three more checked items. The public constructor lets mapBindings fill a
 * 23-slot array, with slot 0 for the root and 22 slots from viewIds. The private constructor feeds
 * those slots to PhotoEditBindingBase in its parameter order. There are no binding variables, so
 * the dirty flag only tracks whether a requested rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.widget.NumIndicatorTextView;
import com.bramerix.identificaitonphoto.widget.VerticalNumIndicatorTextView;

public class PhotoEditBinding extends PhotoEditBindingBase {

    /**
     * Maps resource ids to slot numbers. An id missing from the inflated layout leaves its slot
     * null, and the matching field is then null too.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_ok, 3);
        viewIds.put(R.id.csl_effect_cert, 4);
        viewIds.put(R.id.iv_cert, 5);
        viewIds.put(R.id.numIndicator, 6);
        viewIds.put(R.id.vernumIndicator, 7);
        viewIds.put(R.id.ll_edit, 8);
        viewIds.put(R.id.tv_change_bg, 9);
        viewIds.put(R.id.tv_face_beauty, 10);
        viewIds.put(R.id.tv_change_cloth, 11);
        viewIds.put(R.id.recycler_view_colors, 12);
        viewIds.put(R.id.csl_beauty, 13);
        viewIds.put(R.id.recycler_view_beauty, 14);
        viewIds.put(R.id.tv_effect_type, 15);
        viewIds.put(R.id.seekbar, 16);
        viewIds.put(R.id.rl_cloths, 17);
        viewIds.put(R.id.ll_cloths, 18);
        viewIds.put(R.id.tv_boy, 19);
        viewIds.put(R.id.tv_girl, 20);
        viewIds.put(R.id.tv_young, 21);
        viewIds.put(R.id.recycler_view_coloth, 22);
    }

    // views
    public final ConstraintLayout rootLayout;

    public PhotoEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIds));
    }

    private PhotoEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 13 (csl_beauty)
        // comes first and becomes beautyLayout, slot 4 is second, and slot 1 becomes backIcon.
        // Adding a view means adding a viewIds entry, raising the 23 and inserting the cast at the
        // matching parameter position.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[8]
                , (NumIndicatorTextView) bindings[6]
                , (RecyclerView) bindings[14]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[22]
                , (RelativeLayout) bindings[17]
                , (SeekBar) bindings[16]
                , (CheckedTextView) bindings[19]
                , (CheckedTextView) bindings[9]
                , (CheckedTextView) bindings[11]
                , (TextView) bindings[15]
                , (CheckedTextView) bindings[10]
                , (CheckedTextView) bindings[20]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (CheckedTextView) bindings[21]
                , (VerticalNumIndicatorTextView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nothing is pushed into views here. The only work is resetting the flag, so
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    /**
     * Returns true for every variable id and stores nothing, so no value passed here reaches a
     * view.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
