/*
 * Rx consumer that passes each error to ErrorLogger; the activity argument is not kept.
 */
package app.search.spec;

import lib.base.core.log.ErrorLogger;
import com.bramerix.identificaitonphoto.ui.search_spec.SearchSpecActivity;

import io.reactivex.functions.Consumer;

public class ErrorSubscriber implements Consumer<Object> {
  public ErrorSubscriber(SearchSpecActivity activity) {
  }

  @Override
  public void accept(Object throwable) {
    // A value that is not a Throwable throws ClassCastException here.
    ErrorLogger.log((Throwable) throwable);
  }
}
