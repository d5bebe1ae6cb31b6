/*
 * Concrete binding for the tabs layout. The public constructor has mapBindings() fill a five-slot
 * array using sViewsWithIds, and the private constructor casts slots 1 to 4 into the base class
 * fields, keeps slot 0 as mboundView0 and registers itself on the root. With nothing to bind, the
 * dirty flag set in the constructor or by invalidateAll() is simply cleared on the next
 * executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class MainTabsBindingImpl extends MainTabsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.main_botton_button_to_main, 2);
        sViewsWithIds.put(R.id.main_botton_button_to_order, 3);
        sViewsWithIds.put(R.id.main_botton_button_to_persional_page, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public MainTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count must exceed the largest slot value in sViewsWithIds, here 4, because the
        // private constructor reads bindings[4].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MainTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the R.id.dataBinding key so it can be fetched from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0 marks the binding dirty until executeBindings() clears it. It is set before requestRebind() runs.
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
     * Reports true while any dirty bit is set, and reads under the same lock as executeBindings().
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
        // Resets the flags to exactly 0x1 instead of OR-ing into them, since bit 0 is the only
        // flag this class sets.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
