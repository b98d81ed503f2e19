/*
 * Builds the configuration for a phone-number login page. It loads five drawables from mContext
 * and inflates an extra layout positioned bottom-centre. It then feeds everything into a
 * ShanYanUIConfig.Builder and returns the built config. Clicking the extra view opens a help
 * screen through GotoManager.
 */
package app.login.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.landario.common_conmon.common_router.GotoManager;
import com.belnelin.shanyan.R;

import app.util.ScreenUtils;

public class ShanyanLoginViewFactory {

    /**
     * 构建登录页面View
     */
    public static ShanYanUIConfig buildLoginView(Context mContext, Context appContext) {
        // All images and the inflated layout come from mContext's resources, so a null mContext
        // fails here before any config is built.
        Drawable loginBtnBg = mContext.getResources().getDrawable(R.mipmap.btn_login_shanyan);
        Drawable logoBg = mContext.getResources().getDrawable(R.mipmap.img_login_shanyan);
        Drawable backGroundBg = mContext.getResources().getDrawable(R.mipmap.bg_login_shanyan);
        Drawable checkBoxChecked = mContext.getResources().getDrawable(R.mipmap.ic_login_select_selected_shanyan);
        Drawable checkBoxUnChecked = mContext.getResources().getDrawable(R.mipmap.ic_login_select_nor_shanyan);

        //自定义kefu view
        RelativeLayout kefuView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.shanyan_kefu_layout, null);
        // The extra view uses wrap-content size, a bottom margin of 100 dp converted to pixels,
        // horizontal centring and alignment to the parent's bottom. These rules only take effect
        // if its eventual parent is a RelativeLayout.
        RelativeLayout.LayoutParams kefuParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        kefuParams.setMargins(0, 0, 0, ScreenUtils.dp2px(mContext, 100.0F));
        kefuParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        kefuParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        kefuView.setLayoutParams(kefuParams);

        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        // The logo, number field and login button are stacked by their Y offsets of 120, 222 and
        // 268. Moving one of them without the others can make them overlap. The custom view is
        // added last, with its click lambda ignoring both of its arguments.
        builder.setAuthNavHidden(false)
                .setNavReturnImgHidden(true)
                .setAuthBGImgPath(backGroundBg)//设置授权页背景图片
                .setNavText("手机验证")//标题
                .setNavTextColor(Color.parseColor("#222222"))//标题颜色
                .setNavTextSize(16)//标题字体大小
                .setNavTextBold(true)//是否展示标题栏
                .setLogoImgPath(logoBg)//logo图片
                .setLogoWidth(72)//logo宽
                .setLogoHeight(120)//logo高
                .setLogoOffsetY(120)//logo偏移量（居中显示）
                .setNumFieldOffsetY(222)//号码栏偏移量
                .setNumberColor(Color.parseColor("#222222"))//电话号码字体颜色
                .setNumberSize(28)//电话号码字体大小
                .setNumberBold(true)//显示隐藏号码
                .setLogBtnOffsetY(268)//登录按钮布局的marginTop 代表相对于navigationbar下方多少
                .setLogBtnWidth(352)//登录按钮宽
                .setLogBtnTextColor(Color.parseColor("#222222"))//登录按钮文字颜色
                .setLogBtnText("绑定本机号码")//登录按钮模文字
                .setLogBtnHeight(68)//登录按钮高
                .setLogBtnTextBold(true)//登录按钮文字加粗
                .setLogBtnTextSize(16)//登录按钮字体大小
                .setLogBtnImgPath(loginBtnBg)//登录按钮背景
                .setCheckedImgPath(checkBoxChecked)//选中框背景图片
                .setUncheckedImgPath(checkBoxUnChecked)//未选中框背景图片
                .setCheckBoxWH(16, 16)//checkBox宽高
                .setcheckBoxOffsetXY(0, 0)//checkBox padding
                .setCheckBoxHidden(false)//是否隐藏checkBox
                .setPrivacyOffsetY(50)//隐私条款布局 marginTop
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#5A87EE"))//设置授权页协议包名称颜色
                .setPrivacyText("同意", "", "", "", "并授权示例应用获取本机号码")//协议运营商名称
                .addCustomView(kefuView, false, false, (Context context, View view) -> {

                    //点击客服
                    GotoManager.getInstance().toHelpActivity();
                });

        // build() returns the config holding every chained setting, including the custom view and
        // its click callback.
        return builder.build();
    }

}
