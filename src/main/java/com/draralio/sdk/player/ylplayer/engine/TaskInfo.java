/*
 * Describes one play task: video ID, URL, cover view ID, player style and a cache flag, all in
 * final fields. Tasks come either from the constructor or from the nested Builder, whose build()
 * passes the collected values to that constructor.
 */
package com.draralio.sdk.player.ylplayer.engine;

import androidx.annotation.IdRes;

import com.draralio.sdk.player.ylplayer.PlayerStyle;

import java.io.Serializable;

public class TaskInfo implements Serializable {
	public final String videoID;
	public final String url; 
	@IdRes
	public final int coverID;
	public final PlayerStyle style;
	public final boolean cacheEnable;

	public TaskInfo(String videoID, String url, @IdRes int coverID, PlayerStyle style, boolean cacheEnable) {
		this.videoID = videoID;
		this.url = url;
		this.coverID = coverID;
		this.style = style;
		this.cacheEnable = cacheEnable;
	}
	
	public static class Builder {
		private String videoID;
		private String url;
		/**
		 * Stays 0 when setCoverID is never called.
		 */
		@IdRes private int coverID;
		private PlayerStyle style;
		/**
		 * No setter exists for this field, so every task from build() has cacheEnable true. Only
		 * the constructor can pass false.
		 */
		private boolean cacheEnable = true;
		
		public Builder setVideoID(String videoID) {
			this.videoID = videoID;
			return this;
		}
		
		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}
		
		public Builder setCoverID(@IdRes int coverID) {
			this.coverID = coverID;
			return this;
		}
		
		public Builder setStyle(PlayerStyle style) {
			this.style = style;
			return this;
		}
		
		public TaskInfo build() {
			return new TaskInfo(videoID, url, coverID, style, cacheEnable);
		}
	}
}
