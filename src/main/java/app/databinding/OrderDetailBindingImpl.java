/*
 * Concrete binding for the order detail layout. The public constructor asks mapBindings() for 25
 * slots, placing each of the 24 ids in sViewsWithIds at its listed index. The private constructor
 * casts those slots to their view types, passes them to OrderDetailBinding, keeps slot 0 as
 * mboundView0 and tags the root with this binding. The only state is mDirtyFlags: bit 0 is set at
 * construction and by invalidateAll(), and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class OrderDetailBindingImpl extends OrderDetailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes start at 1 because slot 0 belongs to mboundView0; each index must be unique and
        // below the 25 passed to mapBindings().
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.csl_goods_detail, 4);
        sViewsWithIds.put(R.id.tv_order_detail_title, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.iv_order_certification_photo, 7);
        sViewsWithIds.put(R.id.view_divider1, 8);
        sViewsWithIds.put(R.id.recycler_view_goods, 9);
        sViewsWithIds.put(R.id.view_divider2, 10);
        sViewsWithIds.put(R.id.tv_total_price_title, 11);
        sViewsWithIds.put(R.id.tv_total_price, 12);
        sViewsWithIds.put(R.id.csl_order_info, 13);
        sViewsWithIds.put(R.id.tv_order_info_title, 14);
        sViewsWithIds.put(R.id.view_divider3, 15);
        sViewsWithIds.put(R.id.tv_order_info_orderno, 16);
        sViewsWithIds.put(R.id.tv_order_info_createtime, 17);
        sViewsWithIds.put(R.id.tv_order_info_orderno_content, 18);
        sViewsWithIds.put(R.id.tv_order_info_createtime_content, 19);
        sViewsWithIds.put(R.id.tv_save_path, 20);
        // tv_canceld takes slot 21, so the three ids after it sit one slot higher than in
        // OrderDetailPayBindingImpl.
        sViewsWithIds.put(R.id.tv_canceld, 21);
        sViewsWithIds.put(R.id.tv_op_save, 22);
        sViewsWithIds.put(R.id.tv_order_pay, 23);
        sViewsWithIds.put(R.id.tv_orer_cancel, 24);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the two
        // ConstraintLayouts from slots 4 and 13 come first and the status bar view from slot 1
        // comes last. Many arguments share the TextView type, so swapping two of them still
        // compiles and casts without error but wires the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Keyed tag on the root that points back to this binding, set before the first rebind is
        // requested.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0 is set before requestRebind(), so hasPendingBindings() reports true until executeBindings() clears it.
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
     * Returns true while any bit of mDirtyFlags is set, checking under the same lock that
     * executeBindings() uses to clear them.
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

    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    /**
     * Ignores the id and the value and always returns true; this class declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * No observable fields are tracked, since the base was given a local field count of 0, so a
     * change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
