/*
 * Binds the payment screen layout. ViewDataBinding.mapBindings fills a 9-slot array from the root
 * view according to the static id table, and the private constructor casts those slots into the
 * parent's parameters. The root ConstraintLayout is in slot 0. A single dirty flag is set at
 * construction and by invalidateAll, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class PayScreenBindingImpl extends PayScreenBinding  {

    /**
     * Slots 4 to 7 hold the radio buttons. They are passed to the parent constructor, which does
     * not store them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_pay_way, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rg_pay_way, 3);
        sViewsWithIds.put(R.id.rb_wx_pay, 4);
        sViewsWithIds.put(R.id.rb_ali_pay, 5);
        sViewsWithIds.put(R.id.rb_wx_scan_pay, 6);
        sViewsWithIds.put(R.id.rb_ali_scan_pay, 7);
        sViewsWithIds.put(R.id.tv_pay, 8);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PayScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the highest slot, 8, plus one for the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PayScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the table order. For example,
        // rbAliPay receives slot 5 (rb_ali_pay) while rbWxPay receives slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first rebind
        synchronized(this) {
                // The flag is raised before scheduling, so hasPendingBindings stays true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * executeBindings() clears every dirty flag. hasPendingBindings() below stays true while any flag is set.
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
     * This all-ones initial value is overwritten with 1 in the constructor body, which runs after
     * field initializers.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
