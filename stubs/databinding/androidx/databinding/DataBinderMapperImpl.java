// Stand-in for generated code: the data-binding compiler normally writes this class, which
// DataBindingUtil loads. It hands layouts to the app's checked-in mapper
// com.meldazo.mendian.DataBinderMapperImpl, named here (MergedDataBinderMapper loads it on first
// use) so that this class compiles while that mapper is still on the exclusion list; the generated
// form is addMapper(new com.meldazo.mendian.DataBinderMapperImpl()).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.meldazo.mendian");
    }
}
