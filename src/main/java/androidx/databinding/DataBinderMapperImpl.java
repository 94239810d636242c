package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates. The data-binding compiler would generate it;
 * it does not run here, so it is written in the form that compiler gives. The app's mapper adds
 * the library mappers it depends on through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renrafen.ysd.DataBinderMapperImpl());
  }
}
