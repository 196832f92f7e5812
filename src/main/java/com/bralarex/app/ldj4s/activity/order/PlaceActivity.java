/*
 * Runs a form for placing an order with two customer contacts (dj and jc), a start and end
 * address, a start time and one to four car slots. Typing a valid phone number starts a name
 * lookup, and djIndex and jcIndex make sure only the latest reply fills a name field. Contacts and
 * addresses come back from other screens through onActivityResult, keyed by the request codes. On
 * submit, isEdit checks the required fields and fills the shared params, and httpOrder posts them.
 * isHttp blocks a second submit while one is running, and a successful order resets the form
 * through cleckView.
 */
package com.bralarex.app.ldj4s.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bralarex.app.framework.bean.BaseBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.BaseUtil;
import com.bralarex.app.framework.util.FXJson;
import com.bralarex.app.framework.util.PhoneUtil;
import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.framework.util.TimeUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.BaseItemView;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.framework.view.dialog.CarKeyBoardPopup;
import com.bralarex.app.framework.view.dialog.TimerPopup;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.NavigateUtil;
import com.bralarex.app.ldj4s.R;
import com.loopj.android.http.RequestParams;

import java.util.Calendar;

public class PlaceActivity extends BaseActivity<LdjAppLication> {
    /**
     * Picks which name field a lookup reply updates; setCustomerName only acts on djCustomer and
     * jcCustomer, and any other value passes through both branches unchanged.
     */
    private enum CustomerType {
        djCustomer, jcCustomer, startCar, repairOrder;
    }

    /**
     * The views fetched with getView(id, true) are the ones whose ids onClick handles: both
     * phones, the start address, the time and the four plate fields.
     */
    private BaseItemView vDjName, vDjPhone, vJcName, vJcPhone, vStartAdd, vEdnAdd, vStartTime, vCarType1, vCarCord1,
            vCarType2, vCarCord2, vCarType3, vCarCord3, vCarType4, vCarCord4;
    /**
     * Created on the first plate click and then reused, pointed at whichever plate field was
     * tapped.
     */
    private CarKeyBoardPopup keyBoard;

    private BaseItemView vNote1, vNote2, vNote3, vNote4;
    private TextView vNum;
    /**
     * Number of car slots shown, kept between 1 and 4 by the minus and plus buttons; setNumText
     * shows or hides slots from it, and isEdit sends it as "number".
     */
    private int num = 1;
    /**
     * Filled by isEdit on each valid submit and posted by httpOrder; the same object is reused
     * across orders, so each put replaces the earlier value under the same key.
     */
    private RequestParams params = new RequestParams();
    /**
     * The three request codes are used both when a picker is launched and when onActivityResult
     * routes its result back to the right fields.
     */
    private final int requestCode_dj = 1003;
    private final int requestCode_jc = 1004;
    private final int requestCode_add = 1005;
    private final String numText = "%s 人";
    /**
     * Time chosen in the picker; null until one is accepted and reset by cleckView, and passed to
     * showTimer so the picker opens on the last choice.
     */
    private Calendar placeCalendar;
    private TimerPopup timerPopup;
    // incremented per lookup so only the latest name response is applied
    private int djIndex = 1, jcIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeorder);
        initView();
        // The picker calls isTimer with the chosen time; returning false rejects it, and true
        // stores it and writes it into vStartTime, which isEdit later requires.
        timerPopup = new TimerPopup(this, true) {

            @Override
            public boolean isTimer(Calendar calendar) {
                // Only a time strictly before now is rejected, so the current instant itself
                // passes.
                if (Calendar.getInstance().after(calendar)) {
                    ToastUtil.showToast(context, R.string.timer_error);
                    return false;
                } else {
                    placeCalendar = calendar;
                    vStartTime.setText(TimeUtil.getTime(calendar));
                }
                return true;
            }
        };
    }

    private void initCar() {
        vNote1 = (BaseItemView) getView(R.id.order_carNote1);
        vCarType1 = (BaseItemView) getView(R.id.order_carType1);
        vCarCord1 = (BaseItemView) getView(R.id.order_carcard1, true);
        vNote2 = (BaseItemView) getView(R.id.order_carNote2);
        vCarType2 = (BaseItemView) getView(R.id.order_carType2);
        vCarCord2 = (BaseItemView) getView(R.id.order_carcard2, true);
        vNote3 = (BaseItemView) getView(R.id.order_carNote3);
        vCarType3 = (BaseItemView) getView(R.id.order_carType3);
        vCarCord3 = (BaseItemView) getView(R.id.order_carcard3, true);
        vNote4 = (BaseItemView) getView(R.id.order_carNote4);
        vCarType4 = (BaseItemView) getView(R.id.order_carType4);
        vCarCord4 = (BaseItemView) getView(R.id.order_carcard4, true);
    }

    private void initView() {
        title = new TitleManager(this);
        title.resetTitle(R.string.title_place);
        title.resetLeftImg(R.drawable.ic_fanhui, this);
        vDjName = (BaseItemView) getView(R.id.order_djName);
        vDjPhone = (BaseItemView) getView(R.id.order_djPhone, true);
        vJcName = (BaseItemView) getView(R.id.order_jcName);
        vJcPhone = (BaseItemView) getView(R.id.order_jcPhone, true);
        vStartAdd = (BaseItemView) getView(R.id.order_startAdd, true);
        vEdnAdd = (BaseItemView) getView(R.id.order_endAdd);
        vStartTime = (BaseItemView) getView(R.id.order_time, true);
        initCar();
        vNum = (TextView) getView(R.id.driver_num_tx);
        setNumText(num);
        getView(R.id.driver_num_rightImage1, true);
        getView(R.id.driver_num_rightImage2, true);
        getView(R.id.order_btn, true);
        // initData runs before the phone watchers are added, so filling in the account phone here
        // does not start a name lookup.
        initData();
        // Fires on every change to the dj phone, including setText from requestName, so a number
        // picked from contacts is also looked up.
        vDjPhone.getViewEdit().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = vDjPhone.getText();
                if (PhoneUtil.mobilePhone(phone, true)) {
                    // The counter goes up before the request so the index names this lookup.
                    // Example: two valid numbers typed in turn send lookups 2 and 3; if reply 2
                    // arrives last, 2 is not equal to djIndex 3 and its name is dropped.
                    djIndex++;
                    httpCustomerName(CustomerType.djCustomer, phone, djIndex);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vJcPhone.getViewEdit().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = vJcPhone.getText();
                if (PhoneUtil.mobilePhone(phone, true)) {
                    jcIndex++;
                    httpCustomerName(CustomerType.jcCustomer, phone, jcIndex);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Posts the phone with the account's company id and shows a spinner on the matching name
     * field. Both callbacks stop the spinner. A failure passes an empty name, so the field keeps
     * its current text, and a success passes the "name" value from the reply.
     */
    private void httpCustomerName(final CustomerType costomer, final String phone, final int index) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("company_id", app.getAccountBean().getCompany_id());
        taboltRequst.post(context, actionUtil.getNameByPhone(), params, new TaboltCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                setCustomerName(costomer, false, index, "");
            }

            @Override
            public void onSuccess(String t) {
                FXJson json = new FXJson(t);
                setCustomerName(costomer, false, index, json.getStr("name"));
            }
        });
        // Starts the spinner once the request has been handed to taboltRequst.
        setCustomerName(costomer, true, index, "");
    }

    /**
     * isShow true only starts the spinner. isShow false stops it for every reply, stale or not,
     * but writes the text only when index is still the latest one for that field and the text is
     * not empty.
     */
    private void setCustomerName(CustomerType type, boolean isShow, int index, String text) {
        // Replies can arrive after the screen is closing, so views are left untouched then.
        if (isFinishing()) {
            return;
        }
        if (type == CustomerType.djCustomer) {
            if (isShow) {
                vDjName.startRightImageAnimation(R.anim.dialog_progress_anim);
            } else {
                vDjName.cleanRightAnimation();
                if (index == djIndex && !StringUtil.isEmpty(text)) {
                    vDjName.setText(text);
                }
            }
        } else if (type == CustomerType.jcCustomer) {
            if (isShow) {
                vJcName.startRightImageAnimation(R.anim.dialog_progress_anim);
            } else {
                vJcName.cleanRightAnimation();
                if (index == jcIndex && !StringUtil.isEmpty(text)) {
                    vJcName.setText(text);
                }
            }
        }
    }

    /**
     * Resets the form after a successful order. The dj name and phone are kept. Every car slot is
     * cleared, and setting num back to 1 hides slots 2 to 4.
     */
    private void cleckView() {
        vJcName.setText("");
        vJcPhone.setText("");
        vStartAdd.setText("");
        vEdnAdd.setText("");
        vStartTime.setText("");
        num = 1;
        vCarCord1.setText("");
        vCarType1.setText("");
        vNote1.setText("");
        vCarCord2.setText("");
        vCarType2.setText("");
        vNote2.setText("");
        vCarCord3.setText("");
        vCarType3.setText("");
        vNote3.setText("");
        vCarCord4.setText("");
        vCarType4.setText("");
        vNote4.setText("");
        setNumText(num);
        placeCalendar = null;
    }

    private void initData() {
        // Prefills the dj contact with the logged-in user's name and login id, and cleckView keeps
        // these after an order.
        vDjName.setText(app.getAccountBean().getUserName());
        vDjPhone.setText(app.getLoginBean().loginUser);

    }

    /**
     * Every target gets activity_type = true. Unknown codes are ignored.
     */
    private void startActivity(int requestCode) {
        Bundle bundler = new Bundle();
        bundler.putBoolean(Constants.ac_activity, true);
        // dj and jc both open the contact picker and differ only in request code, which
        // onActivityResult uses to choose the pair of fields to fill.
        switch (requestCode) {
            case requestCode_dj:
                NavigateUtil.startContactActivityForResult(this, bundler, requestCode_dj);
                break;
            case requestCode_jc:
                NavigateUtil.startContactActivityForResult(this, bundler, requestCode_jc);
                break;
            case requestCode_add:
                NavigateUtil.startSelectAddressActivityForResult(this, bundler, requestCode_add);
                break;

            default:
                break;
        }
    }

    /**
     * True from the moment httpOrder posts until either callback runs.
     */
    boolean isHttp;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_startAdd:
                startActivity(requestCode_add);
                break;
            case R.id.order_jcPhone:
                startActivity(requestCode_jc);
                break;
            case R.id.order_time:
                timerPopup.showTimer(placeCalendar);
                break;
            case R.id.order_djPhone:
                startActivity(requestCode_dj);
                break;
            case R.id.driver_num_rightImage1:
                // Minus button: 1 is the floor, so a toast is shown instead of going lower.
                if (num == 1) {
                    ToastUtil.showToast(context, R.string.place_alert_num);
                } else {
                    num--;
                    setNumText(num);
                }
                break;
            case R.id.driver_num_rightImage2:
                // Plus button: 4 is the ceiling, matching the four car slots in the layout.
                if (num == 4) {
                    ToastUtil.showToast(context, R.string.place_alert_num1);
                } else {
                    num++;
                    setNumText(num);

                }
                break;
            case R.id.order_btn:
                // isEdit runs first and fills params whenever the form passes, even if the
                // in-flight check below then stops the submit with a toast.
                if (isEdit()) {
                    if (isHttp) {
                        ToastUtil.showToast(context, R.string.text_place);
                        return;
                    }
                    httpOrder();
                }
                break;
            // Plate fields use the custom car keyboard popup instead of the system keyboard.
            case R.id.order_carcard1:
                setKeyBoard(vCarCord1.getViewText());
                break;
            case R.id.order_carcard2:
                setKeyBoard(vCarCord2.getViewText());
                break;
            case R.id.order_carcard3:
                setKeyBoard(vCarCord3.getViewText());
                break;
            case R.id.order_carcard4:
                setKeyBoard(vCarCord4.getViewText());
                break;
            case R.id.left_it_view:
                finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the system keyboard so it does not overlap the popup. The popup is built with the
     * first field tapped, and setTextView points it at the current field on every call. The focus
     * calls give the field the cursor so the popup's input lands there.
     */
    private void setKeyBoard(TextView textView) {
        hideKeyboard();
        if (keyBoard == null) {
            keyBoard = new CarKeyBoardPopup(this, textView);
        }
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.requestFocus();
        textView.requestFocusFromTouch();
        keyBoard.setTextView(textView);
        keyBoard.showKeyboard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; on RESULT_OK the code reads data without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCode_dj:
                    requestName(data, true);
                    break;
                case requestCode_jc:
                    requestName(data, false);
                    break;
                // One address pick returns both ends and fills the start and end fields together.
                case requestCode_add:
                    vEdnAdd.setText(data.getStringExtra(Constants.ac_address_end));
                    vStartAdd.setText(data.getStringExtra(Constants.ac_address_start));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * isType true fills the dj pair and false the jc pair. Setting the phone triggers that field's
     * watcher, so a valid number starts a lookup whose non-empty reply replaces the name just set.
     */
    private void requestName(Intent data, boolean isType) {
        String name = data.getStringExtra(Constants.ac_contact_name);
        String phone = data.getStringExtra(Constants.ac_contact_phone);
        if (isType) {
            vDjName.setText(name);
            vDjPhone.setText(phone);
        } else {
            vJcName.setText(name);
            vJcPhone.setText(phone);
        }
    }

    /**
     * Checks the jc phone, then the start address, then the time, and stops at the first value
     * isEditToast rejects, with that field's hint string. The end address, names and car fields
     * are not checked. Only when all three pass does it fill params. All four car slots are sent
     * whatever num is, so hidden slots still carry any text they hold.
     */
    private boolean isEdit() {
        boolean isEdit = true;
        String jcPhone = vJcPhone.getText();
        String startAdd = vStartAdd.getText();
        String time = vStartTime.getText();
        BaseUtil util = BaseUtil.getInstance();
        if (!util.isEditToast(context, jcPhone, R.string.hint_jcphone)) {
            isEdit = false;
        } else if (!util.isEditToast(context, startAdd, R.string.hint_srtadd)) {
            isEdit = false;
        } else if (!util.isEditToast(context, time, R.string.hint_srtTime)) {
            isEdit = false;
        }
        if (isEdit) {
            params.put("uid", app.getAccountId());
            params.put("customer_name", vDjName.getText());
            params.put("customer_phone", vDjPhone.getText());
            params.put("customer_name2", vJcName.getText());
            params.put("customer_phone2", jcPhone);
            params.put("origin_place", startAdd);
            params.put("destination", vEdnAdd.getText());
            params.put("order_time", time);
            params.put("company_id", app.getAccountBean().getCompany_id());
            params.put("cart_models1", vCarType1.getText());
            params.put("cart_plate1", vCarCord1.getText());
            params.put("note1", vNote1.getText());
            params.put("cart_models2", vCarType2.getText());
            params.put("cart_plate2", vCarCord2.getText());
            params.put("note2", vNote2.getText());
            params.put("cart_models3", vCarType3.getText());
            params.put("cart_plate3", vCarCord3.getText());
            params.put("note3", vNote3.getText());
            params.put("cart_models4", vCarType4.getText());
            params.put("cart_plate4", vCarCord4.getText());
            params.put("note4", vNote4.getText());
            params.put("number", num);
        }
        return isEdit;
    }

    /**
     * Shows the progress dialog and sets isHttp before posting; both callbacks clear isHttp and
     * close the dialog before anything else.
     */
    private void httpOrder() {
        showProgressDialog();
        isHttp = true;
        taboltRequst.post(context, actionUtil.singleSupplemenmt(), params, new TaboltCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                isHttp = false;
                closeProgressDialog();
                ToastUtil.showToast(context, R.string.net_error);
            }

            @Override
            public void onSuccess(String t) {
                isHttp = false;
                closeProgressDialog();
                BaseBean banse = new BaseBean(t);
                // The reply is parsed into BaseBean, and its success flag decides between clearing
                // the form and showing the server's message.
                banse.parseBaseSuccess();
                if (banse.isSuccess()) {
                    // Only a confirmed success clears the form, so after a network or server
                    // failure the user can resubmit the same data.
                    cleckView();
                    ToastUtil.showToast(context, R.string.text_place);
                } else {
                    ToastUtil.showToast(context, banse.getMsg());
                }

            }
        });
    }

    /**
     * Makes every slot visible and every note's line hidden first, so each call sets the whole
     * layout from num alone, whatever the previous count was. It then hides the slots above num
     * and shows the line under each note that has a visible slot after it. Example: num 3 keeps
     * slots 1 to 3, hides slot 4 and shows the lines under notes 1 and 2. A num outside 1 to 4
     * leaves all four slots visible with no lines.
     */
    private void setNumText(int num) {
        vNum.setText(String.format(numText, num));
        vNote1.setVisibility(View.VISIBLE);
        vCarType1.setVisibility(View.VISIBLE);
        vCarCord1.setVisibility(View.VISIBLE);
        vNote2.setVisibility(View.VISIBLE);
        vCarType2.setVisibility(View.VISIBLE);
        vCarCord2.setVisibility(View.VISIBLE);
        vNote3.setVisibility(View.VISIBLE);
        vCarType3.setVisibility(View.VISIBLE);
        vCarCord3.setVisibility(View.VISIBLE);
        vNote4.setVisibility(View.VISIBLE);
        vCarType4.setVisibility(View.VISIBLE);
        vCarCord4.setVisibility(View.VISIBLE);
        vNote1.setLineVisibility(false);
        vNote2.setLineVisibility(false);
        vNote3.setLineVisibility(false);
        vNote4.setLineVisibility(false);
        switch (num) {
            case 1:
                vNote2.setVisibility(View.GONE);
                vCarType2.setVisibility(View.GONE);
                vCarCord2.setVisibility(View.GONE);
                vNote3.setVisibility(View.GONE);
                vCarType3.setVisibility(View.GONE);
                vCarCord3.setVisibility(View.GONE);
                vNote4.setVisibility(View.GONE);
                vCarType4.setVisibility(View.GONE);
                vCarCord4.setVisibility(View.GONE);
                break;
            case 2:
                vNote1.setLineVisibility(true);
                vNote3.setVisibility(View.GONE);
                vCarType3.setVisibility(View.GONE);
                vCarCord3.setVisibility(View.GONE);
                vNote4.setVisibility(View.GONE);
                vCarType4.setVisibility(View.GONE);
                vCarCord4.setVisibility(View.GONE);
                break;
            case 3:
                vNote1.setLineVisibility(true);
                vNote2.setLineVisibility(true);
                vNote4.setVisibility(View.GONE);
                vCarType4.setVisibility(View.GONE);
                vCarCord4.setVisibility(View.GONE);
                break;
            case 4:
                vNote1.setLineVisibility(true);
                vNote2.setLineVisibility(true);
                vNote3.setLineVisibility(true);
                break;
            default:
                break;
        }
    }

}
