/*
 * Builds a two-text-view binding. A static id map feeds mapBindings, and the private constructor
 * passes slot 2 and then slot 1 to the base, registers itself on the root and schedules one pass.
 * Its dirty-flag methods all lock on the instance, and since nothing is bound, a pass only resets
 * the flags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class GoodsDetailItemPayBindingImpl extends GoodsDetailItemPayBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers in the bindings array. Slot 0 is the root LinearLayout, hence an array of
        // 3.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    public final android.widget.LinearLayout mboundView0;

    public GoodsDetailItemPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private GoodsDetailItemPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvContent (slot 2) comes before tvTitle (slot 1), matching the parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root must be a LinearLayout. Clearing its plain tag leaves the keyed tag set on the
        // next line untouched.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first rebind
        synchronized(this) {
                // Runs after the all-ones field initializer, so 0x1L replaces that starting value.
                mDirtyFlags = 0x1L;
        }
        // Scheduled after the lock is released. The resulting pass reaches executeBindings, which
        // sets the flags to zero.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports pending while any bit is set, so it is true from construction until the first pass.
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
     * No variables are declared; any id returns true with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
