package com.cyrilia.module_video;

import android.app.Application;

import com.draralio.sdk.ui.YLUIInit;
import com.draralio.sdk.ui.configs.CommentConfig;
import com.draralio.sdk.ui.configs.YLUIConfig;
import com.belnelin.common_dear.BaseApplication;

import app.util.DeviceInfo;

public class VideoApplication implements BaseApplication.ModuleInit {
    @Override
    public void onInit(Application application) {
        initSdk(application);
    }

    /**
     * The SDK is built with crash protection off and console logging on. The SID (the Android ID)
     * is read through BaseApplication.getInstance() rather than from the application argument. So
     * BaseApplication's instance must already be set when onInit runs.
     */
    public final void initSdk(Application application) {
        // 初始化SDK
        YLUIInit.getInstance()
                //设置Crash保护
                .setCrashOpen(false)
                //初始化设置全局 Application
                .setApplication(application)
                //设置开发者后台 AccessKey
                .setAccessKey("YOUR_ACCESS_KEY")
                //设置开发者后台 AccessToken
                .setAccessToken("YOUR_ACCESS_TOKEN")
                // 开启 SDK 控制台日志
                .logEnable(true)
                //设置oaid
                .oaid(DeviceInfo.getOaid())
                //设置sid
                .setSID(DeviceInfo.getAndroidId())
                .build();


        // 视频UI控制
        YLUIConfig.getInstance()
                //全局信息流播放样式
                .feedPlayStyle(1)
                //是否显示推荐理由
                .recommendHintEnable(true)
                //小视频个人中心的喜欢是否展示
                .littleLikeShow(true)
                //小视频右下角分享按钮显示
                .littleShareShow(false)
                //小视频播放页新手指引长按
                .littleShowGuide(true)
                //小视频播放页话题显示
                .littleShowRelate(false)
                //小视频播放页头像关注显示
                .littleShowAvatar(true)
                //信息流播放页头像关注显示
                .feedShowAvatar(true)
                //小视频播放页评论栏显示
                .littleComment(CommentConfig.CommentType.SHOW_COMMENT_LIST)
                .videoComment(CommentConfig.CommentType.SHOW_COMMENT_LIST)
                //视频播放视频画面显示模式
                .setVideoSurfaceModel(1)
                //视频播放右下角喜欢是否展示
                .videoLikeShow(true)
                //视频播放右下角分享按钮是否展示
                .videoShareShow(false)
                //视频播放详情页 频道关注按钮是否展示
                .followAvailable(true)
                //信息流 频道关注按钮是否展示
                .followChannelAvailable(true)
                //信息流跳转主页按钮是否展示
                .feedAvatarClickable(true)
                //信息流播放页 single模式视频自动播放开关
                .feedPlayAuto(false)
                //热点 title 底部距离
                .setLittleTitleBottom(0)
                //热点 hotBar 底部距离
                .setLittleHotBarBottom(0)
        ;
    }
}
