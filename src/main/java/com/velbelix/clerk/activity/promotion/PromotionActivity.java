/*
 * Shows the shop's current promotion and lets the clerk start or end it. onCreate sets up the
 * title bar and hidden layouts and calls loadData, whose PromotionDataCallback stores activityId,
 * activityShopId and state and then calls showState. Pull-to-refresh repeats loadData without the
 * loading indicator. showState fills the texts for state "0", "1" or "2" and, for running or ended
 * promotions, fetches detail through loadOrders. Both click handlers branch on the stored state
 * string, so they rely on a successful load having set it.
 */
package com.velbelix.clerk.activity.promotion;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.PromotionBean;
import com.velbelix.clerk.bean.normal.PromotionFinishBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_promotion)
public class PromotionActivity extends BusinessBaseActivity {

    /**
     * Passed to openPromotionDetail as the screen type; PromotionDetailActivity treats "starting"
     * as a running promotion.
     */
    public static final String STATE_STARTING = "starting";
    /**
     * Type sent along with a finished-promotion bean; any type other than "starting" makes the
     * detail screen read that bean.
     */
    public static final String STATE_STOP = "stop";
    @ViewInject(R.id.ll_promotion_empty)
    LinearLayout emptyLayout;
    @ViewInject(R.id.rl_promotion_information)
    RelativeLayout informationLayout;
    @ViewInject(R.id.tv_promotion_rule)
    private TextView ruleText;
    @ViewInject(R.id.tv_promotion_name)
    private TextView nameText;
    @ViewInject(R.id.tv_promotion_startdate)
    TextView startDateText;
    @ViewInject(R.id.tv_promotion_enddate)
    TextView endDateText;
    @ViewInject(R.id.tv_promotion_people)
    TextView peopleText;
    @ViewInject(R.id.tv_promotion_spendpeople)
    TextView spendPeopleText;
    @ViewInject(R.id.tv_promotion_money)
    TextView moneyText;
    @ViewInject(R.id.tv_promotion_spendmoney)
    TextView spendMoneyText;
    @ViewInject(R.id.btn_operation)
    private Button operationButton;
    @ViewInject(R.id.iv_promotion_state)
    private ImageView stateImage;
    /**
     * activityId, state and activityShopId are set by PromotionDataCallback after a successful
     * load; state holds the raw code "0", "1" or "2" that the methods below compare against.
     */
    String activityId;
    String state;
    String activityShopId;
    /**
     * When this is null, onStopClick shows a try-later message instead of opening the finished
     * details.
     */
    PromotionBean bean;


    @ViewInject(R.id.srl_refresh)
    SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.ll_promotion_bottom)
    LinearLayout bottomLayout;
    @ViewInject(R.id.tv_promotion_state)
    private TextView stateText;
    @ViewInject(R.id.tv_promotion_empty)
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("促销活动");
        getTitleBar().setRightText("已结束");
        getTitleBar().setRightClickListener(new ConsultClickListener(this));
        // The movement method must be set for the LinkSpan inside the empty message to receive
        // taps.
        emptyText.setText(buildEmptyMessage());
        emptyText.setMovementMethod(LinkMovementMethod.getInstance());
        // Both stay hidden until showState reveals them for a promotion that has not started; the
        // callback shows the empty layout when no promotion exists.
        bottomLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        refreshLayout.setColorSchemeResources(R.color.font_color_1);
        // The first load shows the loading indicator; the refresh listener attached afterwards
        // reloads with false because the swipe spinner already shows progress.
        loadData(true);
        refreshLayout.setOnRefreshListener(new PromotionRefreshListener(this));
    }

    /**
     * Sends the promotion request; the result arrives in PromotionDataCallback, which updates the
     * activity's fields and then calls showState.
     */
    void loadData(boolean showLoading) {
        ApiClient.fetchPromotions(new PromotionDataCallback(this), showLoading);
    }

    /**
     * Chooses the display from the state code: "0" shows start and end dates with placeholder text
     * for nulls and reveals the bottom area, "1" labels the button for ending and loads detail,
     * "2" picks text and image by over type "0", "1" or "2", hides the button and loads detail.
     * The first two branches test bean.getState(), the third tests the stored state field. Rules
     * and name are filled in after whichever branch ran.
     */
    void showState(PromotionBean bean) {
        //state为0时，是未启动。
        if (bean.getState().equals("0")) {
            stateText.setText(getString(R.string.promotion_not_start_message));
            informationLayout.setVisibility(View.GONE);
            operationButton.setText("开始");
            if (bean.getStartDate() != null) {
                startDateText.setText("开始时间：" + bean.getStartDate());
            } else {
                startDateText.setText("开始时间：（暂未开始）");
            }
            if (bean.getCloseDate() != null) {
                endDateText.setText("结束时间：" + bean.getCloseDate());
            } else {
                endDateText.setText("结束时间：（暂未结束）");
            }

            operationButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            // Stops a pull-to-refresh spinner here; on errors PromotionDataCallback stops it
            // instead.
            refreshLayout.setRefreshing(false);
        }
        //state为1时是活动开展中
        else if (bean.getState().equals("1")) {
            stateText.setText(getString(R.string.promotion_starting_message));
            operationButton.setText("结束");
            operationButton.setVisibility(View.VISIBLE);
            loadOrders(activityId);
        }
        //state为2，显示活动结束，再判断结束类型
        else if (state.equals("2")) {
            if (bean.getOverType().equals("0")) {
                stateText.setText(getString(R.string.promotion_stop_auto));
                stateImage.setImageResource(R.drawable.promotion_stop_auto);
            } else if (bean.getOverType().equals("1")) {
                stateText.setText(R.string.promotion_stop_keeper);
                stateImage.setImageResource(R.drawable.promotion_stop);
            } else if (bean.getOverType().equals("2")) {
                if (bean.getOverTypeDesc() != null) {
                    // An over type of "2" appends the server's reason on a new line when one is
                    // given.
                    stateText.setText(getString(R.string.promotion_stop_server) + "\n原因：" + bean.getOverTypeDesc());
                } else {
                    stateText.setText(getString(R.string.promotion_stop_server));
                }
                stateImage.setImageResource(R.drawable.promotion_stop_server);
            }
            operationButton.setVisibility(View.GONE);
            stateImage.setVisibility(View.VISIBLE);
            loadOrders(activityId);
        }

        // Rules arrive as one semicolon-separated string and become a numbered list, e.g. "a;b"
        // gives "1、a\n2、b\n", and the final newline is then removed.
        if (bean.getRules() != null) {
            String[] str1 = bean.getRules().split(";");
            StringBuilder ruleBuilder = new StringBuilder();
            for (int i = 0; i < str1.length; i++) {
                ruleBuilder.append((i + 1) + "、" + str1[i]).append("\n");
            }
            if (ruleBuilder.length() > 0)
                ruleBuilder.deleteCharAt(ruleBuilder.length() - 1);
            ruleText.setText(ruleBuilder.toString());
        }
        nameText.setText("活动名称：" + bean.getClerkActivityName());
    }

    /**
     * With state "1" it opens the running-promotion detail; with "2" it copies the loaded
     * promotion into a PromotionFinishBean and opens the finished view; any other state does
     * nothing.
     */
    @Event(2131624369)
    private void onStopClick(View btn) {
        if (state.equals("1")) {
            Navigator.getInstance().openPromotionDetail(activityId, activityShopId, STATE_STARTING);
        } else if (state.equals("2")) {
            PromotionFinishBean finishBean = new PromotionFinishBean();
            if (bean != null) {
                finishBean.setActivityId(activityId);
                finishBean.setId(activityShopId);
                finishBean.setActivityName(bean.getClerkActivityName());
                finishBean.setStartTime(bean.getStartDate());
                finishBean.setOverTime(bean.getCloseDate());
                finishBean.setConsumptionAmount(bean.getAmount());
                finishBean.setConsumers(bean.getConsumers());
                finishBean.setRules(bean.getRules());
                Navigator.getInstance().openPromotionDetailWithBean(finishBean, STATE_STOP);
            } else {
                DialogHelper.showMessage("", "活动详情没有加载出来，请稍后再试", "确定", false);
            }
        }
    }

    /**
     * Asks for confirmation before changing the promotion: state "0" offers to start it, "1"
     * offers to end it, and the dialog callbacks carry out the choice.
     */
    @Event(R.id.btn_operation)
    private void onStartClick(View view) {
        Log.e("state数据", state);
        if (state.equals("0")) {
            DialogHelper.showConfirmDialog("确定要启动本次活动吗？", new PromotionStartDialogCallback(this), "取消", "确定");
        } else if (state.equals("1")) {
            DialogHelper.showConfirmDialog("老板，您确定要结束本次活动吗", new PromotionEndDialogCallback(this), "取消", "确定结束");
        }
    }

    /**
     * Handles request code 101 only: dials the fixed number when the first permission was granted,
     * otherwise shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone("4000000000");
            } else {
                showToast("未获取到权限，无法进行拨号");
            }
        }
    }

    /**
     * ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE permission granted
     * beforehand.
     */
    void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Fetches promotion detail by activityShopId with the loading indicator, delivering it to
     * PromotionDetailCallback.
     */
    private void loadOrders(String activityId) {
        ApiClient.fetchPromotionDetail(activityShopId, new PromotionDetailCallback(this), true);
    }

    /**
     * Builds the empty-state message with the phone number as a tappable red span; taps go through
     * LinkSpan to a CallHotlineClickListener.
     */
    private SpannableStringBuilder buildEmptyMessage() {
        final View.OnClickListener listener = new CallHotlineClickListener(this);
        SpannableString ss = new SpannableString("本店暂无活动，如需开展活动可与示例平台工作人员联系（联系电话：4001234567)");
        // the last 11 characters hold the phone number and the closing bracket
        ss.setSpan(new LinkSpan(listener), ss.length() - 11, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder result = new SpannableStringBuilder(ss);
        // The colour span covers the same range as the link span, so the number is both red and
        // clickable; 0xFFFF0000 is opaque red in ARGB.
        result.setSpan(new ForegroundColorSpan(0xFFFF0000), ss.length() - 11, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * Adapts an ordinary OnClickListener to ClickableSpan, forwarding the tapped widget to it.
     */
    class LinkSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public LinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }
    }
}
