/*
 * Base binding that exposes only the root layout. A subclass supplies that layout after mapping
 * the view tree.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the root ConstraintLayout, exposed as llRoot.
 */
public abstract class CertEditBinding extends ViewDataBinding {
  public final ConstraintLayout llRoot;

  public CertEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
  }
}
