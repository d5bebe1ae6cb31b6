/*
 * Concrete binding for the splash layout. mapBindings fills a four-slot array from the root, and
 * the constructor passes the three images to the parent and keeps the root ConstraintLayout. The
 * only state is a single dirty bit, set on construction or by invalidateAll and cleared by
 * executeBindings, because no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class SplashBindingImpl extends SplashBinding {
    /**
     * Three image slots, 1 to 3, passed to the parent in slot order. Slot 0 is kept here as
     * mboundView0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.iv_logo_name, 2);
        sViewsWithIds.put(R.id.iv_slogen, 3);
    }
    /**
     * The initial all-ones value, replaced in the constructor before the first rebind request.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Delegates so the array from mapBindings is ready for the super call.
     */
    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 covers slot 0 plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag now that mapping is finished.
        this.mboundView0.setTag(null);
        // The binding is attached to root before marking it dirty and requesting the first rebind.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Pending until executeBindings zeroes it. Both reads and writes hold this object's
            // lock.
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
        // True while the pending bit is set, that is, from construction or invalidateAll until the
        // next executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
