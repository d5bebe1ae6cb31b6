/*
 * Rx consumer that ignores the emitted value and runs DeviceInfo.initPhone with the held activity
 * as Context, so identifiers are gathered once the upstream emits.
 */
package app.search.spec;

import app.device.info.DeviceInfo;
import com.bramerix.identificaitonphoto.ui.search_spec.SearchSpecActivity;

import io.reactivex.functions.Consumer;

public class DeviceInitSubscriber implements Consumer<Object> {
  public final SearchSpecActivity activity;

  @Override
  public void accept(Object ready) {
    DeviceInfo.initPhone(activity);
  }

  public DeviceInitSubscriber(SearchSpecActivity activity) {
    this.activity = activity;
  }
}
