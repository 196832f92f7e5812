/*
 * Loads one order by the id passed in the intent and shows its fields in a column of item rows.
 * onCreate looks up every row first, then posts the id to the order-details action. The response
 * is parsed into an OrderBean; when it succeeds its fields are copied into the rows, otherwise its
 * message is shown. The status code picks the status text, and status 3 also reveals the mileage
 * rows. Tapping either phone row dials the number currently shown in it.
 */
package com.bralarex.app.ldj4s.activity.order;

import android.os.Bundle;
import android.view.View;

import com.bralarex.app.framework.bean.OrderBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.PhoneUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.BaseItemView;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.R;
import com.loopj.android.http.RequestParams;

/**
 * 订单详情
 */

public class DetailsActivity extends BaseActivity<LdjAppLication> {

    private BaseItemView vNo;
    private BaseItemView vType;
    private BaseItemView vjcPhone;
    private BaseItemView vjcName;
    private BaseItemView vsjPhone;
    private BaseItemView vsjName;
    private BaseItemView vstartAdd;
    private BaseItemView vendAdd;
    private BaseItemView vtime;
    private BaseItemView vEndtiem;
    private BaseItemView vCarType;
    private BaseItemView vCarcard;
    private BaseItemView vCaNote;
    private BaseItemView cStart;
    private BaseItemView vSkm;
    private BaseItemView vEkm;
    private BaseItemView vSumM;
    // 里程单位
    private String mileStr=" 公里";

    /**
     * Sent as order_id; read once in onCreate before the request.
     */
    private String OrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails);
        OrderId = getIntent().getStringExtra(Constants.ac_OrderId);
        initView();
        // initView must come first because the request callback writes into the rows it looks up.
        httpOrderDetails();
    }

    private void initView() {
        title = new TitleManager(this);
        title.resetTitle(R.string.title_order_details);
        title.resetLeftImg(R.drawable.ic_fanhui, this);

        vNo = (BaseItemView) getView(R.id.order_no);
        vType = (BaseItemView) getView(R.id.order_type);
        // The two phone rows are fetched with the extra true argument, and their ids are the ones
        // onClick dials from.
        vjcPhone = (BaseItemView) getView(R.id.order_jcPhone, true);
        vjcName = (BaseItemView) getView(R.id.order_jcName);
        vsjPhone = (BaseItemView) getView(R.id.order_sjPhone, true);
        vsjName = (BaseItemView) getView(R.id.order_sjName);
        vstartAdd = (BaseItemView) getView(R.id.order_startAdd);
        vendAdd = (BaseItemView) getView(R.id.order_endAdd);
        vtime = (BaseItemView) getView(R.id.order_time);
        vEndtiem = (BaseItemView) getView(R.id.order_endtime);
        vCarType = (BaseItemView) getView(R.id.order_carType);
        vCarcard = (BaseItemView) getView(R.id.order_carcard);
        vCaNote = (BaseItemView) getView(R.id.order_carNote);
        cStart = (BaseItemView) getView(R.id.order_start);

        vSkm = (BaseItemView) getView(R.id.order_startmile);
        vEkm = (BaseItemView) getView(R.id.order_endmile);
        vSumM= (BaseItemView) getView(R.id.order_summile);
    }

    private void initData(OrderBean bean) {
        vNo.setText(bean.getOrder_no());
        vType.setText(bean.getDriver_type_text());
        vjcPhone.setText(bean.getCustomer_phone2());
        vjcName.setText(bean.getCustomer_name2());
        vsjPhone.setText(bean.getDriver_phone());
        vsjName.setText(bean.getDriver_name());
        vstartAdd.setText(bean.getOrder_startAdd());
        vendAdd.setText(bean.getOrder_endAdd());
        vtime.setText(bean.getOrder_time());
        vEndtiem.setText(bean.getOrder_end_time());
        vCarType.setText(bean.getCart_models());
        vCarcard.setText(bean.getCart_plate());
        vCaNote.setText(bean.getNote());

        // Default text for status codes outside 0 to 4.
        int restext = R.string.order_start;
        switch (bean.getOrder_status()) {
            case 0:
                restext = R.string.order_start0;
                break;
            case 1:
                restext = R.string.order_start1;
                break;
            case 2:
                restext = R.string.order_start2;
                break;
            case 3:
                // Status 3 is the only case that shows the mileage block, with start, end and
                // summed mileage each followed by the unit.
                getView(R.id.order_mile_ll).setVisibility(View.VISIBLE);
                vSkm.setText(bean.getStartMile()+mileStr);
                vEkm.setText(bean.getEndMile()+mileStr);
                vSumM.setText(bean.getSunMile()+mileStr);
                vSkm.setVisibility(View.VISIBLE);
                vEkm.setVisibility(View.VISIBLE);
                vSumM.setVisibility(View.VISIBLE);
                restext = R.string.order_start3;
                break;
            case 4:
                restext = R.string.order_start4;
                break;
        }
        cStart.setText(restext);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_sjPhone:
                // Dials the number shown in the row, which initData filled from the order.
                PhoneUtil.getInstance().call(context, vsjPhone.getText());
                break;
            case R.id.order_jcPhone:
                PhoneUtil.getInstance().call(context, vjcPhone.getText());
                break;
            case R.id.left_it_view:
                finishActivity();
                break;
        }
    }

    private void httpOrderDetails() {
        RequestParams params = new RequestParams();
        showProgressDialog();
        params.put("order_id", OrderId);
        taboltRequst.post(context, actionUtil.getOrderDetails(), params, new TaboltCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // On network failure the rows keep what they held before.
                closeProgressDialog();
                ToastUtil.showToast(context, R.string.net_error);
            }

            @Override
            public void onSuccess(String t) {
                closeProgressDialog();
                // OrderBean parses the raw response text; isSuccess decides between filling the
                // rows and showing the server message.
                OrderBean order = new OrderBean(t);
                if (order.isSuccess()) {
                    initData(order);
                } else {
                    ToastUtil.showToast(context, order.getMsg());
                }
            }

        });
    }

}
