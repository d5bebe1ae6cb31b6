/*
 * Concrete binding for the list row. mapBindings collects the root ConstraintLayout and three
 * views found by id into a four-slot array. The constructor casts them to the parent's parameters
 * and keeps the root as mboundView0. Once the root is tagged, mDirtyFlags holds one pending bit
 * until executeBindings clears it, and invalidateAll sets it again and schedules another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class SpecListItemBindingImpl extends SpecListItemBinding {
    /**
     * Ids are slotted title 1, detail 2 and next icon 3. The constructor passes them in reverse.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_detail, 2);
        sViewsWithIds.put(R.id.iv_next, 3);
    }
    /**
     * Starts as all ones; the constructor overwrites it with a single pending bit.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SpecListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 covers slot 0 plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SpecListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reverse order matches the parent. Slot 2 (tv_detail) becomes detailText and slot 1
        // (tv_title) titleText, so swapping them swaps the texts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it.
        this.mboundView0.setTag(null);
        // The binding is attached to root before the first rebind is requested.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Written under the lock that hasPendingBindings uses. Nonzero means pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
        // Sets one pending bit under the lock and asks the runtime for another executeBindings
        // pass.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
