/*
 * Wraps a YLMultiPlayerEngine so that a playing engine can be lent to another screen. borrow()
 * saves the innermost engine's anchor, container type, cover ID, controller and the callback into
 * a BorrowHelper. It then detaches the controller and callback and adds the helper to the static
 * helpers list. pick() finds a lent owner by video ID and wraps it in a new engine, reBorrow()
 * restores the saved bindings, and release tears the chain down. All remaining methods delegate to
 * the wrapped engine.
 */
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

import java.util.ArrayList;

public class YLCloudPlayerEngine extends YLMultiPlayerEngine {
	private final String tag = "YL_CLOUD_PLAYER";
	/**
	 * borrow adds to this list and releaseFor removes from it. pick scans it from the end, so the
	 * most recently added match wins.
	 */
	public static ArrayList<BorrowHelper> helpers = new ArrayList<>();
	private final BorrowHelper helper;
	private final YLMultiPlayerEngine engine;
	private final int helperIndex;

	/**
	 * Returns null when the list is empty or no owner is playing vid. It also returns null when
	 * the match is not in the lent state (borrowState 1). Clearing that state lets each borrow be
	 * picked once.
	 */
	public static YLCloudPlayerEngine pick(int index, String vid) {
		if (helpers.size() < 1) return null;
		BorrowHelper helper = null;
		for (int i = helpers.size() - 1; i >= 0; i--) {
			BorrowHelper sh = helpers.get(i);
			if (sh.owner != null && sh.owner.getCurrentInfo() != null && sh.owner.getCurrentInfo().getVideo_id().equals(vid)) {
				helper = sh;
				break;
			}
		}
		if (helper == null) return null;
		if (helper.owner == null || helper.owner.borrowState != 1) return null;
		helper.owner.borrowState = 0;
		// The new engine wraps the owner, so repeated picks nest wrappers, and unwrap walks
		// through them.
		return new YLCloudPlayerEngine(helper.owner, index);
	}

	/**
	 * borrowState is 1 after borrow and 0 after pick or reBorrow. borrowed is true from borrow
	 * until reBorrow.
	 */
	private volatile int borrowState = 0;
	private volatile boolean borrowed = false;

	public YLCloudPlayerEngine(YLMultiPlayerEngine engine, int index) {
		this.engine = engine;
		this.helperIndex = index;
		helper = new BorrowHelper();
		helper.owner = this;
		// The container comes from the innermost engine at construction time, and reBorrow later
		// returns the engine to it.
		helper.container = unwrap(engine).container;
		helper.index = index;
	}

	private static YLMultiPlayerEngine unwrap(YLMultiPlayerEngine e) {
		while (e instanceof YLCloudPlayerEngine) e = ((YLCloudPlayerEngine) e).engine;
		return e;
	}

	public BorrowHelper getHelper() {
		return helper;
	}

	/**
	 * 借取当前播放器
	 */
	public void borrow() {
		borrowState = 1;
		
		YLMultiPlayerEngine base = unwrap(engine);
		helper.anchorView = base.anchorView;
		helper.containerType = base.containerType;
		helper.anchorViewID = base.coverView == null ? 0 : base.coverView.getId();
		// The callback is read through the wrapper chain, while the other values come from the
		// innermost engine's fields. All of them must be saved before the next two lines clear the
		// controller and callback.
		helper.playerCallBack = engine.getPlayerCallBack();
		helper.controller = base.controller;

		// While the engine is lent, the previous controller and callback no longer get its events.
		engine.withController(null);
		engine.setPlayerCallBack(null);

		helpers.add(helper);
		borrowed = true;
	}

	/**
	 * 重新绑定之前借取的播放器
	 */
	public void reBorrow() {
		borrowState = 0;
		borrowed = false;

		// Reattaches to the container captured in the constructor, using the container type
		// captured in borrow.
		engine.changeContainer(helper.container, helper.containerType);
		engine.withController(helper.controller);

		engine.changeAnchorView(helper.anchorView, helper.anchorViewID);
		engine.setPlayerCallBack(helper.playerCallBack);
	}

	/**
	 * 归还借取的播放器：移出复用列表、释放内部引擎并重置借取信息
	 */
	@Override
	public void release() {
		releaseFor(helperIndex);
	}

	/**
	 * Returns false and does nothing when index differs from this engine's index. The same index
	 * is passed down nested wrappers, so an inner wrapper built with a different index returns
	 * false and its engine is left unreleased.
	 */
	public boolean releaseFor(int index) {
		if (helperIndex != index) return false;
		helpers.remove(helper);

		if (engine instanceof YLCloudPlayerEngine)
			((YLCloudPlayerEngine) engine).releaseFor(index); 
		else engine.release();

		// 重置借取信息
		resetPlayerHelper();

		return true;
	}

	public void resetPlayerHelper() {
		helper.reset(helperIndex);
	}

	public boolean isBorrow() {
		return borrowed;
	}
	
	/** 以下为无任何特殊处理之代码 **/
	@Override
	public void attachContainer(ViewGroup container) {
		engine.attachContainer(container);
	}

	@Override
	public void attachPlayerView(View anchor, YLPlayerView playerView) {
		engine.attachPlayerView(anchor, playerView);
	}

	@Override
	public void bindViews(View anchor, View child) {
		engine.bindViews(anchor, child);
	}

	@Override
	public void changeAnchorView(View anchor, int anchorViewID) {
		engine.changeAnchorView(anchor, anchorViewID);
	}

	@Override
	public void changeContainer(ViewGroup container) {
		engine.changeContainer(container);
	}

	@Override
	public void changeContainer(ViewGroup container, int screenType) {
		engine.changeContainer(container, screenType);
	}

	@Override
	public boolean checkPause(MediaInfo mediaInfo) {
		return engine.checkPause(mediaInfo);
	}

	@Override
	public boolean checkPause(String vid) {
		return engine.checkPause(vid);
	}

	@Override
	public boolean checkPlay(MediaInfo mediaInfo) {
		return engine.checkPlay(mediaInfo);
	}

	@Override
	public boolean checkPlay(String vid) {
		return engine.checkPlay(vid);
	}

	@Override
	public boolean checkResume(MediaInfo mediaInfo) {
		return engine.checkResume(mediaInfo);
	}

	@Override
	public boolean checkResume(String vid) {
		return engine.checkResume(vid);
	}

	@Override
	public void checkStop(MediaInfo mediaInfo) {
		engine.checkStop(mediaInfo);
	}

	@Override
	public void checkStop(String vid) {
		engine.checkStop(vid);
	}

	@Override
	public boolean exitFull() {
		return engine.exitFull();
	}

	@Override
	public MediaInfo getCurrentInfo() {
		return engine.getCurrentInfo();
	}

	@Override
	public YLPlayerView getCurrentPlayerView() {
		return engine.getCurrentPlayerView();
	}

	@Override
	public long getCurrentPosition() {
		return engine.getCurrentPosition();
	}

	@Override
	public String getCurrentVideoID() {
		return engine.getCurrentVideoID();
	}

	@Override
	public int getCurrentVolume() {
		return engine.getCurrentVolume();
	}

	@Override
	public long getDuration() {
		return engine.getDuration();
	}

	@Override
	public int getMaxVolume() {
		return engine.getMaxVolume();
	}

	@Override
	public OnPlayerCallBack getPlayerCallBack() {
		return engine.getPlayerCallBack();
	}

	@Override
	public PlayerState getPlayerState() {
		return engine.getPlayerState();
	}

	@Override
	public float getSpeed() {
		return engine.getSpeed();
	}

	@Override
	public boolean isComplete() {
		return engine.isComplete();
	}

	@Override
	public boolean isFullScreen() {
		return engine.isFullScreen();
	}

	@Override
	public void pause() {
		engine.pause();
	}

	@Override
	public void pauseForce() {
		engine.pauseForce();
	}

	@Override
	public YLMultiPlayerEngine play(MediaInfo mediaInfo, View container, int screenType) {
		// Returns what the wrapped engine returns, so calls chained on the result act on that
		// engine rather than on this wrapper. videoLoop and withController behave the same way.
		return engine.play(mediaInfo, container, screenType);
	}

	@Override
	public YLMultiPlayerEngine play(MediaInfo mediaInfo, View container, int screenType, PlayerStyle style) {
		return engine.play(mediaInfo, container, screenType, style);
	}

	@Override
	public YLMultiPlayerEngine play(String vid, String url, View container, int screenType) {
		return engine.play(vid, url, container, screenType);
	}

	@Override
	public YLMultiPlayerEngine play(String vid, String url, View container, int screenType, PlayerStyle style) {
		return engine.play(vid, url, container, screenType, style);
	}

	@Override
	public YLMultiPlayerEngine play(TaskInfo task, View container) {
		return engine.play(task, container);
	}

	@Override
	public void refresh() {
		engine.refresh();
	}

	@Override
	public void bindMediaInfo(YLPlayerView playerView, MediaInfo mediaInfo) {
		engine.bindMediaInfo(playerView, mediaInfo);
	}

	@Override
	public void bindVideoData(YLPlayerView playerView, VideoData data) {
		engine.bindVideoData(playerView, data);
	}

	@Override
	public void applySummary(boolean summary) {
		engine.applySummary(summary);
	}

	@Override
	public void applyMediaInfo(MediaInfo mediaInfo) {
		engine.applyMediaInfo(mediaInfo);
	}

	@Override
	public void resume() {
		engine.resume();
	}

	@Override
	public void resumeForce() {
		engine.resumeForce();
	}

	@Override
	public boolean retry() {
		return engine.retry();
	}

	@Override
	public boolean seekTo(long ms) {
		return engine.seekTo(ms);
	}

	@Override
	public void setPlayerCallBack(OnPlayerCallBack callback) {
		// This reaches the same wrapped engine whose callback borrow clears and reBorrow restores.
		engine.setPlayerCallBack(callback);
	}

	@Override
	public void setPlayerUIState(int state) {
		engine.setPlayerUIState(state);
	}

	@Override
	public void setSpeed(float speed) {
		engine.setSpeed(speed);
	}

	@Override
	public int setVolume(int volume) {
		return engine.setVolume(volume);
	}

	@Override
	public void stop() {
		engine.stop();
	}

	@Override
	public boolean toFull() {
		return engine.toFull();
	}

	@Override
	public void prePlay(MediaInfo mediaInfo) {
		engine.prePlay(mediaInfo);
	}

	@Override
	public void prePlay(TaskInfo task) {
		engine.prePlay(task);
	}

	@Override
	public void prePlay(String vid, String url) {
		engine.prePlay(vid, url);
	}

	@Override
	public void detachContainer(ViewGroup container) {
		engine.detachContainer(container);
	}

	@Override
	public YLMultiPlayerEngine videoLoop(boolean videoLoop) {
		return engine.videoLoop(videoLoop);
	}

	@Override
	public YLMultiPlayerEngine withController(IYLPlayerUI controller) {
		return engine.withController(controller);
	}
}
