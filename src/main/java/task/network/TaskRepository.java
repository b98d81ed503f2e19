/*
 * Process-wide entry point for TaskApi. The constructor builds the Retrofit service once through
 * RetrofitUtil. Each fetch method passes the matching Observable, with the caller's BaseObserver,
 * to RxJavaUtil.toSubscribe, so results and errors reach the caller only through that observer. No
 * method returns a value, and the only state kept is the api field.
 */
package task.network;

import com.landario.module_project.my.entity.MyEarnAndWithdrawEntity;
import com.cyrilia.module_task.entity.MySDKEntity;
import com.cyrilia.module_task.entity.CalviRixGunEntity;
import com.cyrilia.module_task.entity.CalviRixUserMoneyEntity;
import com.cyrilia.module_task.ralsatia.TaskCateEntity;
import com.cyrilia.module_task.ralsatia.TaskPlayedListEntity;
import com.landario.common_conmon.commomn_http.entity.TabHomeDoingListEntity;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;
import com.belnelin.common_dear.bean.TaskEntity;

import java.util.List;

// Task功能仓库类 - 统一管理所有Task相关的网络请求
public class TaskRepository {
    /**
     * Written only inside the synchronized block of getInstance.
     */
    public static TaskRepository instance;
    /**
     * Created once per repository and shared by every fetch call.
     */
    public final TaskApi api;

    public TaskRepository() {
        // createService produces an implementation of TaskApi's annotated endpoints.
        api = RetrofitUtil.getInstance().createService(TaskApi.class);
    }

    // 获取单例实例
    public static TaskRepository getInstance() {
        // Every call takes the class lock, so the null check and the creation are atomic, and this
        // method builds at most one repository.
        synchronized (TaskRepository.class) {
            if (instance == null) {
                instance = new TaskRepository();
            }
        }
        return instance;
    }

    // 福利区
    public void fetchWelfareModule(int dataType, BaseObserver<List<MyEarnAndWithdrawEntity>> observer) {
        // Retrofit Observables are cold, so the request is only sent once toSubscribe subscribes
        // the observer.
        RxJavaUtil.getInstance().toSubscribe(api.getWelfareModule(dataType), observer);
    }

    // 中间位配置
    public void fetchMiddleTaskModule(int dataType, BaseObserver<List<MySDKEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getMiddleTaskModule(dataType), observer);
    }

    // 任务分类列表
    public void fetchTaskCateList(BaseObserver<List<TaskCateEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getTaskCateList(), observer);
    }

    // 任务列表
    public void fetchRalsaTiaList(int serviceType, BaseObserver<List<TaskEntity>> observer) {
        // serviceType goes out as a form field of the POST.
        RxJavaUtil.getInstance().toSubscribe(api.getRalsaTiaList(serviceType), observer);
    }

    // 滚动公告栏信息
    public void fetchScrollGunList(BaseObserver<List<CalviRixGunEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getScrollGunList(), observer);
    }

    // 兑现总金额
    public void fetchExCashMoney(BaseObserver<CalviRixUserMoneyEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getExCashSumMoney(), observer);
    }

    // 精选任务
    public void fetchFeaturedTask(int page, int sizeIndex, BaseObserver<List<TabHomeDoingListEntity>> observer) {
        // page and sizeIndex are sent as the form fields "page" and "sizeIndex".
        RxJavaUtil.getInstance().toSubscribe(api.getFeaturedTask(page, sizeIndex), observer);
    }

    // 获取广告记录
    public void fetchAdRecordList(BaseObserver<List<TaskEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getAdRecordList(), observer);
    }

    //获取待完成列表
    public void fetchUnDoingAds(int pageIndex, int pageSize, BaseObserver<TaskPlayedListEntity> observer) {
        // Paged through the pageIndex and pageSize form fields; the response is a single
        // TaskPlayedListEntity, not a list.
        RxJavaUtil.getInstance().toSubscribe(api.getUnDoingAds(pageIndex, pageSize), observer);
    }
}
