/*
 * Binds a login layout to typed fields: phone and code inputs, a countdown, an error line and a
 * login control. The public constructor maps the root view into a ten-slot array, with nine
 * viewIds entries plus the root in slot 0. The private constructor passes the slots to
 * LoginBindingBase in that class's parameter order, not in slot order. The dirty flag is set to 1
 * when the binding is built or invalidated and cleared when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.R;

public class LoginBinding extends LoginBindingBase {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.et_phone, 3);
        viewIds.put(R.id.tv_countdown, 4);
        viewIds.put(R.id.view_divider, 5);
        viewIds.put(R.id.et_code, 6);
        viewIds.put(R.id.view_divider1, 7);
        viewIds.put(R.id.ctv_login, 8);
        viewIds.put(R.id.tv_err, 9);
    }

    // views
    public final ConstraintLayout rootLayout;

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's actual class in the layout, or construction throws
        // ClassCastException; for example, slot 8 from ctv_login must be a CheckedTextView and
        // becomes loginTab.
        super(bindingComponent, root, 0
                , (CheckedTextView) bindings[8]
                , (EditText) bindings[6]
                , (EditText) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (View) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Setting the flag and then calling requestRebind schedules executeBindings, which clears
        // the flag again; until then hasPendingBindings reports true.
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
