/*
 * Shows a consent dialog for the user agreement and privacy policy, built on BasePopup with the
 * popup_user_and_privacy_agreement layout. The constructor wires the views once: it colours the
 * app's other name inside the intro text and sets four click handlers. The two link handlers ask
 * PolicyUrlUtils for a URL and open it in LibWebViewActivity with a Chinese title. Agreeing stores
 * a flag through SPUtils and notifies the callback; refusing finishes the activity and ends the
 * process.
 */
package com.bytedance.android.app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.android.app.ui.base.BasePopup;
import com.bytedance.android.libui.ui.activity.LibWebViewActivity;
import com.bytedance.android.libui.utils.PolicyUrlUtils;
import com.xingyubaoyizhan.fyb.R;

public class AgreementPopup extends BasePopup {
    /**
     * May be null; onAgreeClick checks it before calling.
     */
    private final AgreementCallback mICallBack;

    public interface AgreementCallback {
        /**
         * 点击同意后回调
         */
        void onAgreed();
    }

    public AgreementPopup(Activity activity, AgreementCallback callback) {
        super(activity);
        mICallBack = callback;
        init(activity);
    }

    private void openUserAgreement(String url) {
        LibWebViewActivity.start(mActivity, url, "用户协议");
    }

    private void onUserAgreementClick(Activity activity, View v) {
        // The method reference receives the URL when PolicyUrlUtils supplies it. The page then
        // opens from mActivity, not from the activity argument.
        PolicyUrlUtils.INSTANCE.loadUserAgreementUrl(activity, this::openUserAgreement);
    }

    private void openPrivacyPolicy(String url) {
        LibWebViewActivity.start(mActivity, url, "隐私政策");
    }

    private void onPrivacyPolicyClick(Activity activity, View v) {
        PolicyUrlUtils.INSTANCE.loadPrivacyPolicyUrl(activity, this::openPrivacyPolicy);
    }

    private void onAgreeClick(View v) {
        dismiss();
        // The flag is written before onAgreed runs, so code in the callback that reads
        // sp_is_agree_policy already sees true.
        SPUtils.getInstance().put("sp_is_agree_policy", true);

        if (mICallBack != null) {
            mICallBack.onAgreed();
        }
    }

    private void init(Activity activity) {
        TextView spannableText = findViewById(R.id.spannable_text);
        TextView refused = findViewById(R.id.tv_refused);
        TextView consent = findViewById(R.id.tv_consent);
        TextView privateUri = findViewById(R.id.user_private_uri);
        TextView privacyPolicyUri = findViewById(R.id.privacy_policy_uri);
        //app名称高亮显示
        String spanContext = activity.getString(R.string.user_agreement_and_privacy_policy_context, activity.getString(R.string.app_other_name));
        SpannableString spannableString = new SpannableString(spanContext);
        // The formatted text must contain the name; otherwise indexOf returns -1 and setSpan
        // throws. With the name at index 10 and 4 characters long, the span covers 10 to 14.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        int start = spanContext.indexOf(activity.getString(R.string.app_other_name));
        int end = start + activity.getString(R.string.app_other_name).length();
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#8b5cff"));
        spannableString.setSpan(span, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setText(spannableString);

        privateUri.setOnClickListener(v -> onUserAgreementClick(activity, v));
        //隐私政策
        privacyPolicyUri.setOnClickListener(v -> onPrivacyPolicyClick(activity, v));
        //同意协议
        consent.setOnClickListener(v -> onAgreeClick(v));
        //拒绝
        refused.setOnClickListener(v -> onRefuseClick(activity, v));
    }

    private void onRefuseClick(Activity activity, View v) {
        dismiss();
        // 退出应用
        activity.finish();
        // finish only closes this activity; exit(0) then ends the whole process with status zero.
        System.exit(0);
    }

    @Override
    public void show() {
        // Only delegates to BasePopup.show; it adds no behaviour of its own.
        super.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_user_and_privacy_agreement;
    }
}
