// Stand-in for the YL video SDK's player engine (com.draralio.sdk.player.ylplayer.engine, the SDK's player is not in the tree).
package com.draralio.sdk.player.ylplayer.engine;

import android.view.View;
import android.view.ViewGroup;

import com.draralio.sdk.data.entity.MediaInfo;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.PlayerStyle;
import com.draralio.sdk.player.ylplayer.VideoData;
import com.draralio.sdk.player.ylplayer.YLPlayerView;
import com.draralio.sdk.player.ylplayer.callback.OnPlayerCallBack;
import com.draralio.sdk.player.ylplayer.ui.IYLPlayerUI;

/**
 * Plain player: there is no decoder behind it. It keeps where the player sits (container, anchor,
 * controller, callback) and which video it plays, and moves through the play states as it is told.
 */
public class YLMultiPlayerEngine {
    public ViewGroup container;
    public View anchorView;
    public int containerType;
    public View coverView;
    public IYLPlayerUI controller;
    public MediaInfo currentInfo;
    private OnPlayerCallBack playerCallBack;
    private PlayerState state = PlayerState.IDLE;
    private long position;
    private float speed = 1f;
    private int volume;
    private boolean fullScreen;
    private boolean loop;

    public void attachContainer(ViewGroup container) {
        this.container = container;
    }

    public void detachContainer(ViewGroup container) {
        if (this.container == container) {
            this.container = null;
        }
    }

    public void attachPlayerView(View anchor, YLPlayerView playerView) {
        anchorView = anchor;
    }

    public void bindViews(View anchor, View child) {
        anchorView = anchor;
    }

    public void changeAnchorView(View anchor, int anchorViewID) {
        anchorView = anchor;
        coverView = anchor == null ? null : anchor.findViewById(anchorViewID);
    }

    public void changeContainer(ViewGroup container) {
        this.container = container;
    }

    public void changeContainer(ViewGroup container, int screenType) {
        this.container = container;
        this.containerType = screenType;
    }

    private boolean isCurrent(String vid) {
        return vid != null && currentInfo != null && vid.equals(currentInfo.getVideo_id());
    }

    public boolean checkPause(MediaInfo mediaInfo) {
        return checkPause(mediaInfo == null ? null : mediaInfo.getVideo_id());
    }

    public boolean checkPause(String vid) {
        if (isCurrent(vid) && state == PlayerState.PLAYING) {
            pause();
            return true;
        }
        return false;
    }

    public boolean checkPlay(MediaInfo mediaInfo) {
        return checkPlay(mediaInfo == null ? null : mediaInfo.getVideo_id());
    }

    public boolean checkPlay(String vid) {
        return isCurrent(vid) && state == PlayerState.PLAYING;
    }

    public boolean checkResume(MediaInfo mediaInfo) {
        return checkResume(mediaInfo == null ? null : mediaInfo.getVideo_id());
    }

    public boolean checkResume(String vid) {
        if (isCurrent(vid) && state == PlayerState.PAUSE) {
            resume();
            return true;
        }
        return false;
    }

    public void checkStop(MediaInfo mediaInfo) {
        checkStop(mediaInfo == null ? null : mediaInfo.getVideo_id());
    }

    public void checkStop(String vid) {
        if (isCurrent(vid)) {
            stop();
        }
    }

    public boolean toFull() {
        fullScreen = true;
        return true;
    }

    public boolean exitFull() {
        boolean was = fullScreen;
        fullScreen = false;
        return was;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public MediaInfo getCurrentInfo() {
        return currentInfo;
    }

    public YLPlayerView getCurrentPlayerView() {
        return null;
    }

    public long getCurrentPosition() {
        return position;
    }

    public String getCurrentVideoID() {
        return currentInfo == null ? null : currentInfo.getVideo_id();
    }

    public int getCurrentVolume() {
        return volume;
    }

    public long getDuration() {
        return 0;
    }

    public int getMaxVolume() {
        return 15;
    }

    public OnPlayerCallBack getPlayerCallBack() {
        return playerCallBack;
    }

    public void setPlayerCallBack(OnPlayerCallBack callback) {
        playerCallBack = callback;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, getMaxVolume()));
        return this.volume;
    }

    public boolean isComplete() {
        return state == PlayerState.COMPLETE;
    }

    public void pause() {
        if (state == PlayerState.PLAYING) {
            state = PlayerState.PAUSE;
        }
    }

    public void pauseForce() {
        state = PlayerState.PAUSE;
    }

    public void resume() {
        if (state == PlayerState.PAUSE) {
            state = PlayerState.PLAYING;
        }
    }

    public void resumeForce() {
        state = PlayerState.PLAYING;
    }

    public void stop() {
        state = PlayerState.STOP;
        position = 0;
    }

    public void release() {
        stop();
        currentInfo = null;
    }

    public boolean retry() {
        if (currentInfo == null) {
            return false;
        }
        state = PlayerState.PLAYING;
        return true;
    }

    public boolean seekTo(long ms) {
        position = ms;
        return currentInfo != null;
    }

    public void refresh() {
    }

    public YLMultiPlayerEngine play(MediaInfo mediaInfo, View container, int screenType) {
        return play(mediaInfo, container, screenType, null);
    }

    public YLMultiPlayerEngine play(MediaInfo mediaInfo, View container, int screenType, PlayerStyle style) {
        currentInfo = mediaInfo;
        anchorView = container;
        containerType = screenType;
        position = 0;
        state = PlayerState.PLAYING;
        return this;
    }

    public YLMultiPlayerEngine play(String vid, String url, View container, int screenType) {
        return play(new MediaInfo(vid, url), container, screenType, null);
    }

    public YLMultiPlayerEngine play(String vid, String url, View container, int screenType, PlayerStyle style) {
        return play(new MediaInfo(vid, url), container, screenType, style);
    }

    public YLMultiPlayerEngine play(TaskInfo task, View container) {
        return play(new MediaInfo(task.videoID, task.url), container, containerType, task.style);
    }

    public void prePlay(MediaInfo mediaInfo) {
        currentInfo = mediaInfo;
    }

    public void prePlay(TaskInfo task) {
        prePlay(new MediaInfo(task.videoID, task.url));
    }

    public void prePlay(String vid, String url) {
        prePlay(new MediaInfo(vid, url));
    }

    public void bindMediaInfo(YLPlayerView playerView, MediaInfo mediaInfo) {
        currentInfo = mediaInfo;
    }

    public void bindVideoData(YLPlayerView playerView, VideoData data) {
    }

    public void applySummary(boolean summary) {
    }

    public void applyMediaInfo(MediaInfo mediaInfo) {
        currentInfo = mediaInfo;
    }

    public void setPlayerUIState(int state) {
    }

    public YLMultiPlayerEngine videoLoop(boolean videoLoop) {
        loop = videoLoop;
        return this;
    }

    public YLMultiPlayerEngine withController(IYLPlayerUI controller) {
        this.controller = controller;
        return this;
    }
}
