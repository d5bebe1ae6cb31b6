/*
 * Turns the clip layout's view tree into a thirteen-slot array through viewIds, passes slots 1 to
 * 12 to the parent in its parameter order, and keeps slot 0 as rootLayout. Construction ends by
 * tagging the root, marking one pass pending and calling requestRebind. invalidateAll repeats the
 * last two steps, executeBindings clears the flag and hasPendingBindings reads it, all under the
 * object lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

/**
 * Binding for a layout with twelve tagged views plus the root. It binds no expressions, so the
 * dirty flag is its only state.
 */
public class ClipPhotoBindingImpl extends ClipPhotoBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, and slot
     * numbers must stay unique and below the array size passed in the public constructor.
     */
    public static final android.util.SparseIntArray viewIds;
    static {
        // Filled once when the class loads, before any constructor reads it.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_save, 3);
        viewIds.put(R.id.csl_effect_cert, 4);
        viewIds.put(R.id.tv_spec_detail, 5);
        viewIds.put(R.id.src_pic, 6);
        viewIds.put(R.id.clipview, 7);
        viewIds.put(R.id.csl_edit, 8);
        viewIds.put(R.id.tv_select_clip_size, 9);
        viewIds.put(R.id.et_search, 10);
        viewIds.put(R.id.tv_search, 11);
        viewIds.put(R.id.recycler_view_specs, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ClipPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size is 13: the highest slot, 12, plus one for the root. Raise it whenever a
        // slot is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    /**
     * The array is a parameter because super must be the first statement, and the slots can only
     * be read inside that call this way.
     */
    private ClipPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. Each cast must match the base constructor's parameter order
        // and the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.bramerix.identificaitonphoto.widget.ClipView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.EditText) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.bramerix.identificaitonphoto.widget.ClipImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // rootLayout is a different ConstraintLayout from bottomLayout, which comes from csl_edit
        // at slot 8.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Marks the first pass as pending, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // The flag is already set when this runs, so any pass it triggers has pending work to
        // clear.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There is nothing to copy into views, so clearing the flags under the same lock that
        // hasPendingBindings uses is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether 1 or the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // One bit is enough, since only zero versus nonzero is ever checked.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    /**
     * Accepts every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * No observable fields are registered, so a change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
