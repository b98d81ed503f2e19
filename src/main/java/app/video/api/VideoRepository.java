/*
 * Lazily created singleton that owns a Retrofit-built VideoApi and offers one request method per
 * endpoint. Each method passes that endpoint's Observable and the caller's observer to
 * RxJavaUtil.toSubscribe.
 */
package app.video.api;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;
import com.cyrilia.module_video.video.VideoEntity;

public class VideoRepository {
    public static VideoRepository instance;
    /**
     * The service is built once per instance, when the repository is constructed.
     */
    public final VideoApi api = RetrofitUtil.getInstance().createService(VideoApi.class);

    public static VideoRepository getInstance() {
        // The check and the creation both sit inside the class lock, so concurrent first calls
        // build only one instance.
        synchronized (VideoRepository.class) {
            if (instance == null) {
                instance = new VideoRepository();
            }
        }
        return instance;
    }

    public void requestGoldFanbei(BaseObserver<Integer> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getGoldFanbei(), observer);
    }

    public void requestUserVideoReward(BaseObserver<Integer> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getUserVideoReward(), observer);
    }

    public void requestUserVideoStatus(BaseObserver<VideoEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getUserVideoStatus(), observer);
    }

}
