// Stands in for the androidx data-binding runtime (not served here).
package androidx.databinding;

/** The app's merged mapper: the app module's mapper and, through it, the libraries' mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sollazo.main.DataBinderMapperImpl());
    }
}
