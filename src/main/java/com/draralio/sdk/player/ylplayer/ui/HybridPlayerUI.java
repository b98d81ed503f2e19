/*
 * A compact player controller: a play/pause icon and a progress bar, inflated from
 * yl_hybrid_player_ui. Tapping the icon resumes the engine when it is paused and pauses it
 * otherwise. State and progress callbacks post their view updates, which swap the icon and size
 * and fill the bar. resetUI posts a reset that hides the bar and clears its cached maximum.
 */
package com.draralio.sdk.player.ylplayer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.draralio.sdk.player.R;
import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.reprotlib.body.player.PlayData;

public class HybridPlayerUI extends AbsYLPlayerUI {
    private ImageView playIcon;
    private ProgressBar progressBar;

    @Override
    public View OnCreateView(ViewGroup container) {
        rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.yl_hybrid_player_ui, null);
        playIcon = rootView.findViewById(R.id.play_icon);
        progressBar = rootView.findViewById(R.id.video_progress);

        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerEngine != null && playerEngine.get() != null) {
                    // Any state other than PAUSE leads to pause(), not only the playing state.
                    if (playerEngine.get().getPlayerState() == PlayerState.PAUSE) {
                        playerEngine.get().resume();
                    } else {
                        playerEngine.get().pause();
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public int getRootID() {
        return R.id.controller_hybrid;
    }

    @Override
    public void showBuffer() {

    }

    @Override
    public void hideBuffer() {

    }

    @Override
    public void onPlayStateChange(PlayData data, PlayerState oldState, final PlayerState newState) {
        super.onPlayStateChange(data, oldState, newState);
        if (rootView != null) {
            // View.post runs the icon change on the UI thread.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    // Only PAUSE shows the play icon, and every other state shows the pause icon.
                    if (newState == PlayerState.PAUSE) {
                        onPlayerPause();
                    } else {
                        onPlayerResume(newState);
                    }
                }
            });
        }
    }

    public void onPlayerPause() {
        if (playIcon != null) {
            playIcon.setImageResource(R.drawable.yl_mp_ic_center_play);
        }
    }

    public void onPlayerResume(PlayerState newState) {
        if (playIcon != null) {
            playIcon.setImageResource(R.drawable.yl_mp_ic_center_pause);
        }
    }

    /**
     * Caches the last applied duration, so visibility and max change only when the duration does.
     * onResetUI sets it back to 0, so the next progress update applies them again.
     */
    public int lastMax = 0;

    private void setMax(int max) {
        if (max == lastMax) return;
        lastMax = max;
        // 时长超过30秒才显示进度条
        progressBar.setVisibility(max > 30 * 1000 ? View.VISIBLE : View.GONE);
        progressBar.setMax(max);
    }

    @Override
    public void onProgress(final PlayData data) {
        super.onProgress(data);
        if (progressBar == null) return;
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                // The long duration and position are cast to int before they reach the bar.
                setMax((int) data.duration);
                progressBar.setProgress((int) data.pos);
            }
        });
    }

    public void onResetUI() {
        if (progressBar == null) return;
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        lastMax = 0;
    }

    @Override
    public void resetUI() {
        super.resetUI();
        if (rootView == null) return;
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Posted like the other updates so that the bar changes happen on the UI thread.
                onResetUI();
            }
        });
    }
}
