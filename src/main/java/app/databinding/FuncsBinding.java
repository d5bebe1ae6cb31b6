/*
 * Binds the functions layout, whose root ConstraintLayout has six views found by id. A static
 * table gives each id a slot, mapBindings fills a seven-slot array from the root, and the private
 * constructor passes the slots to AbstractFuncsBinding in its parameter order. The root is kept
 * here as mboundView0. The dirty bit works as elsewhere: set at construction and in invalidateAll,
 * each followed by requestRebind, and cleared by executeBindings. No variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class FuncsBinding extends AbstractFuncsBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 6 are used, and slot 0 is
     * left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_funcs, 1);
        sViewsWithIds.put(R.id.tv_change_bg, 2);
        sViewsWithIds.put(R.id.tv_clip_photo, 3);
        sViewsWithIds.put(R.id.tv_change_filesize, 4);
        sViewsWithIds.put(R.id.tv_hot_spec, 5);
        sViewsWithIds.put(R.id.tab_spec_list, 6);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FuncsBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots: slot 0 for the root and 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FuncsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not slot order. For example, slot 6
        // (tab_spec_list) goes to tabSpecList, slot 4 to tvChangeFilesize and slot 3 to
        // tvClipPhoto.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the layout root, cast to ConstraintLayout, so the layout's root must be that
        // type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tag from the root view now that it has been mapped.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks one pending pass, replacing the initial -1, before requestRebind schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views get values written, so a pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while the flag set by the constructor or invalidateAll is still
            // nonzero.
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

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
