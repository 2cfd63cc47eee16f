/*
 * Investment screen for one loan project. It shows the project passed in by the launching Intent,
 * fetches the project's tender limits from the server, checks the amount the user types against
 * them, and then submits a bid. The logged-in user is read from AppContext at start. The
 * currItemValue project and the investDetail limits feed both the display and the bid. A bid runs
 * in two steps: the order is first posted to the server, and only when the server answers with
 * error -1 is the same data, kept in biddingInfo, handed to the IPS P2P plugin. Messages that
 * arrive later through a new Intent are shown as toasts.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ips.p2p.utils.IPSp2pPluginAssist;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.app.AppContext;
import www.jwd168.com.bean.BaseResponse;
import www.jwd168.com.bean.Info;
import www.jwd168.com.bean.InfoRedEnve;
import www.jwd168.com.bean.InvestDetail;
import www.jwd168.com.bean.InvestItem;
import www.jwd168.com.bean.UserLoginInfo;
import www.jwd168.com.utils.SPUtils;

/**
 * 马上投资
 */
public class InvestNow extends Activity {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_rate)
    private TextView tv_rate;
    @ViewInject(R.id.tv_invest_money)
    private TextView tv_invest_money;
    @ViewInject(R.id.cb_red)
    private CheckBox cb_red;
    @ViewInject(R.id.et_num)
    private EditText et_num;// 投资金额
    @ViewInject(R.id.layout_invest_pwd)
    private LinearLayout layout_invest_pwd;
    @ViewInject(R.id.et_invest_pwd)
    private EditText et_invest_pwd;//投标密码
    @ViewInject(R.id.et_pwd)
    private EditText et_pwd;
    protected static final String TAG = "InvestNow";
    private InvestItem currItemValue;
    private String red_id = "";//选中的那个红包的id
    private String red_money = "";//选中的那个红包的金额
    private String investPwd = "";// 投标密码
    private UserLoginInfo user;
    private Info mInfo;
    /**
     * Stays null until the detail request succeeds; investNow refuses to bid while it is null.
     */
    private InvestDetail investDetail;//根据项目id获取的详细的项目投标信息
    private InfoRedEnve myRedList;//我的红包数据
    @ViewInject(R.id.tv_balance)
    private TextView tv_balance;//可用余额

    //向环迅传递过去的数据
    private String pBidNo;// 标的号
    private String pIpsAcctNo;//环迅账号
    private String pIdentNo;//证件号
    private String pRealName;//姓名
    private String pContractNo;// 合同号
    private String pUse;
    // ---------------------------------备注信息-------------------------------
    private String pMemo2;
    private String pMemo3;
    /**
     * Day-resolution merchant date; timeFormatter below adds hours, minutes and seconds and forms
     * the bill number.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd",
            Locale.CHINA);
    private SimpleDateFormat timeFormatter = new SimpleDateFormat(
            "yyyyMMddHHmmss", Locale.CHINA);
    /**
     * Filled only after every check in investNow passes, and read by initInvest once the server
     * accepts the order.
     */
    private Bundle biddingInfo;//需传递的投标信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_now);
        // Reads the user that LoginUI stores under the same key, the simple class name; it is null
        // when nothing was saved, and investNow checks for that before bidding.
        user = (UserLoginInfo) AppContext.getInstance().readObject(
                UserLoginInfo.class.getSimpleName());
        // 获取传递过来的数值
        Intent intent = getIntent();
        // The caller must supply a Bundle extra named bundle holding a currItem parcelable; init
        // and setup both read currItemValue, so it has to be set before they run.
        Bundle bundle = intent.getBundleExtra("bundle");
        currItemValue = bundle.getParcelable("currItem");

        // Views are injected before init and setup because both write to them.
        ViewUtils.inject(this);
        init();
        setup();
    }

    /**
     * Activity 已存在时收到新的 Intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // When a new Intent reaches this already running activity, its extras are scanned for an
        // error message to show.
        printExtras(intent.getExtras());

    }

    /**
     * 放弃投标
     */
    public void cancelBidding(View v) {
        Toast.makeText(getApplicationContext(), "放弃投标", Toast.LENGTH_SHORT)
                .show();
        // Leaves the screen without sending anything.
        this.finish();
    }

    /**
     * 当Extras()有数据存在时，处理Extras()中的数据
     *
     * @param bundle
     */
    protected void printExtras(Bundle bundle) {
        if (bundle != null) {
            for (String str : bundle.keySet()) {
                //失败的时候有提示则显示
                if (str.equalsIgnoreCase("pErrMsg")) {
                    String pErrMsg = bundle.get(str).toString();
                    Toast.makeText(getApplicationContext(), pErrMsg,
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Log.w(TAG, "Extras is null");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    // 设置页面信息
    private void setup() {
        //是否有投标密码，1为有
        if (1 == currItemValue.getHasPWD()
                || ("1").equals(currItemValue.getHasPWD())) {
            // The tender password row is shown only when the project's flag equals 1; otherwise it
            // keeps its layout visibility.
            layout_invest_pwd.setVisibility(View.VISIBLE);
        }
        // getPaymentMode is used as an index into the pay_mode string array, so it must lie within
        // that array's range.
        String[] modes = getResources().getStringArray(R.array.pay_mode);
        tv_type.setText(currItemValue.getBorrowTitle() + "("
                + modes[currItemValue.getPaymentMode()] + ")");// 设置产品
        String deadline = "";
        // An isDayThe value of 1 appends the i_mouth suffix and any other value the i_day suffix;
        // for example a deadline of 3 with flag 1 shows as 3 followed by the i_mouth text.
        if (currItemValue.getIsDayThe() == 1) {
            deadline = currItemValue.getDeadline() + getString(R.string.i_mouth);
        } else {
            deadline = currItemValue.getDeadline() + getString(R.string.i_day);
        }
        tv_date.setText(getString(R.string.i_an_deadline) + "  " + deadline);// 设置期限
        tv_rate.setText(getString(R.string.i_an_rate) + "  "
                + currItemValue.getAnnualRate() + "%");// 年化利率
        // The available amount is passed as a format argument, with two leading spaces, into the
        // i_invest_can_brow string.
        tv_invest_money.setText(getString(R.string.i_invest_can_brow,
                "  " + currItemValue.getInvestNum()));// 设置可投资金额
        SPUtils.getString(this, "login_user_useful_RMB", "");
        et_num.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                try {
                    Double.parseDouble(input);
                } catch (Exception e) {
                }
            }
        });
    }

    private void init() {
        tv_title.setText("投资");// 标题设置
        initDetailInvest();

    }

    //根据项目id获取项目投标详细信息
    private void initDetailInvest() {
        // The request carries one query parameter, info, holding JSON such as {"borrowId":"12"}
        // for project id 12.
        Map<String, String> map = new HashMap<String, String>();
        map.put("borrowId", currItemValue.getId());

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("info", new Gson().toJson(map));

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.GET, "http://www.p2p-lending.example/app/queryBorrowDetail.do", params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(InvestNow.this, "加载投资项目详细数据失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                investDetail = new Gson().fromJson(json, InvestDetail.class);
                // Once the limits arrive, the amount field's hint shows the minimum tender sum
                // through the i_invest_min_hint format string.
                et_num.setHint(getString(R.string.i_invest_min_hint, investDetail.getMinTenderedSum()));// 最低投资金额
            }
        });
    }

    /**
     * Runs when the commit button is pressed. It validates the amount, collects the bid fields
     * from the project and the stored user, posts the order to the server, and leaves the plugin
     * launch to the success callback. Every failed check shows a toast and sends nothing.
     */
    @OnClick(R.id.bt_commit)
    public void investNow(View view) {
        // 获取金额
        String money = et_num.getText().toString();
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(this, "金额不能为空!", Toast.LENGTH_SHORT).show();
        } else {
            // A value that does not parse leaves m at 0, which is then checked like any other
            // amount.
            double m = 0;
            try {
                m = Double.parseDouble(money);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 判断投资金额是否大于最低投资额; 详情未到 (或获取失败) 时无法核对
            if (investDetail == null) {
                // Checks run in order: missing detail, below the minimum, above the borrow sum,
                // then above the maximum unless the maximum is exactly the text -1.00. The first
                // that fails shows its toast. Example: with minimum 100, borrow sum 5000, maximum
                // -1.00 and an entry of 6000, the borrow-sum check stops the bid.
                Toast.makeText(this, "加载投资项目详细数据失败！", Toast.LENGTH_SHORT).show();
            } else if (m < Double.parseDouble(investDetail.getMinTenderedSum())) {
                Toast.makeText(this, "您输入的金额小于最低投资金额!", Toast.LENGTH_SHORT).show();
            } else if (m > Double.parseDouble(investDetail.getBorrowSum())) {
                Toast.makeText(this, "您输入的金额超过可投资金额!", Toast.LENGTH_SHORT).show();
            } else if (!(TextUtils.equals("-1.00", investDetail.getMaxTenderedSum())) && m > Double.parseDouble(investDetail.getMaxTenderedSum())) {
                Toast.makeText(this, "您输入的金额超过最大投资金额", Toast.LENGTH_SHORT).show();
            } else {
                // Rounds to two decimals, e.g. 1000.5 becomes 1000.50. This string serves as the
                // auth amount, the trade amount and part of pMemo3.
                String reMonNum = String.format("%.2f", m);

                // -------------------------------基本信息------------------------------------
                // 商户号
                String pMerCode = "YOUR_MERCHANT_CODE";
                // One Date feeds both the bill number and the merchant date so they agree; the
                // bill number is android plus the time to the second, so it changes only once per
                // second.
                Date date = new Date();

                //商户订单号
                String pMerBillNo = "android" + timeFormatter.format(date);

                String pMerDate = dateFormatter.format(date);// 商户日期

                //标的编号
                if (currItemValue != null) {
                    // Both the bid number and the contract number take the project's borrow
                    // number.
                    pBidNo = currItemValue.getBorrow_num();
                }
                //合同号
                if (currItemValue != null) {
                    pContractNo = currItemValue.getBorrow_num();
                }
                // 鉴权类型-鉴权+支付
                String pRegType = "3";
                // 授权码短信验证，当pRegType为0,1,2时填写
                String pAuthNo = "";
                // 授权金额
                String pAuthAmt = reMonNum;
                // 支付金额
                String pTrdAmt = reMonNum;
                // 手续费（从B用户的标的金额中扣取手续费）
                String pFee = "0.00";
                // 自动投标-- 2：自动投标，1：手工投标
                String pAcctType = "1";

                //身份证
                if (user != null && !TextUtils.isEmpty(user.idNo)) {
                    // Identity number, real name and username must each be non-empty, checked in
                    // that order; the first that is missing ends the bid with the matching
                    // user-data toast in the else branches below.
                    pIdentNo = user.idNo;
                    //姓名
                    if (user != null && !TextUtils.isEmpty(user.realName)) {
                        pRealName = user.realName;
                        //资金托管平台账号唯一标识
                        if (user != null && !TextUtils.isEmpty(user.username)) {
                            pIpsAcctNo = user.username;
                            // 资金用途
                            if (currItemValue != null) {
                                pUse = currItemValue.getBorrowTitle();
                                // S2S-异步通知
                                String pS2SUrl = "http://www.p2p-lending.example/app/getTzBorrow.do";
                                // ---------------------------------备注信息-------------------------------------
                                // 商家自定义内容
                                String pMemo1 = "";
                                // When the user id is empty, a toast is shown but the flow goes
                                // on, leaving pMemo2 unchanged.
                                if (user != null && !TextUtils.isEmpty(user.id)) {
                                    pMemo2 = user.id + "@" + user.username;         //用户id@用户名
                                } else {
                                    Toast.makeText(InvestNow.this, "获取用户id失败！", Toast.LENGTH_SHORT).show();
                                }
                                if (user != null) {
                                    // 项目id@投资金额@-5
                                    pMemo3 = currItemValue.getId() + "@" + reMonNum + "@" + "-5";
                                    Log.i("andr", pMemo3);
                                }

                                //数据放入bundle传递给环迅
                                biddingInfo = new Bundle();
                                // The bundle is kept in a field so that initInvest can pass these
                                // same values to the plugin after the server accepts the order.
                                biddingInfo.putString("pMerCode", pMerCode);
                                biddingInfo.putString("pUserAccCode", pIpsAcctNo);// 这个是B用户的环迅账号
                                biddingInfo.putString("pMerBillNo", pMerBillNo);
                                biddingInfo.putString("pMerDate", pMerDate);
                                biddingInfo.putString("pBidNo", pBidNo);
                                biddingInfo.putString("pContractNo", pContractNo);
                                biddingInfo.putString("pRegType", pRegType);
                                biddingInfo.putString("pAuthNo", pAuthNo);
                                biddingInfo.putString("pAuthAmt", pAuthAmt);
                                biddingInfo.putString("pTrdAmt", pTrdAmt);
                                biddingInfo.putString("pFee", pFee);
                                biddingInfo.putString("pAcctType", pAcctType);
                                biddingInfo.putString("pIdentNo", pIdentNo);
                                biddingInfo.putString("pRealName", pRealName);
                                biddingInfo.putString("pAccount", pIpsAcctNo);// 这个是B用户的环迅账号
                                biddingInfo.putString("pUse", pUse);
                                biddingInfo.putString("pS2SUrl", pS2SUrl);
                                biddingInfo.putString("pMemo1", pMemo1);
                                biddingInfo.putString("pMemo2", pMemo2);
                                biddingInfo.putString("pMemo3", pMemo3);

                                // 提交投标订单，成功后启动环迅插件
                                HttpUtils http = new HttpUtils();
                                Map<String, String> auth_map = new HashMap<String, String>();
                                // auth carries the user id as uid; if the id is null the map stays
                                // empty, serialises to {}, and the request is still sent.
                                if (user != null && user.id != null) {
                                    auth_map.put("uid", user.id);
                                } else {
                                    Toast.makeText(InvestNow.this, "获取用户数据失败！", Toast.LENGTH_SHORT).show();
                                }
                                Map<String, String> order = new HashMap<String, String>();
                                if (pMerBillNo != null) {
                                    order.put("pMerBillNo", pMerBillNo);
                                } else {
                                    Toast.makeText(InvestNow.this, "获取订单号数据失败！", Toast.LENGTH_SHORT).show();
                                }
                                Map<String, String> invest_now = new HashMap<String, String>();
                                // Holds the same twenty keys and values as biddingInfo, so the
                                // server order and the plugin call describe one bid.
                                invest_now.put("pMerCode", pMerCode);
                                invest_now.put("pUserAccCode", pIpsAcctNo);// 这个是B用户的环迅账号
                                invest_now.put("pMerBillNo", pMerBillNo);
                                invest_now.put("pMerDate", pMerDate);
                                invest_now.put("pBidNo", pBidNo);
                                invest_now.put("pContractNo", pContractNo);
                                invest_now.put("pRegType", pRegType);
                                invest_now.put("pAuthNo", pAuthNo);
                                invest_now.put("pAuthAmt", pAuthAmt);
                                invest_now.put("pTrdAmt", pTrdAmt);
                                invest_now.put("pFee", pFee);
                                invest_now.put("pAcctType", pAcctType);
                                invest_now.put("pIdentNo", pIdentNo);
                                invest_now.put("pRealName", pRealName);
                                invest_now.put("pAccount", pIpsAcctNo);// 这个是B用户的环迅账号
                                invest_now.put("pUse", pUse);
                                invest_now.put("pS2SUrl", pS2SUrl);
                                invest_now.put("pMemo1", pMemo1);
                                invest_now.put("pMemo2", pMemo2);
                                invest_now.put("pMemo3", pMemo3);
                                // The map's toString text, of the form {key=value, ...} in hash
                                // order, is what goes under the xml key.
                                order.put("xml", invest_now.toString());
                                order.put("remark", "投标接口android");

                                RequestParams params = new RequestParams();
                                String auth = new Gson().toJson(auth_map);
                                String info = new Gson().toJson(order);
                                // Sent as two form fields, auth and info, each a JSON object.
                                params.addBodyParameter("auth", auth);
                                params.addBodyParameter("info", info);

                                http.send(HttpRequest.HttpMethod.POST, "https://www.p2p-lending.example/app/addProt.do", params, new RequestCallBack<String>() {
                                    @Override
                                    public void onSuccess(ResponseInfo<String> result) {
                                        // 订单受理了才启动环迅插件
                                        BaseResponse response = new Gson().fromJson(result.result, BaseResponse.class);
                                        // An error code of -1 means the order was accepted, and
                                        // only then is the plugin started; any other code shows
                                        // the server's msg.
                                        if (response != null && response.getError() == -1) {
                                            initInvest();
                                        } else {
                                            Toast.makeText(InvestNow.this, response == null ? "提交投标订单失败！" : response.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(HttpException error, String msg) {
                                        Toast.makeText(InvestNow.this, "提交投标订单失败！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(InvestNow.this, "获取用户数据失败！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(InvestNow.this, "获取用户数据失败！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(InvestNow.this, "获取用户数据失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // 开始投标
    protected void initInvest() {
        if (biddingInfo != null) { // 判断投标信息是否为空
            // Hands the saved bid data to the plugin with the value 104; while biddingInfo is
            // still null, nothing happens.
            IPSp2pPluginAssist.start2IPSp2pPlugin(104, InvestNow.this, biddingInfo);
        }
    }

    //返回按钮
    @OnClick(R.id.iv_back)
    public void back(View v) {
        // Closes the screen without bidding.
        finish();
    }
}
