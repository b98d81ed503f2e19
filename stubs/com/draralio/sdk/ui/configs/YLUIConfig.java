// Stand-in for the YL video SDK's UI settings (com.draralio.sdk.ui.configs, not served here).
package com.draralio.sdk.ui.configs;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each UI setting the app passes, by the setter's name; the SDK's screens are not there to read them.
 */
public class YLUIConfig {
    private static final YLUIConfig INSTANCE = new YLUIConfig();

    public final Map<String, Object> settings = new HashMap<>();

    public static YLUIConfig getInstance() {
        return INSTANCE;
    }

    public YLUIConfig feedPlayStyle(int value) {
        settings.put("feedPlayStyle", value);
        return this;
    }

    public YLUIConfig recommendHintEnable(boolean value) {
        settings.put("recommendHintEnable", value);
        return this;
    }

    public YLUIConfig littleLikeShow(boolean value) {
        settings.put("littleLikeShow", value);
        return this;
    }

    public YLUIConfig littleShareShow(boolean value) {
        settings.put("littleShareShow", value);
        return this;
    }

    public YLUIConfig littleShowGuide(boolean value) {
        settings.put("littleShowGuide", value);
        return this;
    }

    public YLUIConfig littleShowRelate(boolean value) {
        settings.put("littleShowRelate", value);
        return this;
    }

    public YLUIConfig littleShowAvatar(boolean value) {
        settings.put("littleShowAvatar", value);
        return this;
    }

    public YLUIConfig feedShowAvatar(boolean value) {
        settings.put("feedShowAvatar", value);
        return this;
    }

    public YLUIConfig littleComment(CommentConfig.CommentType value) {
        settings.put("littleComment", value);
        return this;
    }

    public YLUIConfig videoComment(CommentConfig.CommentType value) {
        settings.put("videoComment", value);
        return this;
    }

    public YLUIConfig setVideoSurfaceModel(int value) {
        settings.put("setVideoSurfaceModel", value);
        return this;
    }

    public YLUIConfig videoLikeShow(boolean value) {
        settings.put("videoLikeShow", value);
        return this;
    }

    public YLUIConfig videoShareShow(boolean value) {
        settings.put("videoShareShow", value);
        return this;
    }

    public YLUIConfig followAvailable(boolean value) {
        settings.put("followAvailable", value);
        return this;
    }

    public YLUIConfig followChannelAvailable(boolean value) {
        settings.put("followChannelAvailable", value);
        return this;
    }

    public YLUIConfig feedAvatarClickable(boolean value) {
        settings.put("feedAvatarClickable", value);
        return this;
    }

    public YLUIConfig feedPlayAuto(boolean value) {
        settings.put("feedPlayAuto", value);
        return this;
    }

    public YLUIConfig setLittleTitleBottom(int value) {
        settings.put("setLittleTitleBottom", value);
        return this;
    }

    public YLUIConfig setLittleHotBarBottom(int value) {
        settings.put("setLittleHotBarBottom", value);
        return this;
    }
}
