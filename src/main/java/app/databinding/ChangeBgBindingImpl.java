/*
 * Collects the root and nine id-tagged views into a ten-slot array, passes slots 1 to 9 to the
 * parent in its parameter order, and keeps slot 0 as rootLayout. The dirty flag is the only
 * binding state. Construction and invalidateAll set it to 1, executeBindings clears it and
 * hasPendingBindings reads it, all under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class ChangeBgBindingImpl extends ChangeBgBinding {
    /**
     * Slots 1 to 9 index the bindings array. The constructor reads them out of slot order to match
     * the parent's parameters.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow layout order, not the parent's parameter order. Each must be unique
        // and below the array size of 10 used in the public constructor.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
        sViewsWithIds.put(R.id.csl_effect_cert, 4);
        sViewsWithIds.put(R.id.iv_cert, 5);
        sViewsWithIds.put(R.id.ll_edit, 6);
        sViewsWithIds.put(R.id.tv_change_bg, 7);
        sViewsWithIds.put(R.id.view_divider, 8);
        sViewsWithIds.put(R.id.recycler_view_colors, 9);
    }
    /**
     * Starts with every bit set. The constructor body then lowers it to 1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChangeBgBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 covers slot 0 plus the nine registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * The array is passed as a parameter because super must be the first statement, and this is
     * the only way to read several slots inside that call.
     */
    private ChangeBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Through the parent, slot 1 (iv_back) becomes backIcon, slot 5 (iv_cert) certImage, slot
        // 9 (recycler_view_colors) colorList and slot 3 (tv_ok) okText. The rest are passed but
        // not stored.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // rootLayout is slot 0. It is a different view from the csl_effect_cert ConstraintLayout
        // at slot 4.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the plain tag leaves R.id.dataBinding as the root's link back to this binding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Any nonzero value counts as pending. 0x1 is written under the lock before
            // requestRebind so the pending check already sees it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view takes an expression value, so resetting the flag is the whole pass.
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
        // One bit is enough, since only zero versus nonzero is ever checked.
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
