/*
 * Concrete binding for the orders layout, whose root view is a ConstraintLayout held in
 * mboundView0. mapBindings() fills a six-slot array from sViewsWithIds, and the private
 * constructor hands slots 1 to 5 to OrdersBinding and registers this binding on the root. The
 * dirty flag it sets is cleared by the next executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class OrdersBindingImpl extends OrdersBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_ps, 3);
        sViewsWithIds.put(R.id.srl_orders, 4);
        sViewsWithIds.put(R.id.recycler_view_order, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public OrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover index 0 plus the five ids above, whose largest index is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private OrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse: bindings[5] becomes recyclerViewOrder and bindings[1]
        // becomes viewStatusBar. This follows the OrdersBinding parameter order rather than the
        // order of the ids above.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0 stays set until executeBindings() clears it, so hasPendingBindings() returns true right after
                // construction.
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
     * True from construction until the next executeBindings(). Reads and writes share the same lock.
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
        // Resets the flags to bit 0 and asks for a rebind, so hasPendingBindings() returns true
        // again until executeBindings() runs.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
