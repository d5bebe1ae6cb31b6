/*
 * Collects the root and seven id-tagged views into an eight-slot array, passes slots 1 to 7 to the
 * parent and keeps slot 0 as rootLayout. There are no variables. mDirtyFlags alone records whether
 * a pass is pending, and it is written and read under the object lock by the constructor,
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class ChangeBgSelectPhotoBindingImpl extends ChangeBgSelectPhotoBinding {
    /**
     * Ids for slots 1 to 7 of the bindings array. Slot 0 is read separately as rootLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Adding an id here also needs a larger array size in the public constructor and a
        // matching cast in the super call.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.csl_effect_cert, 3);
        sViewsWithIds.put(R.id.tv_select_pic, 4);
        sViewsWithIds.put(R.id.iv_seleted_pic, 5);
        sViewsWithIds.put(R.id.tv_ps, 6);
        sViewsWithIds.put(R.id.tv_select_color, 7);
    }
    /**
     * -1 has every bit set. The constructor body replaces it with 1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChangeBgSelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 covers slot 0 plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * The array arrives as a parameter so the super call, which must come first, can index it
     * several times.
     */
    private ChangeBgSelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are out of slot order. Slot 7 (tv_select_color) fills selectColorText, slot 4
        // (tv_select_pic) fills selectPicText, and slot 3 fills certLayout. Slots 6 and 2 fill
        // TextView positions the parent does not store.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view. The cast must match the root's layout type or construction
        // throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The dirty bit is set under the lock before requesting a rebind, so the pending state is
        // visible when that work runs.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until invalidateAll sets the bit
            // again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the pending bit, then asks for a rebind so executeBindings clears it later.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
