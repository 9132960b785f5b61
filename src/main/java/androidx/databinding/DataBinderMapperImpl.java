package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name; the data-binding compiler normally generates it.
 * It merges the app's own layout-to-binding table.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.m23.mitrashb17.DataBinderMapperImpl());
    }
}
