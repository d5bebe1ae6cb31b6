/*
 * Binds the camera screen layout. A static table maps each view id to a slot,
 * ViewDataBinding.mapBindings fills an 11-slot array from the root view, and the private
 * constructor casts those slots into the parent's fields. The root ConstraintLayout sits in slot
 * 0. Pending work is tracked in one long: the constructor and invalidateAll set it to 1, and
 * executeBindings clears it. There are no variables or observed fields, so a rebind does nothing
 * beyond clearing that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class CameraScreenBindingImpl extends CameraScreenBinding  {

    /**
     * Slots 1 to 10 index the array handed to the private constructor. Slot 0 is kept for the root
     * view and is not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_spec_info, 1);
        sViewsWithIds.put(R.id.tv_certification_spec, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rl_camera, 4);
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.ts_ps, 6);
        sViewsWithIds.put(R.id.rl_op, 7);
        sViewsWithIds.put(R.id.iv_select_photo, 8);
        sViewsWithIds.put(R.id.iv_take, 9);
        sViewsWithIds.put(R.id.iv_change_camera_face, 10);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CameraScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest slot, 10, which makes room for the root view at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private CameraScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.cameraview.CameraView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextSwitcher) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This stores the binding on the root view under the library's dataBinding tag key, where
        // the library can find it again for that view.
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first rebind
        synchronized(this) {
                // The flag is set before requestRebind, so hasPendingBindings reports true until
                // the scheduled executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * executeBindings() clears every flag, so hasPendingBindings() reports false until a flag is set again.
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
     * Field initializers run right after the super call and before the rest of the constructor
     * body. So this all-ones value is replaced by 1 before construction finishes.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
