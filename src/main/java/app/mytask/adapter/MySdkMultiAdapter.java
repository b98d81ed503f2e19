/*
 * Mixes two row kinds in one list: entities whose viewType is 106 map to item type 106, which
 * ShanhuAdProvider reports, and every other value maps to type 0.
 */
package app.mytask.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.cyrilia.module_task.entity.MySDKEntity;

import java.util.List;

public class MySdkMultiAdapter extends BaseProviderMultiAdapter<MySDKEntity> {

    public MySdkMultiAdapter() {
        addItemProvider(new app.mytask.adapter.ShanhuAdProvider());
        addItemProvider(new app.calvirix.ui.SdkConfigProvider());
    }

    @Override
    public int getItemType(List<? extends MySDKEntity> list, int i) {
        // Example: viewType 106 returns 106, while 0, 5 or any other value returns 0.
        if (list.get(i).viewType == 106) {
            return 106;
        }
        return 0;
    }
}
