/*
 * Multi-type adapter for the SDK list. It registers two item providers and gives each
 * `MySDKEntity` view type 106 when its `viewType` is 106, otherwise 0, so the provider registered
 * for that type draws the row.
 */
package app.calvirix.ui;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.cyrilia.module_task.entity.MySDKEntity;

import java.util.List;

public class CalviRixMultiAdapter extends BaseProviderMultiAdapter<MySDKEntity> {
    public CalviRixMultiAdapter() {
        addItemProvider(new app.mytask.adapter.ShanhuAdProvider());
        addItemProvider(new SdkConfigProvider());
    }

    @Override
    public int getItemType(List<? extends  MySDKEntity> data, int position) {
        MySDKEntity entity = data.get(position);
        int viewType = 0;
        // Any other value, for example 105, falls back to type 0, which `SdkConfigProvider` draws.
        if (entity.viewType == 106) {
            viewType = 106;
        }
        return viewType;
    }
}
