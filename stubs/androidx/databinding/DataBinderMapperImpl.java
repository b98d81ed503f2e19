// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates in
// the application module. It adds the app's mapper, com.dravibex.huaya.DataBinderMapperImpl (which
// lists the module mappers), loaded by name so that this stand-in does not depend on app code.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.dravibex.huaya.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the app's binding mapper " + APP_MAPPER, e);
        }
    }
}
