/*
 * Concrete binding for the logo-and-title layout. The public constructor has mapBindings() fill a
 * three-slot array, and the private one casts those slots, tags the root with this binding and
 * marks it dirty. With no variables or observed fields, each rebind pass only clears mDirtyFlags,
 * and hasPendingBindings() reads that same field under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class LogoTitleBindingImpl extends LogoTitleBinding {

    /**
     * Maps each child view id to its slot in the array from mapBindings(); slot 0 is left for the
     * view stored in mboundView0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_beauty_logo, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    /**
     * The -1 initializer runs only after the super constructor returns, and the constructor body
     * then overwrites it with 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public LogoTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for mboundView0, and 1 and 2 for the two ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LogoTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0 marks the binding dirty until executeBindings(). It is set before requestRebind() runs.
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
     * True from construction until executeBindings() clears the flags, under the same lock.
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

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
