/*
 * Builds the introduction binding. mapBindings uses the static map to fill a 13-slot array from
 * the root's view tree, and the private constructor casts the slots into the base constructor's
 * positional parameters. It then clears the root's plain tag, stores itself on the root under
 * R.id.dataBinding, sets one dirty bit and requests the first pass. No variables or observed
 * fields exist, so executeBindings only clears the flags and invalidateAll sets the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

/**
 * Binding for the introduction layout, which has twelve tagged views plus a ConstraintLayout root.
 */
public class IntroductionBindingImpl extends IntroductionBinding {

    /**
     * Slot 0 is the root. tv_ps1 to tv_ps4 take slots 7 to 10.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.tv_title, 2);
        // view_divider takes slot 3, between the title and tv_ps. The base constructor accepts it
        // as a View and keeps no field for it.
        viewIds.put(R.id.view_divider, 3);
        viewIds.put(R.id.tv_ps, 4);
        viewIds.put(R.id.iv_sample, 5);
        viewIds.put(R.id.csl_btm, 6);
        viewIds.put(R.id.tv_ps1, 7);
        viewIds.put(R.id.tv_ps2, 8);
        viewIds.put(R.id.tv_ps3, 9);
        viewIds.put(R.id.tv_ps4, 10);
        viewIds.put(R.id.tv_upload, 11);
        // tv_shot holds the highest slot, 12. Mapping a new view at slot 13 would require raising
        // the array size below from 13 to 14.
        viewIds.put(R.id.tv_shot, 12);
    }

    // views
    public final ConstraintLayout rootLayout;

    public IntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size is 13: slot 12 plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private IntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // view_divider in slot 3 is cast to plain View, so any view type works there. Every other
        // cast must match its layout type. tv_shot in slot 12 comes before tv_upload in slot 11
        // because this follows the base parameter order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (View) bindings[3]
        );
        // The root must be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag. The keyed tag set on the next line is stored separately.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the first pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll,
     * because only those two and the constructor write the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    /**
     * With 0 local fields given to the base, no observable is tracked and this always reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
