/*
 * Builds the multi-type task list from six row providers, each declaring its own view type from 1
 * to 6. For each item, getItemType returns one of those numbers, and the base adapter uses it to
 * pick the provider whose layout and convert method render that row.
 */
package calmemex.task;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.cyrilia.module_new_super_withdraw.entity.NSWTaskEntity;

import java.util.List;

/**
 * 任务列表
 */
public class NswTaskAdapter extends BaseProviderMultiAdapter<NSWTaskEntity> {
    public NswTaskAdapter() {
        addItemProvider(new NswVideoTaskProvider());  //视频
        addItemProvider(new NswOnceGameTaskProvider());  //一次性小游戏
        addItemProvider(new NswDefaultGameTaskProvider());  //游戏
        addItemProvider(new NswDatiTaskProvider());   //答题
        addItemProvider(new NswShanhuTaskProvider());
        addItemProvider(new NswSearchTaskProvider()); //搜索
    }

    @Override
    public int getItemType(List<? extends NSWTaskEntity> list, int i) {
        // viewType 为 111 时使用一次性游戏条目
        if(list.get(i).viewType == 111){
            return 6;
        }
        // Otherwise taskType serves directly as the view type. For example, taskType 3 lands on
        // NswSearchTaskProvider and taskType 2 on NswShanhuTaskProvider, so taskType values must
        // match the numbers the providers return.
        return list.get(i).taskType;
    }
}
