// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler
// generates for the app: it merges the app's own mapper (and through it its dependencies),
// loaded by name as the runtime loads a feature module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("ade.tv.main.DataBinderMapperImpl");
    }
}
