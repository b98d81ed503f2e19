package app.databinding.withdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.module_new_super_withdraw.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;

/**
 * 超级提现弹窗 ViewBinding 绑定类
 * <p>
 * 布局文件: dialog_new_super_withdraw.xml
 * 包含用户头像、昵称、GIF 图片和动画容器等视图
 * </p>
 */
public final class NswCalmeMexDialogBinding implements ViewBinding {
    /**
     * This is the same object as containerLayout, since both come from the root given to bind.
     */
    @NonNull
    public final LinearLayout rootView;

    /** 动画容器 */
    @NonNull
    public final LinearLayout llAnim;

    /** 关闭按钮 */
    @NonNull
    public final NoDoubleClickImageView imgClose;

    /** 主容器布局 */
    @NonNull
    public final LinearLayout containerLayout;

    /** GIF 动画视图 */
    @NonNull
    public final ImageView imgGif;

    /** 动画位置参考视图 */
    @NonNull
    public final View viewPosAnim;

    /** 用户头像 */
    @NonNull
    public final RoundedImageView imgUserLogo;

    /** 用户昵称文本 */
    @NonNull
    public final TextView tvUserName;

    /**
     * 构造函数：初始化 ViewBinding 并关联所有视图
     * 由 bind 方法调用
     *
     * @param rootView 根视图
     * @param imgClose 关闭按钮
     * @param imgGif GIF 动画视图
     * @param imgUserLogo 用户头像
     * @param llAnim 动画容器
     * @param tvUserName 用户昵称
     * @param viewPosAnim 动画位置参考
     * @param containerLayout 主容器布局
     */
    public NswCalmeMexDialogBinding(@NonNull LinearLayout rootView,
        @NonNull NoDoubleClickImageView imgClose, @NonNull ImageView imgGif,
        @NonNull RoundedImageView imgUserLogo, @NonNull LinearLayout llAnim,
        @NonNull TextView tvUserName, @NonNull View viewPosAnim,
        @NonNull LinearLayout containerLayout) {
        // Only the references are kept here. The lookups and null checks happen in bind.
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgGif = imgGif;
        this.imgUserLogo = imgUserLogo;
        this.llAnim = llAnim;
        this.tvUserName = tvUserName;
        this.viewPosAnim = viewPosAnim;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the inflated layout root, which is what a dialog or parent must show.
        return rootView;
    }

    // ==================== ViewBinding 工厂方法 ====================

    /** 从 LayoutInflater 创建 Binding 实例 */
    @NonNull
    public static NswCalmeMexDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root's layout_ attributes are not applied to any container.
        return inflate(inflater, null, false);
    }

    /**
     * 从 LayoutInflater 创建 Binding 实例
     *
     * @param inflater LayoutInflater 实例
     * @param parent 父 ViewGroup
     * @param attachToParent 是否添加到父视图
     * @return NswCalmeMexDialogBinding 实例
     */
    @NonNull
    public static NswCalmeMexDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // This always inflates with attach false and adds the view itself, so bind receives the
        // layout root. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_new_super_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 从视图树绑定 Binding 实例
     * 使用 findViewById 查找视图，任何必需视图缺失时抛出 NullPointerException
     *
     * @param rootView 已 inflate 的根视图
     * @return NswCalmeMexDialogBinding 实例
     * @throws NullPointerException 如果必需视图不存在
     */
    @NonNull
    public static NswCalmeMexDialogBinding bind(@NonNull View rootView) {
        // 查找每个视图，如果缺失则抛出异常
        int id;
        // Each step assigns id before its lookup, so a break leaves id naming the first missing
        // view.
        missingId: {
            // 关闭按钮
            id = R.id.img_close;
            // findViewById searches the whole tree under rootView, including rootView itself.
            NoDoubleClickImageView imgClose = (NoDoubleClickImageView) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            // GIF 动画视图
            id = R.id.img_gif;
            ImageView imgGif = (ImageView) rootView.findViewById(id);
            if (imgGif == null) {
                break missingId;
            }

            // 用户头像
            id = R.id.img_user_logo;
            RoundedImageView imgUserLogo = (RoundedImageView) rootView.findViewById(id);
            if (imgUserLogo == null) {
                break missingId;
            }

            // 动画容器
            id = R.id.ll_anim;
            LinearLayout llAnim = (LinearLayout) rootView.findViewById(id);
            if (llAnim == null) {
                break missingId;
            }

            // 用户昵称
            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // 动画位置参考
            id = R.id.view_pos_anim;
            View viewPosAnim = rootView.findViewById(id);
            if (viewPosAnim == null) {
                break missingId;
            }

            // 主容器
            LinearLayout containerLayout = (LinearLayout) rootView;

            // rootView must itself be a LinearLayout, or this throws ClassCastException. It is
            // passed twice, as the root and as containerLayout.
            return new NswCalmeMexDialogBinding((LinearLayout) rootView, imgClose, imgGif,
                imgUserLogo, llAnim, tvUserName, viewPosAnim, containerLayout);
        }
        // 如果任何必需视图缺失，抛出 NullPointerException
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name in package:type/entry form, for example
        // "<package>:id/img_gif".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
