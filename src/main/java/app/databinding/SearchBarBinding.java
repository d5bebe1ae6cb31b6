/*
 * Binds a search bar layout: a RelativeLayout root holding one TextView found by the tv_search id.
 * mapBindings fills a two-slot array. The constructor hands slot 1 to SearchBarBindingBase and
 * keeps slot 0 as mboundView0. A single dirty bit is set at construction and by invalidateAll,
 * each followed by requestRebind, and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class SearchBarBinding extends SearchBarBindingBase {
    /**
     * tv_search takes slot 1, and slot 0 stays for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_search, 1);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout mboundView0;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the tv_search view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the only view the base class receives.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The cast requires the root of the layout to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the first pass, which only clears the 0x1 flag set above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No bound values exist, so executeBindings just marks the binding clean.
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
