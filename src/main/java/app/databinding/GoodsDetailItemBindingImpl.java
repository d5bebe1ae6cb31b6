/*
 * Builds the goods detail item binding from a root view. mapBindings fills a three-slot array from
 * sViewsWithIds, and the private constructor hands the two text views to the base in its parameter
 * order, tags the root and schedules a first pass. Because nothing is bound, the lifecycle is a
 * single dirty bit guarded by the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class GoodsDetailItemBindingImpl extends GoodsDetailItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_title gets slot 1 and tv_content gets slot 2, yet the superclass takes tvContent
        // first.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    /**
     * Starts at -1L, with all bits set. The constructor body then replaces it with 0x1L, because
     * field initializers run before that body.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public GoodsDetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 and the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private GoodsDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // So bindings[2] goes first. Swapping the two compiles but puts the title view in the
        // content parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root must be a LinearLayout, or this cast throws. Its plain tag is cleared next,
        // while the keyed binding tag is set on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0 is set before requestRebind(); it stays set until executeBindings() runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Any nonzero flag, read under the lock, means a pass is pending.
     */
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
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    /**
     * No variables exist for this layout; every call returns true and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * No observables are tracked, so no field change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
