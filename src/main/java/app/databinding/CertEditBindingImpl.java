/*
 * Binds a layout that has no variables or expressions. The constructor maps the root, tags it with
 * this binding and schedules one rebind. mDirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, always under the object lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class CertEditBindingImpl extends CertEditBinding  {

    public CertEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id map only the root is collected, so slot 0 of a one-element array is llRoot
        // itself.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // Clears the root's plain tag. The binding itself is stored under R.id.dataBinding on the
        // next line.
        this.llRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first rebind
        synchronized(this) {
                // Replaces the all-ones initializer, which runs before this body.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * Any nonzero value means a rebind is pending.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
