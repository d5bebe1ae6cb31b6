/*
 * Creates the top-level binder mapper that data binding looks up, and registers the app package's
 * mapper in it so lookups for the app's layouts go through that mapper.
 */
package androidx.databinding;

/**
 * Hand-written stand-in for the class the data-binding compiler generates in the app:
 * androidx.databinding.DataBindingUtil does {@code new androidx.databinding.DataBinderMapperImpl()}.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bramerix.identificaitonphoto.DataBinderMapperImpl());
    }
}
