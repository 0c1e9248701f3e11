// Stand-in for generated code: the data-binding compiler normally writes this class, which
// DataBindingUtil loads. It hands layouts to the app's checked-in mapper
// com.meldazo.mendian.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.meldazo.mendian.DataBinderMapperImpl());
    }
}
