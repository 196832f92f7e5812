/*
 * Shows the company's contacts fetched from the server, filtered by the search text, with a letter
 * bar for jumping to the first contact under a letter. Tapping a contact either returns its name
 * and phone to the caller, when the screen was started with the ac_activity flag set, or places a
 * call. After each load, resetSections rebuilds the letter-to-position index that the letter bar
 * reads. A floating text view added straight to the window shows the touched letter. A delayed
 * runnable on the handler hides it 1.5 seconds after the last touch, and onDestroy removes it.
 */
package com.bralarex.app.ldj4s.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralarex.app.framework.bean.BaseBean;
import com.bralarex.app.framework.bean.FXListJsonUtil;
import com.bralarex.app.framework.bean.PersonBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.FXJson;
import com.bralarex.app.framework.util.PhoneUtil;
import com.bralarex.app.framework.util.SearchUtil;
import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.MyLetterListView;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.R;
import com.bralarex.app.ldj4s.adapter.ContactAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactActivity extends BaseActivity<LdjAppLication> {
    private MyLetterListView letterListView; // A-Z listview
    private ListView listview;
    private ContactAdapter adapter;
    private ArrayList<PersonBean> personList = new ArrayList<PersonBean>();
    private SearchUtil search;
    /**
     * Letter shown in the overlay for each list position; only positions where a new letter starts
     * hold a value.
     */
    private String[] sections;
    private TextView overlay; // 对话框首字母textview
    private OverlayThread overlayThread; // 显示首字母对话框
    /**
     * The handler is created on the thread that runs onCreate, so the hide runnable is posted back
     * to that thread.
     */
    private Handler handler;
    /**
     * Maps each letter to the index of its first contact; it is replaced by resetSections after
     * every load.
     */
    private HashMap<String, Integer> alphaIndexer;

    /**
     * When true, a tap returns the contact to the caller instead of dialling.
     */
    private boolean isActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // The flag defaults to false, so a plain start of this screen dials on tap.
        isActivity = getIntent().getBooleanExtra(Constants.ac_activity, false);
        initView();
        search = new SearchUtil(this, R.string.hint_contact);
        httpContact();
    }

    private void initView() {
        title = new TitleManager(this);
        title.resetTitle(R.string.title_contact);
        title.resetLeftImg(R.drawable.ic_fanhui, this);
        letterListView = getView(R.id.LetterListView);
        letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());

        alphaIndexer = new HashMap<String, Integer>();
        handler = new Handler();
        overlayThread = new OverlayThread();
        adapter = new ContactAdapter(context, personList, R.layout.item_contact);
        listview = getView(R.id.contact_list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PersonBean bean = adapter.getItem(position);
                // Picker mode finishes with the name and phone as RESULT_OK extras; otherwise the
                // phone number is handed to PhoneUtil to call.
                if (isActivity) {
                    closeActivity(bean.getName(), bean.getPhone());
                } else {
                    PhoneUtil.getInstance().call(context, bean.getPhone());
                }
            }
        });
        initOverlay();
    }

    private void closeActivity(String name, String phone) {
        Intent intent = new Intent();
        intent.putExtra(Constants.ac_contact_name, name);
        intent.putExtra(Constants.ac_contact_phone, phone);
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                httpContact();
                break;
            case R.id.left_it_view:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The overlay was added straight to the window manager in initOverlay, so it must be
        // removed here or the window would outlive the activity.
        if (overlay != null) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.removeView(overlay);
        }
        super.onDestroy();
    }

    /**
     * 初始化汉语拼音首字母弹出提示框
     */
    private void initOverlay() {
        overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        // The overlay is not focusable and not touchable, so touches fall through to the list
        // beneath it while it shows.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Added once while the view is being set up and kept for the screen's whole life; only its
        // visibility changes afterwards.
        windowManager.addView(overlay, lp);
    }


    /**
     * 按联系人首字母重建索引
     */
    private void resetSections() {
        // Positions come from personList, so the list must already be sorted by letter for each
        // letter to map to one block.
        alphaIndexer = new HashMap<String, Integer>();
        sections = new String[personList.size()];
        String tempLetter = "";
        for (int i = 0; i < personList.size(); i++) {
            // A new section starts wherever a person's letter differs from the previous one. For
            // letters A, A, B, C, C this gives A→0, B→2, C→3, with sections[0], sections[2] and
            // sections[3] set.
            if (!StringUtil.sameStr(personList.get(i).getLetter(), tempLetter)) {
                tempLetter = personList.get(i).getLetter();
                // put overwrites earlier entries, so if a letter appears in two separate runs the
                // later run's start wins, e.g. A, B, A maps A to 2.
                alphaIndexer.put(tempLetter, i);
                sections[i] = tempLetter;
            }
        }
    }

    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            // Letters with no contact do nothing: no jump and no overlay.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                // The jump is skipped if the index points beyond the adapter's current item count.
                if (adapter.getCount() > position) {
                    listview.setSelection(position);
                }
                // sections[position] is the letter stored at the first index of that letter, so it
                // matches the touched letter.
                overlay.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Removing the pending hide before posting a new one restarts the 1.5 second timer
                // on each letter change, so the overlay hides 1.5 seconds after the last touch.
                handler.removeCallbacks(overlayThread);
                // 延迟1.5秒后执行，让overlay不可见
                handler.postDelayed(overlayThread, 1500);
            }
        }

    }

    private void httpContact() {
        showProgressDialog();
        RequestParams patams = new RequestParams();
        patams.put("company_id", app.getAccountBean().getCompany_id());
        // The request is scoped to the account's company and user, with the search text as a name
        // filter.
        patams.put("user_id", app.getAccountId());
        patams.put("name", search.getText());
        taboltRequst.post(context, actionUtil.getPhone(), patams, new TaboltCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                closeProgressDialog();
                ToastUtil.showToast(context, R.string.net_error);
            }

            @Override
            public void onSuccess(String t) {
                closeProgressDialog();
                BaseBean bean = new BaseBean(t);
                List<FXJson> l = bean.parseBaseLists();
                if (bean.isSuccess()) {
                    FXListJsonUtil list = new FXListJsonUtil();
                    personList.clear();
                    // The list is cleared and refilled in place because the adapter was built on
                    // this same list.
                    personList.addAll(list.parsePerson(l));
                    adapter.notifyDataSetChanged();
                    // The index is rebuilt only after the new contacts are in place, so letter
                    // positions match the rows now shown.
                    resetSections();
                } else {
                    ToastUtil.showToast(context, bean.getMsg());
                }
            }
        });
    }
}
