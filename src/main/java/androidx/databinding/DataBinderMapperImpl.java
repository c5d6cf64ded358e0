package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, which brings in the mappers of the modules it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Package-private, so it is constructed only from androidx.databinding, where DataBindingUtil
    // lives.
    addMapper(new com.dravevel.resource.resource.investigation.DataBinderMapperImpl());
  }
}
