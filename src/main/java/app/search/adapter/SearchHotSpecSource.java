/*
 * Carries the SearchSpecActivity to HotSpecAdapter through the HotSpecSource interface. It only
 * holds the reference and adds no behaviour.
 */
package app.search.adapter;

import com.bramerix.identificaitonphoto.ui.search_spec.SearchSpecActivity;

/**
 * Source for HotSpecAdapter: the search screen that a tapped hot spec opens from.
 */
public class SearchHotSpecSource implements HotSpecAdapter.HotSpecSource {
  public final SearchSpecActivity activity;

  public SearchHotSpecSource(SearchSpecActivity activity) {
    this.activity = activity;
  }
}
