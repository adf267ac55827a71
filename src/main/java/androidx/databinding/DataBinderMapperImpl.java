package androidx.databinding;

/**
 * The app's mapper (generated in a build with the data binding plugin): the app module's mapper
 * and, through it, the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talvetor.wuyezhu.DataBinderMapperImpl());
    }
}
