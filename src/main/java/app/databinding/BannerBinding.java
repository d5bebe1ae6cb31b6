/*
 * Binds a layout whose one tracked view is a Banner and hands it to AbstractBannerBinding. The
 * public constructor maps the root into a one-slot array and passes slot 0 up as banner. A single
 * dirty bit drives the cycle: construction and invalidateAll set it and call requestRebind,
 * executeBindings clears it, and hasPendingBindings reads it. No variables or observable fields
 * take part.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class BannerBinding extends AbstractBannerBinding {
    public long mDirtyFlags = -1L;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 1 slot with no id map, so only slot 0 is set and it
        // becomes banner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[0]
            );
        // banner is assigned in the parent, so clearing its tag must follow super.
        this.banner.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The constructor overwrites the initial -1 with 0x1, marking one pending pass for
            // requestRebind to run.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables to write, running the bindings only resets the flag to 0.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings clears the
            // flag.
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
