package app.search.spec;

import lib.base.core.log.ErrorLogger;
import com.bramerix.identificaitonphoto.ui.search_spec.SearchSpecActivity;

import f.a.l.b_2;

/**
 * The received value must be a Throwable or the cast fails. The activity argument is not kept.
 */
public class ErrorSubscriber implements b_2 {
  public ErrorSubscriber(SearchSpecActivity activity) {
  }

  @Override
  public void a(Object throwable) {
    ErrorLogger.log((Throwable) throwable);
  }
}
