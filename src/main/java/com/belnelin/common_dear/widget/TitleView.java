/*
 * Builds a title bar by inflating TitleBarBinding into itself and applying the TitleView
 * attributes through the same public setters that callers use later. By default the back area
 * calls the host Activity's onBackPressed. Callers can replace that handler, show and wire the
 * cancel area, right text and right icon, or switch the bar between a white-content and a
 * black-content look. In that look a white background fades by an alpha value. Every setter works
 * through binding, so none works before the constructor has inflated it.
 */
package com.belnelin.common_dear.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.belnelin.common_dear.R;

import app.ui.binding.TitleBarBinding;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class TitleView extends NoDoubleClickLinearLayout {
    /**
     * onBackClick casts this to Activity, so the view must be created with an Activity context
     * itself, or the default back handler throws ClassCastException.
     */
    private final Context context;
    private TitleBarBinding binding;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // attachToParent true adds the layout as this view's children; it must run before the
        // setters below, which all use binding.
        binding = TitleBarBinding.inflate(LayoutInflater.from(context), this, true);

        // A missing right_img attribute gives resource id 0, which setRightImg treats as no icon,
        // and missing boolean attributes read as false.
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        String headTitle = typedArray.getString(R.styleable.TitleView_title);
        boolean isLeftCha = typedArray.getBoolean(R.styleable.TitleView_is_left_cha, false);
        boolean isCenter = typedArray.getBoolean(R.styleable.TitleView_title_center, false);
        String rightTitle = typedArray.getString(R.styleable.TitleView_right_title);
        int imgRight = typedArray.getResourceId(R.styleable.TitleView_right_img, 0);
        boolean havaBottomLine = typedArray.getBoolean(R.styleable.TitleView_bottom_line, false);
        typedArray.recycle();

        // setTitle also installs the default back handler, so calling setTitle later replaces any
        // custom listener set through setBackOnClick.
        setTitle(headTitle);
        setIsLeftCha(isLeftCha);
        setTitleCenter(isCenter);
        setRightTitle(rightTitle);
        setRightImg(imgRight);
        setBottomLine(havaBottomLine);
    }

    public void setIsLeftCha(boolean isFlag) {
        binding.cancelArea.setVisibility(isFlag ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("RtlHardcoded")
    public void setTitleCenter(boolean isCenter) {
        // The gravity goes on cancelArea, the same view that setIsLeftCha shows or hides.
        binding.cancelArea.setGravity(isCenter ? Gravity.CENTER : Gravity.LEFT);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
        binding.backButtonArea.setOnClickListener(v -> TitleView.this.onBackClick(v));
    }

    private void onBackClick(View v) {
        ((Activity) context).onBackPressed();
    }

    public void setTitleBackOnClick(String title, View.OnClickListener onClickListener) {
        binding.title.setText(title);
        binding.backButtonArea.setOnClickListener(onClickListener);
    }

    public void setChaOnClick(View.OnClickListener onClickListener) {
        // Shows the cancel area regardless of the is_left_cha attribute.
        binding.cancelArea.setVisibility(View.VISIBLE);
        binding.cancelArea.setOnClickListener(onClickListener);
    }

    public void setDrak(int color) {
        // Only the title color, background and back icon change; the right text and right icon
        // keep their looks.
        binding.title.setTextColor(context.getResources().getColor(R.color.white));
        binding.container.setBackgroundColor(color);
        binding.backIcon.setImageResource(R.mipmap.back_white);
    }

    public void setLeftImg(int leftIocnRes) {
        binding.backIcon.setImageResource(leftIocnRes);
    }

    public void setRightTvOnClick(View.OnClickListener rightTvOnClick) {
        binding.rightText.setOnClickListener(rightTvOnClick);
    }

    public void setRightImg(int imgRight) {
        // 0, the default from getResourceId, means no icon and hides the view.
        if (0 != imgRight) {
            binding.rightIcon.setVisibility(VISIBLE);
            binding.rightIcon.setImageResource(imgRight);
        } else {
            binding.rightIcon.setVisibility(GONE);
        }
    }

    public void setRightImg(int imgRight, OnClickListener onClickListen) {
        // With 0 the listener is not attached.
        if (0 != imgRight) {
            binding.rightIcon.setVisibility(VISIBLE);
            binding.rightIcon.setImageResource(imgRight);
            binding.rightIcon.setOnClickListener(onClickListen);
        } else {
            binding.rightIcon.setVisibility(GONE);
        }
    }

    public void setRightOnClick(OnClickListener onClickListen) {
        binding.rightIcon.setOnClickListener(onClickListen);
    }

    public View getImgRightView() {
        return binding.rightIcon;
    }

    /**
     * Changes only the color, with true giving white and false black; the text and visibility stay
     * as they are.
     */
    public void setRightTitle(boolean isWrite) {
        if (isWrite) {
            binding.rightText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            binding.rightText.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    public void setRightTitle(String text) {
        // Text that StringUtils.isNotBlank rejects hides the label instead of showing it empty.
        if (StringUtils.isNotBlank(text)) {
            binding.rightText.setVisibility(VISIBLE);
            binding.rightText.setText(text);
        } else {
            binding.rightText.setVisibility(GONE);
        }
    }

    public void setRightTitle(String text, OnClickListener click) {
        if (StringUtils.isNotBlank(text)) {
            binding.rightText.setVisibility(VISIBLE);
            binding.rightText.setText(text);
            binding.rightText.setOnClickListener(click);
        } else {
            binding.rightText.setVisibility(GONE);
        }
    }

    public void setTransStyle() {
        // Top padding equal to the status bar height keeps the content below a status bar drawn
        // over this view.
        binding.container.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
    }

    public void setSubTitle(String title) {
        // Nothing in this class hides the subtitle again once it is shown.
        binding.subTitle.setVisibility(VISIBLE);
        binding.subTitle.setText(title);
    }

    public void setColorAlphaWithRightImg(boolean isWrite, int alpha) {
        // The background is reset to white before the alpha is applied, so the alpha acts on
        // white: 0 leaves it transparent, 255 opaque and 128 about half.
        binding.container.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.rightIcon.setVisibility(VISIBLE);
        // true selects a white title, back icon and dropdown icon and hides the bottom line; false
        // selects black ones and shows the line.
        if (isWrite) {
            binding.title.setTextColor(context.getResources().getColor(R.color.white));
            binding.backIcon.setImageResource(R.mipmap.back_white);
            binding.icLine.setVisibility(GONE);
            binding.rightIcon.setImageResource(R.mipmap.ic_task_xiala_white);
        } else {
            binding.title.setTextColor(context.getResources().getColor(R.color.black));
            binding.backIcon.setImageResource(R.mipmap.back_black);
            binding.icLine.setVisibility(VISIBLE);
            binding.rightIcon.setImageResource(R.mipmap.ic_task_xiala_hui);
        }
        setViewBackgroundAlpha(binding.container, alpha);
    }

    public void setColorAlpha(boolean isWrite, int alpha) {
        binding.container.setBackgroundColor(Color.parseColor("#ffffff"));
        if (isWrite) {
            binding.rightText.setTextColor(context.getResources().getColor(R.color.white));
            binding.title.setTextColor(context.getResources().getColor(R.color.white));
            binding.backIcon.setImageResource(R.mipmap.back_white);
            binding.icLine.setVisibility(GONE);
        } else {
            binding.rightText.setTextColor(context.getResources().getColor(R.color.black));
            binding.title.setTextColor(context.getResources().getColor(R.color.black));
            binding.backIcon.setImageResource(R.mipmap.back_black);
            binding.icLine.setVisibility(VISIBLE);
        }
        setViewBackgroundAlpha(binding.container, alpha);
    }

    public void setViewBackgroundAlpha(View view, int alpha) {
        if (view == null) {
            return;
        }
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null) {
            // mutate keeps the alpha change from reaching other drawables that share this one's
            // state.
            backgroundDrawable.mutate().setAlpha(alpha);
        }
    }

    public void setColorAlpha(boolean isWrite, int alpha, int img) {
        binding.rightIcon.setImageResource(img);
        binding.rightIcon.setVisibility(VISIBLE);
        // Same as setColorAlpha, with the given icon shown on the right.
        binding.container.setBackgroundColor(Color.parseColor("#ffffff"));
        if (isWrite) {
            binding.title.setTextColor(context.getResources().getColor(R.color.white));
            binding.backIcon.setImageResource(R.mipmap.back_white);
            binding.icLine.setVisibility(GONE);
            binding.rightText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            binding.title.setTextColor(context.getResources().getColor(R.color.black));
            binding.backIcon.setImageResource(R.mipmap.back_black);
            binding.icLine.setVisibility(VISIBLE);
            binding.rightText.setTextColor(context.getResources().getColor(R.color.black));
        }
        setViewBackgroundAlpha(binding.container, alpha);
    }

    private void setBottomLine(boolean bottomLine) {
        // The setColorAlpha variants also toggle this line, overriding the bottom_line attribute.
        binding.icLine.setVisibility(bottomLine ? VISIBLE : GONE);
    }

    public void setBackGone() {
        // Nothing in this class shows the back area again once it is hidden.
        binding.backButtonArea.setVisibility(GONE);
    }

    public void setBackOnClick(OnClickListener onClickListener) {
        binding.backButtonArea.setOnClickListener(onClickListener);
    }
}
