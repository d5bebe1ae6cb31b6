/*
 * Connects a feedback screen's inflated views to typed fields. The public constructor has
 * ViewDataBinding.mapBindings walk the root view and fill a six-slot array, with viewIds placing
 * each view by its resource id. The private constructor passes those slots to FeedbackBindingBase
 * and keeps slot 0 as the root layout. One dirty flag, guarded by the binding's own lock, is set
 * on construction and by invalidateAll, and is cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class FeedbackBinding extends FeedbackBindingBase {

    /**
     * Maps view resource ids to array slots. Slot 0 is kept for the root layout, so five entries
     * plus one give the 6 passed to mapBindings.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.camera_04_tv_title, 1);
        viewIds.put(R.id.feedback_img_back, 2);
        viewIds.put(R.id.feedback_et_phone_number, 3);
        viewIds.put(R.id.feedback_et_note, 4);
        viewIds.put(R.id.feedback_btn_enter_can_choose, 5);
    }

    // views
    public final LinearLayout rootLayout;

    public FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, not in slot order; for
        // example, feedback_btn_enter_can_choose is slot 5 and becomes submitButton.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Button) bindings[5]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
