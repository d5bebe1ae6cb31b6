/*
 * Collects the root and thirteen id-tagged views into a fourteen-slot array, passes slots 1 to 13
 * to the parent in its parameter order, and keeps slot 0 as rootLayout. Construction ends by
 * tagging the root with this binding, marking a pass pending and requesting a rebind. The flag is
 * the only state and is always accessed under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class ChangeSizeSelectPhotoBindingImpl extends ChangeSizeSelectPhotoBinding {
    /**
     * Thirteen ids at slots 1 to 13. Slot 0 is read separately as rootLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow layout order, so et_min is slot 5 and et_max slot 7, the reverse of the
        // parent's etMax-then-etMin parameters. The private constructor compensates by passing
        // slot 7 first.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.view_divider, 3);
        sViewsWithIds.put(R.id.tv_first_step, 4);
        sViewsWithIds.put(R.id.et_min, 5);
        sViewsWithIds.put(R.id.tv_1, 6);
        sViewsWithIds.put(R.id.et_max, 7);
        sViewsWithIds.put(R.id.tv_sec_step, 8);
        sViewsWithIds.put(R.id.csl_clip_cert, 9);
        sViewsWithIds.put(R.id.tv_select_pic, 10);
        sViewsWithIds.put(R.id.iv_seleted_pic, 11);
        sViewsWithIds.put(R.id.tv_ps, 12);
        sViewsWithIds.put(R.id.tv_export, 13);
    }
    /**
     * All bits start set. The constructor lowers the value to 1, and only zero versus nonzero
     * matters.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChangeSizeSelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 covers slot 0 plus the thirteen ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * The array is a parameter so the super call, which Java requires to come first, can read many
     * of its slots.
     */
    private ChangeSizeSelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (et_max) is the first EditText, which the parent stores as etMax, and slot 5
        // (et_min) is stored as etMin. Slot 9 becomes clipLayout, 13 exportText, 4 firstStepText
        // and 10 selectPicText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // rootLayout is slot 0. It is a separate view from clipLayout, which is the csl_clip_cert
        // layout at slot 9.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the plain tag leaves only the R.id.dataBinding tag on the root to point at this
        // binding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The pending bit is set before requestRebind. hasPendingBindings stays true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so clearing the flag under the lock completes the pass.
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
        // Sets the pending bit, then schedules a rebind that will clear it.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
