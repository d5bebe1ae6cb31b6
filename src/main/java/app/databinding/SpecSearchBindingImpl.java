/*
 * Concrete binding for the search screen. mapBindings gathers the five ids and the root into a
 * six-slot array, and the private constructor casts each slot to the parent's parameter type and
 * keeps the root ConstraintLayout. Rebinding depends only on mDirtyFlags. It is set to one bit on
 * construction and by invalidateAll, cleared by executeBindings, and read by hasPendingBindings,
 * always under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class SpecSearchBindingImpl extends SpecSearchBinding {
    /**
     * Each id maps to a slot in the bindings array read by the constructor. Slot 0 is not listed
     * here and is kept as mboundView0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_serach, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_hot_search, 3);
        sViewsWithIds.put(R.id.recycler_view_search, 4);
        sViewsWithIds.put(R.id.tv_no_result, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Delegating lets the mapped array be built before super runs, since super must be the first
     * statement.
     */
    public SpecSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 counts slot 0 plus the five slots registered above (1 to 5).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SpecSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order decides the casts, not slot order: the EditText is slot 1,
        // then the RecyclerView at slot 4, then the TextViews at slots 2, 3 and 5.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        // Registers this binding on the root under R.id.dataBinding so the runtime can retrieve it
        // from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Set under the same lock that hasPendingBindings reads. The initial -1 is replaced
            // with one pending bit before the rebind is requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No values are bound from variables here. Running bindings only clears the dirty bits, so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use, so a value set by a concurrent
        // invalidateAll is visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Restores one pending bit and schedules a rebind, which here only clears the bit again.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
