/*
 * Abstract binding base that keeps the three CheckedTextView tab buttons of its layout as public
 * final fields. They are assigned once from constructor arguments that the Impl subclass takes
 * from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;

public abstract class MainTabsBinding extends ViewDataBinding {

    /**
     * Final, so each field is set only in the constructor and read directly by callers afterwards.
     */
    public final CheckedTextView mainBottonButtonToMain;
    public final CheckedTextView mainBottonButtonToOrder;
    public final CheckedTextView mainBottonButtonToPersionalPage;

    public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flContainer
        , android.widget.CheckedTextView mainBottonButtonToMain
        , android.widget.CheckedTextView mainBottonButtonToOrder
        , android.widget.CheckedTextView mainBottonButtonToPersionalPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainBottonButtonToMain = mainBottonButtonToMain;
        this.mainBottonButtonToOrder = mainBottonButtonToOrder;
        this.mainBottonButtonToPersionalPage = mainBottonButtonToPersionalPage;
    }
}
