/*
 * Builds the concrete binding in a fixed order. A static id-to-slot map drives mapBindings to
 * collect the views into an array, and the private constructor casts those slots into the base
 * constructor's positional parameters. It then tags the root and schedules the first pass. Because
 * nothing is bound, the rest of the class only toggles one dirty bit under the object lock:
 * executeBindings clears it, and invalidateAll sets it and requests another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

/**
 * Binding for a layout with seven tagged views plus a ConstraintLayout root. It has no expressions
 * to bind.
 */
public class ClipSelectPhotoBindingImpl extends ClipSelectPhotoBinding {

    /**
     * Slots run from 1 to 7, and slot 0 is the root. A view id that is missing from this map gets
     * no slot.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.csl_effect_cert, 3);
        viewIds.put(R.id.tv_select_pic, 4);
        viewIds.put(R.id.iv_seleted_pic, 5);
        viewIds.put(R.id.tv_ps, 6);
        viewIds.put(R.id.tv_select_spec, 7);
    }

    // views
    public final ConstraintLayout rootLayout;

    public ClipSelectPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size is 8: slot 7 plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ClipSelectPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base parameters, not the slot numbers. For example,
        // csl_effect_cert in slot 3 is passed first.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
        );
        // The root must be a ConstraintLayout in the layout, or this cast fails.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag. The keyed tag set on the next line is stored separately and
        // is not affected.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code that reads that keyed
        // tag from the root view gets this object back.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Leaves one bit set, so a first pass stays pending until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. The pass it schedules ends in executeBindings, which
        // clears the bit.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads mDirtyFlags under the same lock that executeBindings and invalidateAll use to write
     * it. Any nonzero value counts as pending, including the all-ones initial value.
     */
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
        // Replaces whatever flags are set with the single bit, then asks for a new pass.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    /**
     * The layout declares no variables. The call stores nothing and returns true for any
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * The base received a local field count of 0, so no observable is tracked and this reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
