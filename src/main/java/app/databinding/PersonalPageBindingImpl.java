/*
 * Binds the personal page layout. The public constructor has mapBindings() collect views into an
 * array indexed by sViewsWithIds, and the private constructor keeps slot 0 as mboundView0 and
 * stores this binding on the root under R.id.dataBinding. mDirtyFlags is the only mutable state:
 * it is set to 0x1 on construction and by invalidateAll(), zeroed by executeBindings(), and read
 * by hasPendingBindings() under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

/**
 * Binding for a layout whose root is a ConstraintLayout; twelve child views are found by id and
 * passed to PersonalPageBinding.
 */
public class PersonalPageBindingImpl extends PersonalPageBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R here is the imported com.bramerix.identificaitonphoto.R, so this entry uses the same
        // id class as the fully qualified entries below.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(com.bramerix.identificaitonphoto.R.id.tv_title, 2);
        sViewsWithIds.put(com.bramerix.identificaitonphoto.R.id.iv_customer, 3);
        sViewsWithIds.put(com.bramerix.identificaitonphoto.R.id.tv_logo, 4);
        sViewsWithIds.put(com.bramerix.identificaitonphoto.R.id.ll_content, 5);
        sViewsWithIds.put(com.bramerix.identificaitonphoto.R.id.iv_next, 6);
        sViewsWithIds.put(com.bramerix.identificaitonphoto.R.id.tv_app_version, 7);
        sViewsWithIds.put(com.bramerix.identificaitonphoto.R.id.persional_page_ll_user_agreement, 8);
        sViewsWithIds.put(com.bramerix.identificaitonphoto.R.id.persional_page_ll_privacy, 9);
        sViewsWithIds.put(com.bramerix.identificaitonphoto.R.id.persional_page_ll_feedback, 10);
        sViewsWithIds.put(com.bramerix.identificaitonphoto.R.id.persional_page_ll_share, 11);
        sViewsWithIds.put(com.bramerix.identificaitonphoto.R.id.tv_login_logout, 12);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public PersonalPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the twelve registered ids occupy 1 through 12, and slot 0 is kept for
        // mboundView0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private PersonalPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the PersonalPageBinding constructor, not slot order: slot 3 comes first
        // and slot 2 last, and the four RelativeLayout slots run 10, 9, 11, 8. Slots of the same
        // type can be swapped without any cast failure, so a change here must be checked against
        // the base class parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Same key as the other bindings use, written with the full R name.
        root.setTag(com.bramerix.identificaitonphoto.R.id.dataBinding, this);
        synchronized(this) {
                // Only bit 0 is set, replacing the -1 initializer. This happens before requestRebind(), so the
                // flags are already nonzero when it runs.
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
     * True from construction until executeBindings() clears the flags. The check holds the same lock as the
     * writes.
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

    /**
     * Sets the flags back to 0x1 and requests a rebind; calling it several times before the pass
     * runs leaves the same single bit set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    /**
     * Accepts any id and reports success without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
