/*
 * Shows one member's profile and consumption totals for the card id given in the launching intent,
 * and sends the clerk on to related screens. onCreate reads "cardId" and starts two separate
 * ApiClient requests, one for the profile and one for the totals, each with a callback that holds
 * this activity. Pull-to-refresh goes to MemberManagerRefreshListener, which also holds this
 * activity. Each navigation button refuses to act while memberInfo is null. onActivityResult
 * updates single labels from the screens it launched instead of reloading.
 */
package com.velbelix.clerk.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.CardConsumBean;
import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.DialogHelper;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 会员信息
 */
@ContentView(R.layout.activity_member_manager)
public class MemberManagerActivity extends BusinessBaseActivity{
    //会员名称
    @ViewInject(R.id.tv_member_name)
    private TextView memberName;
    //电话
    @ViewInject(R.id.tv_member_tel)
    private TextView memberTel;
    //余额
    @ViewInject(R.id.tv_member_money)
    private TextView memberMoney;
    //性别
    @ViewInject(R.id.tv_member_sex)
    private TextView memberSex;
    //生日
    @ViewInject(R.id.tv_member_birth)
    private TextView memberBirth;
    //开卡时间
    @ViewInject(R.id.tv_member_open)
    private TextView memberOpenDate;
    //推荐人
    @ViewInject(R.id.tv_member_rec)
    private TextView memberRecommender;
    //条形码
    @ViewInject(R.id.tv_member_barCode)
    private TextView memberBarCode;
    //状态
    @ViewInject(R.id.tv_member_state)
    private TextView memberState;
    //消费次数
    @ViewInject(R.id.tv_member_num)
    private TextView memberNum;
    //消费金额
    @ViewInject(R.id.tv_member_consum)
    private TextView memberConsum;
    //使用抵现券张数
    @ViewInject(R.id.tv_member_cash_num)
    private TextView memberCashNum;
    //使用抵现券金额
    @ViewInject(R.id.tv_member_cash)
    private TextView memberCash;
    //注册状态
    @ViewInject(R.id.tv_register_state)
    private TextView registerState;
    //大田登记状态
    @ViewInject(R.id.tv_field_state)
    private TextView fieldState;
    //距离生日天数
    @ViewInject(R.id.tv_member_birthday_day)
    private TextView  birthdayDay;
    //生日类型
    @ViewInject(R.id.tv_member_birth_type)
    private TextView  birthType;
    //积分
    @ViewInject(R.id.tv_member_integral)
    private TextView  memberIntegral;


    //会员是否冻结
    private boolean stateFrozen;
    //跳转界面返回码
    public static final int REQUEST_SCAN_CARD = 101;
    /**
     * These request codes are matched in onActivityResult. Scan and register results count only
     * when the result code equals the request code.
     */
    public static final int REQUEST_REGISTER = 102;
    public static final int REQUEST_FIELD = 103;
    //消费类型
    public static final int TYPE_ONSUMPTION = 1;
    /**
     * Passed to Navigator as the list type. OnsumptionOrRechargeActivity treats any value other
     * than TYPE_RECHARGE as consumption.
     */
    public static final int TYPE_RECHARGE = 2;

    //会员基本信息
    MemberInfoBean memberInfo;
    /**
     * Keyword for both loaders. It comes from the intent and is replaced when a rescan result
     * comes back.
     */
    String cardId;
    //刷新
    @ViewInject(R.id.srl_refresh)
    SwipeRefreshLayout refreshLayout;
    //加载标记
    boolean memberInfoLoading=false;
    //加载标记
    boolean cardConsumLoading=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.membermanager));
        // getStringExtra returns null when the extra is absent, and that null goes unchanged to
        // both loaders.
        cardId = getIntent().getStringExtra("cardId");
        //加载会员详情
        loadMemberInfo(cardId,true);
        //加载会员消费
        loadCardConsum(cardId,true);
        refreshLayout.setColorSchemeResources(R.color.font_color_1);
        // The listener gets this activity so a pull can reload the screen.
        refreshLayout.setOnRefreshListener(new MemberManagerRefreshListener(this));
    }
    /**
     * 显示会员基本信息
     */
    void showMemberInfo(MemberInfoBean data){
        // Null data leaves every label as it was.
        if(data!=null){
            memberName.setText(data.getName());
            memberTel.setText(data.getPhone());
            memberMoney.setText(data.getBalance()+"元");
            memberSex.setText(data.getGender());
            memberBirth.setText(data.getBirthday());
            memberOpenDate.setText(data.getActiveDate());
            memberRecommender.setText(data.getRecommender());
            memberBarCode.setText("NO."+data.getBarCode());
            birthdayDay.setText(data.getDistanceirthday());
            birthType.setText("("+data.getBrithType()+")");
            // getBonus() must be non-null here, since doubleValue() is called on it.
            memberIntegral.setText(data.getBonus().doubleValue()+"");
            // State "3" counts as frozen: the frozen marker is shown and stateFrozen is set. Any
            // other state hides the marker. getState() must be non-null.
            if(data.getState().equals("3")){
                memberState.setVisibility(View.VISIBLE);
                stateFrozen=true;
            }else{
                memberState.setVisibility(View.GONE);
                stateFrozen=false;
            }
            // A null work or crops status keeps the label's current text, such as "已登记" written by
            // onActivityResult.
            if(data.getWorkStatus()!=null){
                registerState.setText(data.getWorkStatus());
            }
            if(data.getCropsStatus()!=null){
                fieldState.setText(data.getCropsStatus());
            }
        }
    }

    /**
     * 加载会员信息
     * @param keyword
     * @param force
     */
    void loadMemberInfo(String keyword,boolean force){
        //加载会员详情
        ApiClient.getMemberInfo(keyword,new MemberInfoCallback(this,keyword,force),force);
    }
    /**
     * 加载会员消费
     * @param keyword
     * @param force
     */
    void loadCardConsum(String keyword,boolean force){
        //加载会员消费
        ApiClient.getCardConsum(keyword,new CardConsumCallback(this,force),force);
    }

    /**
     * 显示会员消费信息
     * @param data
     */
    void showCardConsum(CardConsumBean data){
        // No null check here, unlike showMemberInfo, so data must be non-null. A consume count of
        // 5 and an amount of 120.5 display as "5次" and "120.5元".
        memberNum.setText(data.getConsumeCount()+"次");
        memberConsum.setText(data.getConsumeAmount()+"元");
        memberCashNum.setText(data.getUseCouponCount()+"次");
        memberCash.setText(data.getUseCouponAmount()+"元");
    }
    /**
     * 显示会员信息
     * @param data
     */
    private void showMemberInfoSimple(MemberInfoBean data){
        memberName.setText(data.getName());
        memberTel.setText(String.valueOf(data.getPhone()));
        // Html.fromHtml renders the font tag. A balance of 50 shows "余额:50元" with "50元" in red.
        memberMoney.setText(Html.fromHtml(String.format("余额:<font color=\"red\">%s元</font>",String.valueOf(data.getBalance()))));
        memberSex.setText(data.getGender());
        memberBirth.setText(data.getBirthday());
        memberOpenDate.setText(data.getActiveDate());
        memberRecommender.setText(data.getRecommender());
        memberBarCode.setText(String.format("NO.%s",data.getBarCode()));
        // Here the raw state text goes into memberState, while showMemberInfo only toggles its
        // visibility.
        memberState.setText(data.getState());
    }

    /**
     * 消费明细
     * @param view
     */
    @Event(R.id.btn_onsumption)
    private void onOnsumptionClick(View view){
        // Every action handler below shares this guard: with no loaded member it shows a dialog
        // and navigates nowhere.
        if(memberInfo==null){
            DialogHelper.showMessage("", "会员信息未加载出来，请重新加载", "确认", false);
            return;
        }
        // The member and TYPE_ONSUMPTION pick the consumption list in
        // OnsumptionOrRechargeActivity.
        Navigator.getInstance().openOnsumptionOrRecharge(memberInfo, TYPE_ONSUMPTION);
    }
    /**
     * 充值记录
     * @param view
     */
    @Event(R.id.btn_recharge)
    private void onRechargeClick(View view){
        if(memberInfo==null){
            DialogHelper.showMessage("", "会员信息未加载出来，请重新加载", "确认", false);
            return;
        }
        Navigator.getInstance().openOnsumptionOrRecharge(memberInfo, TYPE_RECHARGE);
    }
    /**
     * 进入员工登记界面
     * @param view
     */
    @Event(R.id.ll_into_work_register)
    private void onWorkRegisterClick(View view){
        if(memberInfo==null){
            DialogHelper.showMessage("", "会员信息未加载出来，请重新加载", "确认", false);
            return;
        }
        Navigator.getInstance().openWorkRegister(memberInfo);
    }
    /**
     * 进入大田登记界面
     * @param view
     */
    @Event(R.id.ll_into_field_crops)
    private void onFieldCropsClick(View view){
        if(memberInfo==null){
            DialogHelper.showMessage("", "会员信息未加载出来，请重新加载", "确认", false);
            return;
        }
        Navigator.getInstance().openFieldCrops(memberInfo);
    }

    /**
     * 进入补卡界面
     * @param view
     */
    @Event(R.id.ll_fill_card)
    private void onFillCardClick(View view){
        if(memberInfo==null){
            DialogHelper.showMessage("", "会员信息未加载出来，请重新加载", "确认", false);
            return;
        }
        Navigator.getInstance().openFillCard(memberInfo);
    }

    /**
     * 进入还卡界面
     * @param view
     */
    @Event(R.id.ll_back_card)
    private void onBackCardClick(View view){
        if(memberInfo==null){
            DialogHelper.showMessage("", "会员信息未加载出来，请稍后再试", "确认", false);
            return;
        }
        Navigator.getInstance().openBackCard(memberInfo);
    }

    /**
     * 重置密码
     * @param view
     */
    @Event(R.id.ll_reset_password)
    private void onResetPasswordClick(View view){
        // Nothing is sent from here. The confirm choice is handed to MemberManagerExportListener,
        // which holds this activity.
        DialogHelper.showConfirmDialog("会员卡新密码将会发送短信到顾客的手机上", new MemberManagerExportListener(this), "取消", "确定");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //重新扫码的回调
        if(requestCode == REQUEST_SCAN_CARD && requestCode == resultCode && data!=null){
            cardId = data.getStringExtra("cardId");
            memberInfo.setBarCode(data.getStringExtra("cardnumber"));
            memberBarCode.setText("NO."+data.getStringExtra("cardnumber"));
        }else if(requestCode == REQUEST_REGISTER && resultCode == requestCode && data!=null){
            // A missing "register" extra defaults to 0, which clears the label.
            if(data.getIntExtra("register",0) == 1){
                registerState.setText("已登记");
            }else{
                registerState.setText("");
            }
        }else if(requestCode == REQUEST_FIELD && resultCode == 102){
            fieldState.setText("已登记");
        }
    }

}
