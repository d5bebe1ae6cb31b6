/*
 * Concrete binding for the pay-success layout. The static id table assigns slots, mapBindings
 * fills an eight-slot array from the root, and the private constructor hands the views to the
 * parent by position. After that it registers itself on the root and requests a rebind. From then
 * on the dirty flag only moves between one pending bit and zero under this object's lock, because
 * no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class PaySuccessBindingImpl extends PaySuccessBinding  {

    /**
     * Shared by every instance and filled once in the static initializer.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Seven ids plus the root in slot 0 need an array of 8. The root itself is the llOp
        // layout.
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.tv_see_order, 6);
        sViewsWithIds.put(R.id.tv_save_path, 7);
    }

    public PaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The public constructor delegates so that mapBindings can build the array before super
        // runs, since super must be the first statement.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llOp is slot 0, the root view, so no separate mboundView0 field is kept.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Clears the layout tag on the root view once mapping has read it.
        this.llOp.setTag(null);
        // Storing the binding under R.id.dataBinding lets the runtime find this binding from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first rebind
        synchronized(this) {
                // Replaces the all-ones initializer, which runs before this body.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * executeBindings() clears all flags. hasPendingBindings() is true while any flag remains set.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
