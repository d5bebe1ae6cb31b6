/*
 * Collects the certificate preview views into a 22-slot array through mapBindings, using the
 * static id map, then casts each slot into the base constructor's positional parameters. After
 * that it clears the root's plain tag, registers itself on the root under R.id.dataBinding, sets
 * one dirty bit and requests the first pass. There are no variables and no observed fields, so
 * every later pass only clears mDirtyFlags. invalidateAll sets the bit again and requests another
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.widget.NumIndicatorTextView;
import com.bramerix.identificaitonphoto.widget.VerticalNumIndicatorTextView;

/**
 * Binding for a layout with twenty-one tagged views plus the root. It binds no expressions.
 */
public class FragmentCertPreviewBindingImpl extends FragmentCertPreviewBinding {

    /**
     * Slot 0 is the root. Slots 13 to 20 hold iv1 to iv8 in order, and every slot stays below 22.
     */
    public static final SparseIntArray viewIds;

    static {
        // The numbers are array indices, not view ids. The guideline ids at slots 11 and 12 are
        // mapped as well, because the base constructor takes both guidelines even though it keeps
        // neither.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.csl_effect_cert, 3);
        viewIds.put(R.id.ll_top_btn, 4);
        viewIds.put(R.id.tv_img, 5);
        viewIds.put(R.id.tv_img_print, 6);
        viewIds.put(R.id.iv_cert, 7);
        viewIds.put(R.id.numIndicator, 8);
        viewIds.put(R.id.vernumIndicator, 9);
        viewIds.put(R.id.csl_prints, 10);
        viewIds.put(R.id.guideline1, 11);
        viewIds.put(R.id.guideline2, 12);
        viewIds.put(R.id.iv1, 13);
        viewIds.put(R.id.iv2, 14);
        viewIds.put(R.id.iv3, 15);
        viewIds.put(R.id.iv4, 16);
        viewIds.put(R.id.iv5, 17);
        viewIds.put(R.id.iv6, 18);
        viewIds.put(R.id.iv7, 19);
        viewIds.put(R.id.iv8, 20);
        // Adding a view at slot 22 would require raising the mapBindings size to 23, or that slot
        // would fall outside the array.
        viewIds.put(R.id.tv_save, 21);
    }

    // views
    public final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the view tree under root and fills the array, and the private constructor
     * below unpacks it.
     */
    public FragmentCertPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size is 22: the highest slot, 21, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIds));
    }

    /**
     * Each index used below must equal the slot viewIds gives the intended view. For example,
     * index 9 must be vernumIndicator, the last argument.
     */
    private FragmentCertPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. The ll_top_btn slot is cast to RadioGroup, and tv_img and
        // tv_img_print are cast to RadioButton, so the layout must use those types. The eight
        // ImageViews go in slot order 13 to 20.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[10]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (ImageView) bindings[18]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (RadioGroup) bindings[4]
                , (NumIndicatorTextView) bindings[8]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[6]
                , (TextView) bindings[21]
                , (TextView) bindings[2]
                , (VerticalNumIndicatorTextView) bindings[9]
        );
        // The root view must be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag. The keyed tag set on the next line is stored separately and
        // survives this.
        this.rootLayout.setTag(null);
        // Registers this object on the root under R.id.dataBinding, so reading that tag from the
        // root returns this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the first pass as pending.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. The pass it schedules reaches executeBindings, which
        // clears the bit.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With no expressions to bind, clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the flags under the lock every writer uses. It is true from construction until the
     * first executeBindings, and again after each invalidateAll.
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

    /**
     * Sets the single bit rather than combining it with other bits, because any nonzero value
     * already counts as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    /**
     * The layout declares no variables. Every id is accepted, nothing is stored, and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * A local field count of 0 was passed to the base, so no observable is watched and no field
     * change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
