/*
 * Binds a layout made of a root ConstraintLayout with a title and a detail text view.
 * ViewDataBinding.mapBindings fills a 3-slot array: root at 0, title at 1, detail at 2. The
 * constructor passes the detail before the title to match the parent's parameter order. One dirty
 * flag is raised at construction and by invalidateAll, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class TitleSpecDetailBindingImpl extends TitleSpecDetailBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_spec_detail, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TitleSpecDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TitleSpecDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first rebind
        synchronized(this) {
                // Raised before requestRebind so that a rebind is reported as pending until it
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * executeBindings() clears all flags. hasPendingBindings() is true while any flag remains.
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

    /**
     * Replaced by 1 in the constructor, because field initializers run before the constructor
     * body.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
