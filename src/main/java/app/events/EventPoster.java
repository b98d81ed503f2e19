/*
 * Process-wide singleton that turns plain arguments into event objects and posts them on the
 * default EventBus, so senders need no reference to receivers. Callers fetch the shared instance
 * with getInstance and call one post method per event, and no state is kept between posts.
 * Delivery, threading and which subscribers run follow EventBus's own rules for the posted class,
 * so the event class each method builds decides who receives it.
 */
package app.events;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件发布管理类
 */
public class EventPoster {
    /**
     * 单例实例
     */
    public static EventPoster sInstance;

    /**
     * 得到事件发布管理类对象
     */
    public static EventPoster getInstance() {
        // Double-checked locking: the outer null test skips the lock once the instance exists, and
        // the inner test stops two threads that both passed the first check from each creating
        // one.
        if (sInstance == null) {
            synchronized (EventPoster.class) {
                if (sInstance == null) {
                    sInstance = new EventPoster();
                }
            }
        }
        return sInstance;
    }

    public void postMessage(String message) {
        // Each post method wraps its arguments in a new event object and passes it to EventBus.getDefault().post.
        EventBus.getDefault().post(new MessageEvent(message));
    }

    public void postTitle(String title) {
        EventBus.getDefault().post(new TitleEvent(title));
    }

    /**
     * 发送空事件
     */
    public void postEmpty() {
        EventBus.getDefault().post(new EmptyEvent());
    }

    public void postDualText(String title, String textA) {
        EventBus.getDefault().post(new NameTextEvent(title, textA));
    }

    public void postNameText(String title, String textA) {
        EventBus.getDefault().post(new DualTextEvent(title, textA));
    }

    public void postReset() {
        EventBus.getDefault().post(new ResetEvent());
    }

    /**
     * 发送值+标识事件
     *
     * @param text 值事件文本
     * @param flag 标识文本
     */
    public void postDoubleString(String text, String flag) {
        EventBus.getDefault().post(new DoubleStringEvent(text, flag));
    }

    public void postFlagged(String text, String text2, boolean isLandspace) {
        EventBus.getDefault().post(new FlaggedEvent(text, text2, isLandspace));
    }

    public void postBoolean(boolean show) {
        EventBus.getDefault().post(new BooleanEvent(show));
    }

    public void postTextOnly(String galleryTitle) {
        EventBus.getDefault().post(new TextOnlyEvent(galleryTitle));
    }

    public void postLabel(String product) {
        EventBus.getDefault().post(new LabelEvent(product));
    }

    public void postProgress(int index, int total) {
        EventBus.getDefault().post(new ProgressEvent(index, total));
    }

    /**
     * Same event class as postProgress, but this one sets flagged; postProgress leaves it false,
     * and neither stores total.
     */
    public void postFlaggedProgress(int index, int total, boolean updateWebUi) {
        EventBus.getDefault().post(new ProgressEvent(index, total, updateWebUi));
    }

    public void postStringPair(String first, String second) {
        EventBus.getDefault().post(new StringPairEvent(first, second));
    }

    public void postFlag(boolean b) {
        EventBus.getDefault().post(new FlagEvent(b));
    }
}
