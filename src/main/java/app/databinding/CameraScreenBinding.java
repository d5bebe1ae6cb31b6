/*
 * Holds typed references to the camera screen's views, so callers use fields instead of looking
 * views up by id. The subclass resolves the views and passes them to the constructor. Seven of
 * them are kept as public final fields. The three RelativeLayout arguments are received but not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.cameraview.CameraView;

public abstract class CameraScreenBinding extends ViewDataBinding {
  public final CameraView cameraView;

  public final ImageView backButton;

  public final ImageView changeCameraButton;

  public final ImageView selectPhotoButton;

  public final ImageView takeButton;

  public final TextSwitcher specSwitcher;

  public final TextView specTitle;

  /**
   * The argument order must match the order in which the subclass casts its bindings array.
   * Swapping two ImageView arguments would still compile but would wire the wrong button.
   */
  public CameraScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, ImageView ivBack, ImageView ivChangeCameraFace, ImageView ivSelectPhoto,
      ImageView ivTake, RelativeLayout rlCamera, RelativeLayout rlOp, RelativeLayout rlTopSpecInfo,
      TextSwitcher tsPs, TextView tvCertificationSpec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = camera;
    this.backButton = ivBack;
    this.changeCameraButton = ivChangeCameraFace;
    this.selectPhotoButton = ivSelectPhoto;
    this.takeButton = ivTake;
    this.specSwitcher = tsPs;
    this.specTitle = tvCertificationSpec;
  }
}
