/*
 * Binds config task rows in a list, styling each row's goButton, progressView and texts from
 * either a JSON config payload or the row's button name. convert binds the entity and cancels any
 * pulse left on goButton before restyling it, so startPulseAnimation and cancelAnimation share the
 * animators map keyed by the button view's hashCode. Download rows whose status is neither 1 nor 2
 * hand their progress view to a TaskApkDownloader built from the activity, disposable container
 * and lifecycle owner given to the constructor. The last row of the data hides its bottom divider.
 */
package app.mytask.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landario.module_project.R;
import com.belnelin.common_dear.bean.MyConfigEntity;
import com.landario.module_project.my.entity.MyJsonConfigDataEntity;

import app.binding.MyConfigBinding;
import app.task.promo.TaskApkDownloader;
import app.util.StringUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class MyConfigAdapter extends BaseQuickAdapter<MyConfigEntity, BaseDataBindingHolder<MyConfigBinding>> {
    public Activity activity;
    /**
     * Holds a newly built TaskApkDownloader only between its creation and storing it in the
     * progress view's tag; convert sets it back to null straight after.
     */
    public TaskApkDownloader countdown;
    /**
     * Not used by the adapter itself; it is passed to each TaskApkDownloader, as are activity and
     * lifecycleOwner.
     */
    public CompositeDisposable actionListener;
    /**
     * Running pulse animations keyed by the animated view's hashCode; a second pulse on the same
     * view replaces the earlier entry, because SparseArray.put overwrites the key.
     */
    public SparseArray<AnimatorSet> animators;
    public LifecycleOwner lifecycleOwner;

    public MyConfigAdapter(Activity activity, CompositeDisposable actionListener, LifecycleOwner lifecycleOwner) {
        super(R.layout.item_my_config);
        this.activity = activity;
        this.actionListener = actionListener;
        this.lifecycleOwner = lifecycleOwner;
        animators = new SparseArray<>();
    }

    /**
     * Looks up the pulse stored for this view, cancels it and resets the scale to 1, so the button
     * does not freeze at an enlarged frame; a view that never pulsed is left as it is.
     */
    public void cancelAnimation(View view) {
        AnimatorSet animator_set = animators.get(view.hashCode());
        if (animator_set != null) {
            animator_set.cancel();
            view.setAnimation(null);
            view.setScaleX(1f);
            view.setScaleY(1f);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseDataBindingHolder<MyConfigBinding> holder, MyConfigEntity item) {
        MyConfigBinding viewDataBinding = holder.getDataBinding();
        // A null binding or null item leaves the row exactly as it was.
        if (viewDataBinding != null && item != null) {
            viewDataBinding.setConfig(item);
            // Applies the bound values now rather than on a later frame, so the manual setText and
            // style calls below are made after them.
            viewDataBinding.executePendingBindings();
            // recycled views may still carry a running pulse animation
            cancelAnimation(viewDataBinding.goButton);
            // A non-blank configData string selects the JSON path; otherwise the row is styled
            // from buttonName alone.
            if (StringUtils.isNotBlank(item.getConfigData())) {
                Gson gson = new Gson();
                // Gson parses configData into MyJsonConfigDataEntity; a null result skips all
                // styling, so the row keeps only what the data binding set.
                MyJsonConfigDataEntity configDataEntity = gson.fromJson(item.getConfigData(), new TypeToken<MyJsonConfigDataEntity>() {
                }.getType());
                if (configDataEntity != null) {
                    // Download rows are styled by the item's numeric status; every other aim is
                    // styled by the parsed statusStr.
                    if ("download".equals(item.getAim())) {
                        // Status 2 shows the grey finished style, and status 1 shows the pulsing
                        // reward button. Any other status hides goButton and hands the row to
                        // a TaskApkDownloader.
                        if (item.getStatus() == 2) {
                            viewDataBinding.goButton.setText("已完成");
                            viewDataBinding.goButton.setVisibility(View.VISIBLE);
                            viewDataBinding.progressView.setVisibility(View.GONE);
                            viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_d9d9d9_r1000);
                            viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.white));
                        } else {
                            if (item.getStatus() == 1) {
                                viewDataBinding.goButton.setVisibility(View.VISIBLE);
                                viewDataBinding.goButton.setText("领奖励");
                                viewDataBinding.progressView.setVisibility(View.GONE);
                                viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_gradient_ff6127_ff3f60_r1000);
                                viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.white));
                                // Starts only after cancelAnimation has run earlier in this same
                                // pass, so the button does not keep an older pulse from a previous
                                // row alongside this one.
                                startPulseAnimation(viewDataBinding.goButton);
                            } else {
                                viewDataBinding.goButton.setVisibility(View.GONE);
                                viewDataBinding.progressView.setVisibility(View.VISIBLE);
                                viewDataBinding.progressView.setText("" + configDataEntity.getStatusStr());
                                // The downloader receives the progress view, the item, the parsed
                                // config, the disposable container and the lifecycle owner.
                                countdown = new TaskApkDownloader(activity, viewDataBinding.progressView, item, configDataEntity,actionListener,lifecycleOwner);
                                // the view keeps the downloader reachable through its tag
                                viewDataBinding.progressView.setTag(countdown);
                                countdown = null;
                            }
                        }
                        // Download rows show the bare title, without the finished/needed counter
                        // used for other aims.
                        viewDataBinding.statusView.setText("" + item.getTitle());
                    } else {
                        // Example: title "Sign in" with finishCount 2 and needNum 5 gives "Sign in
                        // (2/5)".
                        viewDataBinding.statusView.setText(item.getTitle() + " (" + configDataEntity.getFinishCount() + "/" + configDataEntity.getNeedNum() + ")");
                        viewDataBinding.goButton.setVisibility(View.VISIBLE);
                        viewDataBinding.progressView.setVisibility(View.GONE);
                        // The button text is statusStr itself, and the chain below picks colours
                        // by exact match on it; a string matching none of the six cases leaves
                        // background and text colour unchanged by this method.
                        viewDataBinding.goButton.setText("" + configDataEntity.getStatusStr());
                        // The gradient background with white text is shared by this case and the
                        // next, the grey background by two later cases, and the red outline with
                        // red text by the two outline cases; only the next case also pulses.
                        if ("去赚钱".equals(configDataEntity.getStatusStr())) {
                            viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_gradient_ff6127_ff3f60_r1000);
                            viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.white));
                        } else if ("领奖励".equals(configDataEntity.getStatusStr())) {
                            viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.white));
                            startPulseAnimation(viewDataBinding.goButton);
                            viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_gradient_ff6127_ff3f60_r1000);
                        } else if ("已完成".equals(configDataEntity.getStatusStr())) {
                            viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_d9d9d9_r1000);
                            viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.white));
                        } else if ("去提现".equals(configDataEntity.getStatusStr())) {
                            viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_stroke_ef4034_1dp);
                            viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.commen_EF4034));
                        } else if ("去领取".equals(configDataEntity.getStatusStr())) {
                            viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_stroke_ef4034_1dp);
                            viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.commen_EF4034));
                        } else if ("请稍后".equals(configDataEntity.getStatusStr())) {
                            // commentView is only written in this branch, never cleared elsewhere in
                            // this method.
                            viewDataBinding.commentView.setText("2分钟后再领奖励哦～");
                            viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_d9d9d9_r1000);
                            viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.white));
                        }
                    }
                }
            } else {
                // Without config data the same six cases apply, matched against buttonName instead
                // of statusStr; goButton and progressView visibility are not set on this path.
                viewDataBinding.statusView.setText(item.getTitle());
                viewDataBinding.goButton.setText("" + item.getButtonName());
                if ("去赚钱".equals(item.getButtonName())) {
                    viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_gradient_ff6127_ff3f60_r1000);
                    viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.white));
                } else if ("领奖励".equals(item.getButtonName())) {
                    viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.white));
                    startPulseAnimation(viewDataBinding.goButton);
                    viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_gradient_ff6127_ff3f60_r1000);
                } else if ("已完成".equals(item.getButtonName())) {
                    viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_d9d9d9_r1000);
                    viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.white));
                } else if ("去提现".equals(item.getButtonName())) {
                    viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_stroke_ef4034_1dp);
                    viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.commen_EF4034));
                } else if ("去领取".equals(item.getButtonName())) {
                    viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_stroke_ef4034_1dp);
                    viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.commen_EF4034));
                } else if ("请稍后".equals(item.getButtonName())) {
                    viewDataBinding.commentView.setText("2分钟后再领奖励哦～");
                    viewDataBinding.goButton.setBackgroundResource(R.drawable.shape_d9d9d9_r1000);
                    viewDataBinding.goButton.setTextColor(getContext().getResources().getColor(R.color.white));
                }
            }
            // Compares the holder position with the last index: in a three-item list, position 2
            // hides the divider and positions 0 and 1 show it.
            if (holder.getAdapterPosition() == getData().size() - 1) {
                viewDataBinding.bottomDivider.setVisibility(View.GONE);
            } else {
                viewDataBinding.bottomDivider.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Pulses the view between scale 1 and 1.1 on both axes, reversing forever until
     * cancelAnimation cancels it. The scale is reset first because ofFloat with a single value
     * animates from the view's current scale.
     */
    public void startPulseAnimation(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
        ObjectAnimator animator_x = ObjectAnimator.ofFloat(view, "scaleX", 1.1f);
        animator_x.setRepeatMode(ValueAnimator.REVERSE);
        animator_x.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator animator_y = ObjectAnimator.ofFloat(view, "scaleY", 1.1f);
        animator_y.setRepeatCount(ValueAnimator.INFINITE);
        animator_y.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet animator_set = new AnimatorSet();
        animator_set.playTogether(animator_x, animator_y);
        // A duration set on the AnimatorSet applies to both child animators, so each half-cycle
        // takes 500 ms on X and Y alike and the two stay in step.
        animator_set.setDuration(500);
        animator_set.start();

        // Stored so that the next convert of this same button can find and cancel it.
        animators.put(view.hashCode(), animator_set);
    }
}
