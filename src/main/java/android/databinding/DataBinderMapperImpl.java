/*
 * Only the rrjneng module's mapper is merged, so only its layouts resolve to bindings.
 */
package android.databinding;

/**
 * The app's mapper, which DataBindingUtil creates: it merges the mappers of the modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dranerio.rrjneng.DataBinderMapperImpl());
  }
}
