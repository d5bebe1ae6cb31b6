/*
 * Opens IntroductionActivity for the tapped search result, taking the spec from the adapter's
 * SpecSearchData at the stored index. Without a phone ID it requests the phone permission instead
 * and opens nothing.
 */
package app.search.adapter;

import android.view.View;

import app.search.spec.SpecSearchData;
import com.zalroren.http.bean.res.Spec;
import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;
import com.bramerix.identificaitonphoto.ui.search_spec.SearchSpecActivity;

public class SpecClickListener implements View.OnClickListener {
  public final SpecAdapter adapter;
  public final Integer position;

  @Override
  public void onClick(View v) {
    SpecAdapter.SpecSource source = adapter.source;
    int index = position;
    SpecSearchData data = (SpecSearchData) source;
    SearchSpecActivity activity = data.activity;
    // The list is read at click time, so if it changed after binding, the tap opens whatever now
    // sits at this index.
    if (!SearchSpecActivity.hasPhoneId(activity)) {
      SearchSpecActivity.requestPhonePermission(activity);
    } else {
      IntroductionActivity.start(data.activity, (Spec) data.specs.get(index));
    }
  }

  public SpecClickListener(SpecAdapter adapter, Integer position) {
    this.adapter = adapter;
    this.position = position;
  }
}
