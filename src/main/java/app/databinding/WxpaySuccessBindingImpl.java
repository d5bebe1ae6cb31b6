/*
 * Concrete binding for this pay-success layout. Seven ids fill slots 1 to 7 and the root fills
 * slot 0 of an eight-slot array from mapBindings, and the constructor reorders them to match the
 * parent's parameter list. It then tags the root with itself and keeps one dirty bit under this
 * object's lock. The bit is set on construction and by invalidateAll and cleared by
 * executeBindings, since nothing is bound from variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class WxpaySuccessBindingImpl extends WxpaySuccessBinding {
    /**
     * view_status_bar is slot 1 but is passed last, as the parent's trailing View argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.text_result, 4);
        sViewsWithIds.put(R.id.tv_save_or_back, 5);
        sViewsWithIds.put(R.id.tv_see_order, 6);
        sViewsWithIds.put(R.id.tv_save_path, 7);
    }
    /**
     * Starts as all ones and is reset to one pending bit in the constructor.
     */
    public long mDirtyFlags = -1L;

    public WxpaySuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 covers slot 0 plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private WxpaySuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed to the parent as its LinearLayout, so this class declares no separate
        // field for it. Slot 7 (tv_save_path) precedes slot 6 (tv_see_order) to match the parent's
        // field order.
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
        // rootLayout is inherited and assigned inside super, so this line depends on that call
        // having run first.
        this.rootLayout.setTag(null);
        // Registers the binding on the root so the runtime can look it up from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // One pending bit, cleared only by executeBindings. Until then hasPendingBindings
            // returns true.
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
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
