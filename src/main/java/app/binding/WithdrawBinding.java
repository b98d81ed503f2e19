/*
 * Binds a withdrawal screen to a CashModel. Seven LiveData sources on the model (Alipay entity,
 * withdraw type, selected cash option, account, user, a can-not-withdraw entity and bottom tips)
 * drive the avatar, nickname, type selectors, pay id, new-user bonus, tips and coin balance. Each
 * source owns one bit of mDirtyFlags, set by its handler through onFieldChange; setModel sets 0x80
 * and invalidateAll sets 0x100. executeBindings takes and clears those bits, re-registers and
 * reads only the sources whose masks are hit, and writes only the matching views. A swipe refresh
 * reaches onRefreshItem, which turns the model's refresh mode off.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.BR;
import app.refresh.RefreshListener;
import app.util.StringUtils;

import com.cyrilia.module_new_super_withdraw.entity.NSWCanNotWithdrawEntity;
import com.landario.common_conmon.DataBindingManager;
import com.landario.module_project.R;
import com.landario.module_project.cash.CashEntity;
import com.landario.module_project.cash.CashModel;
import com.belnelin.common_dear.bean.AccountEntity;
import com.belnelin.common_dear.bean.AlipayEntity;
import com.belnelin.common_dear.bean.UserEntity;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

public class WithdrawBinding extends WithdrawBindingBase implements RefreshListener.RefreshCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids of views that get no binding expressions, mapped to slots 14 to 29 of the 30-entry array
     * that mapBindings fills; the constructor picks views out of that array by slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.view_bg, 15);
        sViewsWithIds.put(R.id.ll_top, 16);
        sViewsWithIds.put(R.id.ll_question, 17);
        sViewsWithIds.put(R.id.rv_data, 18);
        sViewsWithIds.put(R.id.ll_wx, 19);
        sViewsWithIds.put(R.id.ll_zfb, 20);
        sViewsWithIds.put(R.id.ll_title, 21);
        sViewsWithIds.put(R.id.img_back, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.ll_banner, 24);
        sViewsWithIds.put(R.id.banner_cash, 25);
        sViewsWithIds.put(R.id.ll_right, 26);
        sViewsWithIds.put(R.id.tv_right, 27);
        sViewsWithIds.put(R.id.tv_bottom_coin, 28);
        sViewsWithIds.put(R.id.tv_cash_go, 29);
    }

    @NonNull
    public final NoDoubleClickTextView tvWithdraw;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 to 0x40 stand for LiveData fields 0
     * to 6, 0x80 for a new model and 0x100 for a full invalidation. The starting value of -1 is
     * overwritten by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public WithdrawBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 30-slot view array first, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, sViewsWithIds));
    }


    public WithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching the seven cases of onFieldChange and
        // the registration ids 0 to 6 used in executeBindings.
        super(bindingComponent, root, 7
                , (com.taobao.library.VerticalBannerView) bindings[25]
                , (com.belnelin.common_dear.widget.NoDoubleClickImageView) bindings[22]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[24]
                , (com.belnelin.common_dear.widget.NoDoubleClickLinearLayout) bindings[4]
                , (com.belnelin.common_dear.widget.NoDoubleClickLinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[16]
                , (com.belnelin.common_dear.widget.NoDoubleClickLinearLayout) bindings[19]
                , (com.belnelin.common_dear.widget.NoDoubleClickLinearLayout) bindings[20]
                , (com.belnelin.common_dear.recyclerview.CustomRecyclerView) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[14]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[13]
                , (com.belnelin.common_dear.widget.NoDoubleClickTextView) bindings[29]
                , (android.widget.TextView) bindings[12]
                , (com.belnelin.common_dear.widget.DinTextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.belnelin.common_dear.widget.NoDoubleClickTextView) bindings[27]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[15]
        );
        // Sets to null the tag of each view that takes a binding expression, once the array has
        // been built.
        this.avatar.setTag(null);
        this.ivSelectType2.setTag(null);
        this.ivSelectType1.setTag(null);
        this.llNewUser.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvWithdraw = (NoDoubleClickTextView) bindings[5];
        this.tvWithdraw.setTag(null);
        this.tvTips = (TextView) bindings[6];
        this.tvTips.setTag(null);
        this.swipeRefresh.setTag(null);
        this.bottomText.setTag(null);
        this.ivAlipayIcon.setTag(null);
        this.tvBottomCoin.setTag(null);
        this.tvBottomRmb.setTag(null);
        this.tvPayId.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new app.refresh.RefreshListener(this, 1);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void onRefreshItem(int position) {
        // Listener callback implementations
        CashModel viewmodel = this.model;
        if ((viewmodel) != (null)) {
            viewmodel.setRefreshMode(false);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 alone is enough because every source mask in
            // executeBindings (0x181 to 0x1c0) includes it, so all seven sources are re-read and
            // the refresh listener is attached as well.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.model; any other id returns false, which tells the caller that the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((CashModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable CashModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x80 is in every source mask, so a new model makes executeBindings register all
            // seven LiveData fields of that model and redo every view except the refresh listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from a registered LiveData by the local id it was registered under;
        // an unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onAlipayChanged((MutableLiveData<AlipayEntity>) object, fieldId);
            case 1:
                return onStatusChanged((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onCashChanged((MutableLiveData<CashEntity>) object, fieldId);
            case 3:
                return onAccountChanged((MutableLiveData<AccountEntity>) object, fieldId);
            case 4:
                return onUserChanged((MutableLiveData<UserEntity>) object, fieldId);
            case 5:
                return onNotWithdrawChanged((MutableLiveData<NSWCanNotWithdrawEntity>) object, fieldId);
            case 6:
                return onBottomTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onAlipayChanged(MutableLiveData<AlipayEntity> AlipayEntity, int fieldId) {
        // Only a BR.all notification sets the Alipay bit 0x1 and reports the change as handled;
        // other field ids are ignored. The handlers below follow the same rule with bits 0x2 to
        // 0x40.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusChanged(MutableLiveData<Integer> Status, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCashChanged(MutableLiveData<CashEntity> CashEntity, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAccountChanged(MutableLiveData<AccountEntity> AccountEntity, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onUserChanged(MutableLiveData<UserEntity> UserEntity, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNotWithdrawChanged(MutableLiveData<NSWCanNotWithdrawEntity> NotWithdrawEntity, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBottomTextChanged(MutableLiveData<String> String, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the pending bits under the lock, so a change arriving during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CashModel viewmodel = model;
        AlipayEntity alipay;
        boolean alipayNotNull;
        boolean statusIsOne;
        AccountEntity account;
        boolean accountNotNull;
        UserEntity user;
        boolean userNotNull;
        int newUserVisibility;
        String bottomTextValue;
        int payIdVisibility;
        int alipayIconVisibility;
        boolean statusIsTwo;
        String tips;
        String newUserText;

        // 0x1ff covers every input bit; if none is set, all values take the defaults in the else
        // branch and every view write below is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Runs when the Alipay source changed (0x1), the model changed (0x80) or everything
            // was invalidated (0x100); each later block uses the same scheme with its own source
            // bit.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<AlipayEntity> alipayData = viewmodel != null ? viewmodel.alipayLiveData : null;
                // Registers the current model's Alipay LiveData under local id 0, so that its
                // changes arrive as onFieldChange case 0; with no model, null is passed.
                updateLiveDataRegistration(0, alipayData);
                alipay = alipayData != null ? alipayData.getValue() : null;
                alipayNotNull = alipay != null;
                // mark which branch-dependent values must be computed below
                if (alipayNotNull) {
                    // Bits above 0x100 live only in this local copy and record which branch was
                    // taken, so later steps compute only what that branch needs; e.g. 0x400 allows
                    // the pay id to be read.
                    dirtyFlags |= 0x400L | 0x40000L | 0x100000L;
                } else {
                    dirtyFlags |= 0x200L | 0x20000L | 0x80000L;
                }
                // 0 = VISIBLE, 8 = GONE
                payIdVisibility = alipayNotNull ? 0 : 8;
                alipayIconVisibility = alipayNotNull ? 8 : 0;
            } else {
                alipay = null;
                alipayNotNull = false;
                payIdVisibility = 0;
                alipayIconVisibility = 0;
            }

            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Integer> statusData = viewmodel != null ? viewmodel.withdrawTypeLiveData : null;
                updateLiveDataRegistration(1, statusData);
                // safeUnbox turns a missing Integer into 0, so with no value neither type 1 nor
                // type 2 is selected.
                int status = ViewDataBinding.safeUnbox(statusData != null ? statusData.getValue() : null);
                statusIsTwo = status == 2;
                statusIsOne = status == 1;
            } else {
                statusIsOne = false;
                statusIsTwo = false;
            }

            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<CashEntity> cashData = viewmodel != null ? viewmodel.selectedCashLiveData : null;
                updateLiveDataRegistration(2, cashData);
                CashEntity cash = cashData != null ? cashData.getValue() : null;
                tips = cash != null ? cash.getTips() : null;
            } else {
                tips = null;
            }

            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<AccountEntity> accountData = viewmodel != null ? viewmodel.accountLiveData : null;
                updateLiveDataRegistration(3, accountData);
                account = accountData != null ? accountData.getValue() : null;
                accountNotNull = account != null;
                if (accountNotNull) {
                    // 0x1000000 and 0x10000 let the rmb text and the coin count be computed from
                    // the account; 0x800000 and 0x8000 mark the no-account case, whose fixed texts
                    // are set further down.
                    dirtyFlags |= 0x10000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x800000L;
                }
            } else {
                account = null;
                accountNotNull = false;
            }

            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<UserEntity> userData = viewmodel != null ? viewmodel.userLiveData : null;
                updateLiveDataRegistration(4, userData);
                user = userData != null ? userData.getValue() : null;
                userNotNull = user != null;
                if (userNotNull) {
                    // 0x4000 lets faceUrl be read and 0x400000 lets nickName be read from the
                    // user; the other pair marks the no-user case.
                    dirtyFlags |= 0x4000L | 0x400000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x200000L;
                }
            } else {
                user = null;
                userNotNull = false;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<NSWCanNotWithdrawEntity> notWithdrawData = viewmodel != null ? viewmodel.canNotWithdrawLiveData : null;
                updateLiveDataRegistration(5, notWithdrawData);
                NSWCanNotWithdrawEntity notWithdraw = notWithdrawData != null ? notWithdrawData.getValue() : null;
                // A missing entity counts as 0 gold, which makes the new-user row invisible.
                long gold = notWithdraw != null ? notWithdraw.gold : 0L;
                boolean hasGold = gold > 0L;
                float goldValue = gold;
                dirtyFlags |= hasGold ? 0x1000L : 0x800L;
                // 4 = INVISIBLE
                newUserVisibility = hasGold ? 0 : 4;
                // Gold is divided by 10000 before formatting; e.g. 15000 gold gives 1.5, which
                // goes to formatFloat with 1 as its second argument. The text is built even when
                // gold is 0 and the row is hidden.
                newUserText = "含" + StringUtils.formatFloat(goldValue / 10000.0F, 1) + "元新人红包";
            } else {
                newUserText = null;
                newUserVisibility = 0;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> bottomTextData = viewmodel != null ? viewmodel.bottomTipsLiveData : null;
                updateLiveDataRegistration(6, bottomTextData);
                bottomTextValue = bottomTextData != null ? bottomTextData.getValue() : null;
            } else {
                bottomTextValue = null;
            }
        } else {
            statusIsTwo = false;
            newUserText = null;
            payIdVisibility = 0;
            alipay = null;
            alipayNotNull = false;
            account = null;
            statusIsOne = false;
            accountNotNull = false;
            newUserVisibility = 0;
            user = null;
            userNotNull = false;
            tips = null;
            alipayIconVisibility = 0;
            bottomTextValue = null;
        }

        String payId;
        // The pay id is read only when an Alipay entity was present in this pass.
        if ((dirtyFlags & 0x400L) != 0 && alipay != null) {
            payId = alipay.getPayId();
        } else {
            payId = null;
        }
        String rmb;
        String coinText;
        if ((dirtyFlags & 0x1010000L) != 0) {
            int hulubi;
            int hulubiSend;
            if (account != null) {
                hulubi = account.getHulubi();
                hulubiSend = account.getHulubi_send();
            } else {
                hulubi = 0;
                hulubiSend = 0;
            }
            // The balance is the sum of the two account counters; e.g. 30000 and 5000 give 35000,
            // so coinText becomes 35000 and rmb is ≈ followed by formatFloat(3.5, 2) and 元.
            int totalCoin = hulubi + hulubiSend;
            if ((dirtyFlags & 0x1000000L) != 0) {
                rmb = "≈" + StringUtils.formatFloat(totalCoin / 10000.0F, 2) + "元";
            } else {
                rmb = null;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                coinText = "" + totalCoin;
            } else {
                coinText = null;
            }
        } else {
            rmb = null;
            coinText = null;
        }
        String faceUrl = (dirtyFlags & 0x4000L) != 0 && user != null ? user.faceUrl : null;
        String nickname = (dirtyFlags & 0x400000L) != 0 && user != null ? user.nickName : null;
        // With an entity present the pay id is shown, and without one the text is empty. It stays
        // null only when the Alipay block did not run, and then it is not written.
        String payIdText = (dirtyFlags & 0x181L) != 0 ? (alipayNotNull ? payId : "") : null;
        if ((dirtyFlags & 0x190L) != 0) {
            // With no user, the avatar url and nickname become empty strings rather than null
            // before they are written.
            if (!userNotNull) {
                faceUrl = "";
                nickname = "";
            }
        } else {
            faceUrl = null;
            nickname = null;
        }
        // Without an account the balance reads 0 and ≈0元; when no account-related bit is set, both
        // texts stay null and are not written.
        if ((dirtyFlags & 0x188L) != 0) {
            if (!accountNotNull) {
                coinText = "0";
                rmb = "≈0元";
            }
        } else {
            rmb = null;
            coinText = null;
        }

        if ((dirtyFlags & 0x190L) != 0) {
            DataBindingManager.loadRoundedImage(avatar, faceUrl);
            TextViewBindingAdapter.setText(nicknameView, nickname);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            DataBindingManager.setSelect(ivSelectType2, statusIsTwo);
            DataBindingManager.setSelect(ivSelectType1, statusIsOne);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // ivSelectType1 shares the pay id visibility, so it is hidden whenever no Alipay
            // entity exists, while the Alipay icon is shown in exactly that case.
            ivSelectType1.setVisibility(payIdVisibility);
            ivAlipayIcon.setVisibility(alipayIconVisibility);
            TextViewBindingAdapter.setText(tvPayId, payIdText);
            tvPayId.setVisibility(payIdVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            llNewUser.setVisibility(newUserVisibility);
            // The new-user bonus text is written into tvWithdraw, and the llNewUser row visibility
            // follows the gold check.
            TextViewBindingAdapter.setText(tvWithdraw, newUserText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            DataBindingManager.setRichText(tvTips, tips);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Attached only on full invalidation; a model change alone does not attach it again.
            DataBindingManager.onRefreshListener(swipeRefresh, this.refreshListener, null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            DataBindingManager.setRichText(bottomText, bottomTextValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Written only when an account-related bit is set, using either the computed balance
            // or the fixed zero texts.
            TextViewBindingAdapter.setText(tvBottomCoin, coinText);
            TextViewBindingAdapter.setText(tvBottomRmb, rmb);
        }
    }
}
