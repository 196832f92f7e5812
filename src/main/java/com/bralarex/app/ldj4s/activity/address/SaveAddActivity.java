/*
 * Screen for saving a start and end address pair. The start address is picked on a map screen,
 * which reports back an address with a latitude and longitude. Both addresses must pass an input
 * check before they are posted to the server together with the start coordinates. A successful
 * save ends the screen with RESULT_OK and both address strings as extras. A failed save leaves the
 * screen open and shows a toast. startLat and startLng are shared by the map result and the save
 * request, so they stay 0.0 until a start address comes back from the map.
 */
package com.bralarex.app.ldj4s.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bralarex.app.framework.bean.BaseBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.BaseUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.BaseItemView;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.NavigateUtil;
import com.bralarex.app.ldj4s.R;
import com.loopj.android.http.RequestParams;

public class SaveAddActivity extends BaseActivity<LdjAppLication> {
    private BaseItemView startAdd, endAdd;
    /**
     * Coordinates of the chosen start address. They are set only by a request_start map result and
     * are sent as latitude and longitude when saving.
     */
    private double startLat, startLng;
    /**
     * Request codes that tell the two map results apart in onActivityResult: 1300 marks the start
     * address and 1301 the end address.
     */
    private final int request_start = 1300, request_end = 1301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaddress);
        initView();
    }

    private void initView() {
        title = new TitleManager(this);
        title.resetTitle(R.string.title_save);
        title.resetLeftImg(R.drawable.ic_fanhui, this);
        // onClick below switches on the ids of the add button, the start item and the title's left
        // view; endAdd is read for its text but has no case there.
        getView(R.id.add_btn, true);
        startAdd = getView(R.id.order_startAdd, true);
        endAdd = getView(R.id.order_endAdd);
    }


    /**
     * 只重写了onclick，然后根据view来具体处理业务
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_startAdd:
                // Passes the current start text and coordinates (0.0 before any pick) to the map
                // screen; its answer returns to onActivityResult under request code 1300.
                toGeoCodeActivity(startLat, startLng, startAdd.getText(), request_start);
                break;
            case R.id.add_btn:
                String start = startAdd.getText();
                String end = endAdd.getText();
                // Because of &&, the end check runs only when the start check passes, and the
                // request goes out only when both return true.
                if (BaseUtil.getInstance().isEditToast(context, start, R.string.hint_srtadd)
                        && BaseUtil.getInstance().isEditToast(context, end, R.string.hint_edit_endadd)) {
                    httpAddAddress(start, end);
                }
                break;
            case R.id.left_it_view:
                finishActivity();
                break;
        }
    }


    /**
     * 跳转地图
     */
    protected void toGeoCodeActivity(double lat, double lon, String address, int requestCode) {
        Bundle b = new Bundle();
        // These are the same keys onActivityResult reads back from the map's result Intent.
        b.putString(Constants.M_ADDRESS, address);
        b.putDouble(Constants.M_LAT, lat);
        b.putDouble(Constants.M_LON, lon);
        NavigateUtil.startGeoCoderMapActivityForResult(this, b, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the previous text and coordinates are kept.
        if (resultCode == RESULT_OK) {
            String address = data.getStringExtra(Constants.M_ADDRESS);
            // Missing coordinate extras fall back to 0.0.
            double lat = data.getDoubleExtra(Constants.M_LAT, 0.00);
            double lng = data.getDoubleExtra(Constants.M_LON, 0.00);
            // For code 1300 both the text and the coordinates are stored; for 1301 only the end
            // text is set, so the end address never carries coordinates.
            if (requestCode == request_start) {
                startLat = lat;
                startLng = lng;
                startAdd.setText(address);
            }
            if (requestCode == request_end) {
                endAdd.setText(address);
            }
        }
    }


    /**
     * 保存常用地址
     */
    private void httpAddAddress(final String startAdd, final String endAdd) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        showProgressDialog();
        // Only the start coordinates are sent, e.g. after picking a start at 31.2, 121.5 the
        // request holds latitude 31.2 and longitude 121.5 whatever the end address is.
        params.put("company_id", app.getAccountBean().getCompany_id());
        params.put("origin_place", startAdd);
        params.put("destination", endAdd);
        params.put("latitude", startLat);
        params.put("longitude", startLng);
        // Both callback branches close the progress dialog first, so the dialog goes away on
        // success and on failure alike.
        taboltRequst.post(context, actionUtil.addDress(), params, new TaboltCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                closeProgressDialog();
                ToastUtil.showToast(context, R.string.net_error);
            }

            @Override
            public void onSuccess(String t) {
                closeProgressDialog();
                BaseBean bean = new BaseBean(t);
                bean.parseBaseSuccess();
                // On a rejection the server's own message is toasted and the screen stays open for
                // another try.
                if (bean.isSuccess()) {
                    setResultIntent(startAdd, endAdd);
                } else {
                    ToastUtil.showToast(context, bean.getMsg());
                }
            }
        });
    }

    /**
     * Returns both strings under ac_address_start and ac_address_end, the same keys
     * SelectAddActivity uses for its own result, then closes the screen.
     */
    private void setResultIntent(String startAdd, String endAdd) {
        Intent intent = new Intent();
        intent.putExtra(Constants.ac_address_start, startAdd);
        intent.putExtra(Constants.ac_address_end, endAdd);
        setResult(RESULT_OK, intent);
        finishActivity();
    }


}
