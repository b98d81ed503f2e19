/*
 * Shows a one-page, full-screen, dimmed guide overlay over an activity through NewbieGuide. It
 * reports to an optional TaskGuideCallback when the overlay is shown and when it is removed. The
 * layout-inflation hook starts a move-and-scale animation, sizes the bottom image, pads the
 * content below the status bar, and lets a tap on the content layout remove the guide. The
 * singleton holds no state besides itself.
 */
package task.guide;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrilia.module_task.R;

import app.base.common.callback.TaskGuideCallback;
import app.util.ScreenUtils;
import app.guide.NewbieGuide;
import app.guide.builder.GuideBuilder;
import app.guide.builder.GuideController;
import app.guide.listener.GuideListener;
import app.guide.options.GuideOptions;

// 任务游戏全屏遮罩引导图 - 单例实现
public class TaskGuideHelper {
    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile TaskGuideHelper instance;

    public static TaskGuideHelper getInstance() {
        // The unlocked first check skips locking once the instance exists. The second check,
        // inside the lock, stops two threads from each creating one.
        if (instance == null) {
            synchronized (TaskGuideHelper.class) {
                if (instance == null) {
                    instance = new TaskGuideHelper();
                }
            }
        }
        return instance;
    }
    /**
     * 任务游戏页遮罩引导图
     */
    public void showTaskGuide(final Activity activity, final View targetView,
                            final TaskGuideCallback callback) {
        GuideBuilder builder1 = NewbieGuide.with(activity);
        builder1.setLabel("task_game_fragment_img");
        builder1.setListener(new GuideListener() {
            @Override
            public void onShowed(GuideController controller) {
                // With a null callback both guide events are simply ignored.
                if (null != callback) {
                    callback.onGuideReady(controller);
                }
            }

            @Override
            public void onRemoved(GuideController controller) {
                if (null != callback) {
                    callback.onGuideComplete();
                }
            }
        });
        builder1.setEverywhere(true);

        GuideOptions options = GuideOptions.newInstance();
        options.setLayoutRes(R.layout.guide_task_game);
        // An ARGB colour: black at alpha 0xB3, roughly 70% opaque.
        options.setBackgroundColor(Color.parseColor("#b3000000"));
        options.setOnLayoutInflatedListener((view, controller) -> {
            LinearLayout layout = view.findViewById(R.id.layout);
            ImageView imgAnim = view.findViewById(R.id.img_anim);
            ImageView imgBottom = view.findViewById(R.id.img_bottom);
            //显示移动并缩放的动画
            Animation scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.move_and_scale);
            imgAnim.setAnimation(scaleAnimation);
            scaleAnimation.start();
            // Width is 240dp and height is 240dp * 42 / 240, so the image keeps a 240:42 ratio. At
            // density 3 that gives 720px by 126px, using integer arithmetic.
            ScreenUtils.setViewSize(activity, imgBottom,
                    ScreenUtils.dpToPx(activity, 240),
                    ScreenUtils.dpToPx(activity, 240) * 42 / 240
            );
            // Top padding equal to the status bar height keeps the content out from under the
            // status bar.
            layout.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
            // Tapping the content layout removes the guide through its controller.
            layout.setOnClickListener(v -> controller.remove());
        });
        options.setEverywhereCancelable(false);
        builder1.addPage(options);
        builder1.show();
    }
}
