package app.search.spec;

import app.device.info.DeviceInfo;
import com.bramerix.identificaitonphoto.ui.search_spec.SearchSpecActivity;

import f.a.l.b_2;

/**
 * Whatever value arrives is ignored; the call only uses it as the signal to load device info for
 * the activity.
 */
public class DeviceInitSubscriber implements b_2 {
  public final SearchSpecActivity activity;

  @Override
  public void a(Object ready) {
    DeviceInfo.initPhone(activity);
  }

  public DeviceInitSubscriber(SearchSpecActivity activity) {
    this.activity = activity;
  }
}
