/*
 * Handles a tap on a hot-spec title. If the activity has a phone ID, it opens IntroductionActivity
 * for the spec at the stored index; otherwise it asks for the phone permission.
 */
package app.search.adapter;

import android.view.View;

import app.photo.SpecTable;
import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;
import com.bramerix.identificaitonphoto.ui.search_spec.SearchSpecActivity;

public class HotSpecClickListener implements View.OnClickListener {
  public final HotSpecAdapter adapter;
  public final Integer position;

  @Override
  public void onClick(View v) {
    HotSpecAdapter.HotSpecSource source = adapter.source;
    int index = position;
    // The adapter's source must be a SearchHotSpecSource; any other implementation throws
    // ClassCastException here.
    SearchHotSpecSource hotSpecSource = (SearchHotSpecSource) source;
    boolean hasPhone = SearchSpecActivity.hasPhoneId(hotSpecSource.activity);
    SearchSpecActivity activity = hotSpecSource.activity;
    if (!hasPhone) {
      SearchSpecActivity.requestPhonePermission(activity);
    } else {
      // position indexes SpecTable.commonSpecs, the same list the adapter displayed.
      IntroductionActivity.start(activity, SpecTable.commonSpecs.get(index));
    }
  }

  public HotSpecClickListener(HotSpecAdapter adapter, Integer position) {
    this.adapter = adapter;
    this.position = position;
  }
}
