/*
 * Pairs the search activity with the raw list of Spec results; SpecAdapter and SpecClickListener
 * cast their SpecSource to this type to read both.
 */
package app.search.spec;

import app.search.adapter.SpecAdapter;
import com.bramerix.identificaitonphoto.ui.search_spec.SearchSpecActivity;

import java.util.List;

public class SpecSearchData implements SpecAdapter.SpecSource {
  public final SearchSpecActivity activity;
  public final List specs;

  public SpecSearchData(SearchSpecActivity activity, List specs) {
    this.activity = activity;
    this.specs = specs;
  }
}
