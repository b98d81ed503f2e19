/*
 * Collects static data-binding adapters that let layout attributes drive image loading, view
 * sizing, text paint flags, selection state, rich text and task progress. Each method runs when a
 * bound attribute value changes and delegates to ImageLoader, ScreenUtils, RichTextUtil or the
 * view itself. Several adapters declare requireAll = false, so attributes left unset arrive as
 * null, false or 0.
 */
package com.landario.common_conmon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.common_dear.widget.TaskProgressView;

import app.ui.ImageLoader;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class DataBindingManager {

    /**
     * When isOneCash is true the url is ignored and the fixed locked-sign image is shown;
     * placeholder and error drawables apply on both paths, and unset ones arrive as null.
     */
    @BindingAdapter(requireAll = false,value = {"imageUrl","isOneCash","placeHolder","error"})
    public static void loadImage(ImageView imageView, String url,boolean isOneCash,Drawable placeHolder,Drawable error){
        RequestOptions options=new RequestOptions().error(error).placeholder(placeHolder);
        if(isOneCash){
            ImageLoader.loadResourceWithOptions(imageView.getContext(), com.belnelin.common_dear.R.mipmap.sign_locked,imageView,options);
        }else{
            ImageLoader.loadUrlWithOptions(imageView.getContext(), url,imageView,options);
        }
    }

    @BindingAdapter(requireAll = false, value = {"onRefreshListener", "onRefreshColor"})
    public static void onRefreshListener(SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener onRefreshListener, @ColorRes int... colorRes) {
        Logger.debug("打印刷新类型","==========");
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        if (colorRes != null && colorRes.length > 0) {
            swipeRefreshLayout.setColorSchemeResources(colorRes);
        } else {
            swipeRefreshLayout.setColorSchemeResources(
                    com.belnelin.common_dear.R.color.grad_soft0, com.belnelin.common_dear.R.color.grad_soft1);
        }
    }


    /**
     * 根据屏幕宽设置控件宽和高
     */
    @BindingAdapter(requireAll = false, value = { "freeWidth", "aspectRatio" })
    public static void imageScale(View view, int freeWidth, float aspectRatio) {
        // Width is the screen width minus freeWidth in dp, and height is that width times
        // aspectRatio truncated to int: on a 1080 px screen where dp2px turns 30 into 90 px, width
        // is 990, and ratio 0.5 gives 495. An unset aspectRatio arrives as 0 and gives zero
        // height.
        int width = ScreenUtils.getScreenWidth((Activity) view.getContext());
        if (freeWidth > 0) {
            width -= ScreenUtils.dp2px((Activity) view.getContext(), freeWidth);
        }
        ScreenUtils.setViewSize((Activity) view.getContext(), view, width, (int) (width * aspectRatio));
    }


    @BindingAdapter(requireAll = false, value = "setTvLine")
    public static void setTvLine(TextView view, int type) {
        if (type == 0) {
            view.getPaint().setFlags(0);
        } else if (type == 1) {
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            view.getPaint().setAntiAlias(true);
        } else if (type == 2) {
            view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            view.getPaint().setAntiAlias(true);
        } else if (type == 3) {
            view.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
            view.getPaint().setFlags(view.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            view.getPaint().setAntiAlias(true);
        }
    }

    @BindingAdapter(requireAll = false, value = "setStrong")
    public static void setStrong(TextView view, boolean flag) {
        view.getPaint().setFakeBoldText(flag);
    }


    @BindingAdapter(requireAll = false, value = "selectStatus")
    public static void setSelect(View view, boolean flag) {
        view.setSelected(flag);
    }

    @BindingAdapter(requireAll = false, value = "loadRoundedImage")
    public static void loadRoundedImage(RoundedImageView roundedImageView,String url){
        ImageLoader.loadRoundedUrl(roundedImageView.getContext(),url,roundedImageView);
    }

    /**
     * The two android:src adapters are chosen by the bound expression's type: an int resource id
     * or a Bitmap.
     */
    @BindingAdapter("android:src")
    public static void setSrc(ImageView imageView, int drableRes) {
        imageView.setImageResource(drableRes);
    }

    @BindingAdapter("android:src")
    public static void setSrc(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @BindingAdapter(requireAll = false, value = "imageViewPicture")
    public static void setImageViewPicture(ImageView imageView,String url){
        // A blank url leaves the current image untouched; the .gif check is case-sensitive, so an
        // upper-case suffix goes through the static loader.
        if(StringUtils.isNotBlank(url)){
            if(url.endsWith(".gif")){
                ImageLoader.loadGifUrl(imageView.getContext(),url,imageView);
            }else{
                ImageLoader.loadUrl(imageView.getContext(),url,imageView);
            }

        }
    }

    @BindingAdapter("richText")
    public static void setRichText(TextView textView,String richText){
        // Blank text is skipped, so the view keeps whatever text it already had.
        if(StringUtils.isNotBlank(richText)){
            RichTextUtil.fromHtml(textView.getContext(),textView,richText);
        }
    }


    /**
     * Without requireAll = false, both attributes must be set for this adapter to apply.
     */
    @BindingAdapter({"alreadyExperienceNum","stepNum"})
    public static void setTaskStepProgress(TaskProgressView taskProgressView,int alreadyExperienceNum,int stepNum){
        taskProgressView.setProgress(alreadyExperienceNum,stepNum);
    }
}
