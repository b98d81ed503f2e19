/*
 * Loads a categorised task list for a screen: a category strip, the tasks themselves, a short list
 * from fetchUnDoingAds and an extra list, each published through LiveData. setRefreshMode always
 * starts the played-list request. It then either fetches categories, which on success chain into
 * loadTasks, or goes straight to loadTasks when categories are already held. typeNames, filled
 * from the categories, is what loadTasks uses to label task groups, so categories must load first
 * for names to appear. loadState reports 1 for data, 0 for empty and -1 for failure.
 */
package com.cyrilia.module_task.ralsatia;

import androidx.lifecycle.MutableLiveData;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.belnelin.common_dear.base.BaseModel;
import com.belnelin.common_dear.bean.TaskEntity;
import com.belnelin.common_dear.bean.TaskNotDoneEntity;

import app.util.ToastUtils;
import task.network.TaskRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RalsaTiaViewModel extends BaseModel {
    public MutableLiveData<List<TaskCateEntity>> categoryList = new MutableLiveData<>();
    public MutableLiveData<List<TaskEntity>> taskList = new MutableLiveData<>();
    public MutableLiveData<Integer> loadState = new MutableLiveData<>();
    /**
     * Maps category typeId to display name; this class only adds entries, and a repeated typeId
     * keeps the last name seen.
     */
    public final HashMap<Integer, String> typeNames = new HashMap<>();
    public MutableLiveData<Integer> selectedCategoryId = new MutableLiveData<>();
    public MutableLiveData<List<TaskNotDoneEntity>> playedList = new MutableLiveData<>();
    public MutableLiveData<List<TaskEntity>> extraList = new MutableLiveData<>();

    public void release() {

    }

    /**
     * pageNumber ends as 3 when categories must load (loadPlayedTasks, loadCategories, then its
     * chained loadTasks) and 2 otherwise, matching the finishLoading calls each path makes.
     */
    @Override
    public void setRefreshMode(boolean refreshing) {
        super.setRefreshMode(refreshing);
        pageNumber = 1;
        loadPlayedTasks();

        if (categoryList.getValue() == null) {
            pageNumber += 2;
            loadCategories();
        } else {
            pageNumber += 1;
            loadTasks();
        }
    }

    public void loadCategories() {
        TaskRepository.getInstance().fetchTaskCateList(new BaseObserver<List<TaskCateEntity>>(disposables) {
            @Override
            public void onSuccess(List<TaskCateEntity> taskCateList, String msg) {
                // Example: server [A(3), B(5)] becomes [header(-1), A(3), B(5), 更多(0)], so index 1
                // is always the first server category and is preselected.
                if (taskCateList != null && taskCateList.size() > 0) {
                    TaskCateEntity cateEntity = new TaskCateEntity();
                    cateEntity.typeId = 0;
                    cateEntity.typeName = "更多";
                    taskCateList.add(cateEntity);

                    // header entry placed before the real categories
                    TaskCateEntity entity = new TaskCateEntity();
                    entity.typeId = -1;
                    entity.viewType = 47;
                    taskCateList.add(0, entity);

                    for (TaskCateEntity taskCateEntity : taskCateList) {
                        typeNames.put(taskCateEntity.typeId, taskCateEntity.typeName);
                    }

                    selectedCategoryId.setValue(taskCateList.get(1).typeId);
                    taskCateList.get(1).isSelect = true;
                    categoryList.setValue(taskCateList);
                    loadTasks();
                } else {
                    // loadTasks is not chained on this path, so the count raised by setRefreshMode
                    // is lowered by one; the failure branch does the same.
                    pageNumber--;
                    loadState.setValue(0);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                pageNumber--;
                ToastUtils.showShortToast(msg);
                loadState.setValue(-1);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    public void loadTasks() {
        TaskRepository.getInstance().fetchRalsaTiaList(0, new BaseObserver<List<TaskEntity>>(disposables) {
            @Override
            public void onSuccess(List<TaskEntity> taskList, String msg) {
                if (taskList != null && taskList.size() > 0) {
                    // Reselects the first real category, index 1 after the header, whenever tasks
                    // reload with data.
                    if(categoryList.getValue() != null && categoryList.getValue().size() > 1) {
                        selectedCategoryId.setValue(categoryList.getValue().get(1).typeId);
                    }

                    TaskEntity lastEntity = null;
                    // Only the first task of each run of equal typeIds gets its name from
                    // typeNames; later ones in the run are skipped and keep whatever name they
                    // had. Example: typeIds [3, 3, 5, 3] set names at positions 0, 2 and 3. An id
                    // missing from the map yields null.
                    for(TaskEntity entity : taskList) {
                        if(null != lastEntity && lastEntity.typeId == entity.typeId) {
                            continue;
                        }

                        entity.typeName = typeNames.get(entity.typeId);
                        lastEntity = entity;
                    }

                    RalsaTiaViewModel.this.taskList.setValue(taskList);
                    loadState.setValue(1);
                } else {
                    loadState.setValue(0);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
                loadState.setValue(-1);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }


    public void loadExtraTasks() {
        refreshing.setValue(true);
        TaskRepository.getInstance().fetchAdRecordList(new BaseObserver<List<TaskEntity>>(disposables) {
            @Override
            public void onSuccess(List<TaskEntity> taskList, String msg) {
                // A null body becomes an empty list so the viewType 48 footer is always appended;
                // extraList then holds at least the footer.
                if (taskList == null) {
                    taskList = new ArrayList<>();
                }

                TaskEntity footerEntity = new TaskEntity();
                footerEntity.viewType = 48;
                taskList.add(footerEntity);
                extraList.setValue(taskList);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }


    public void loadPlayedTasks() {
        // Fetches with arguments 1 and 5. A non-empty list gets a viewType 46 footer appended,
        // while an empty, null or failed result sets playedList to null.
        TaskRepository.getInstance().fetchUnDoingAds(1, 5, new BaseObserver<TaskPlayedListEntity>(disposables) {
            @Override
            public void onSuccess(TaskPlayedListEntity data, String msg) {
                if (data != null && data.list != null && data.list.size() > 0) {
                    TaskNotDoneEntity footerEntity = new TaskNotDoneEntity();
                    footerEntity.viewType = 46;
                    data.list.add(footerEntity);

                    playedList.setValue(data.list);
                } else {
                    playedList.setValue(null);
                }
            }


            @Override
            public void onFailed(String msg, int code) {
                playedList.setValue(null);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

}
