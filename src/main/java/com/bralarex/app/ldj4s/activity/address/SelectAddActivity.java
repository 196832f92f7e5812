/*
 * Lets the user pick a saved route. The server returns start addresses, each with its own list of
 * end addresses, and these are shown as a two-level list with every group expanded. Tapping an end
 * address finishes the screen with that group's start and that child's end as RESULT_OK extras.
 * The search button reloads the list filtered by the search text. The add button opens another
 * screen, and an OK result from it is passed back to the caller unchanged. The inner adapter reads
 * addresList directly, so every reload clears and refills that one list and then notifies the
 * adapter.
 */
package com.bralarex.app.ldj4s.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralarex.app.framework.bean.AddressBean;
import com.bralarex.app.framework.bean.BaseBean;
import com.bralarex.app.framework.bean.FXListJsonUtil;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.FXJson;
import com.bralarex.app.framework.util.SearchUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.util.ViewHolder;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.NavigateUtil;
import com.bralarex.app.ldj4s.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SelectAddActivity extends BaseActivity<LdjAppLication> {
    private ExpandableListView listview;
    private SearchUtil search;
    private ExpandableListAdapter adapter;
    /**
     * Backing data for the adapter: each element is a group (start address) whose getChilds()
     * holds its end addresses. It is only ever refilled in place, never replaced.
     */
    private ArrayList<AddressBean> addresList = new ArrayList<AddressBean>();
    /**
     * Request code for the add-address screen; onActivityResult forwards only results carrying
     * this code.
     */
    private final int result = 1100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectaddress);
        initView();
        // The search helper must exist before httpPlace runs, because the request reads its text
        // as the origin filter.
        search = new SearchUtil(this, R.string.hint_edit_stradd);
        httpPlace();
    }

    private void initView() {
        title = new TitleManager(this);
        title.resetTitle(getString(R.string.title_selectadd));
        title.resetLeftImg(R.drawable.ic_fanhui, this);
        listview = getView(R.id.expand_list);

        adapter = new ExpandableListAdapter();
        listview.setAdapter(adapter);
        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group supplies the start name and the child the end name, e.g. tapping the
                // second child of the first group returns addresList[0] and its getChilds()[1].
                String startAdd = adapter.getGroup(groupPosition).getName();
                String endAdd = adapter.getChild(groupPosition, childPosition).getName();
                setResultIntent(startAdd, endAdd);
                // Returning false means the listener does not report the click as handled.
                return false;
            }
        });

        getView(R.id.select_addBtn, true);
    }


    private void httpPlace() {
        showProgressDialog();
        RequestParams patams = new RequestParams();
        patams.put("company_id", app.getAccountBean().getCompany_id());
        // The search text is sent as origin_place, so the server filters by start address and the
        // first load uses whatever text the field holds at startup.
        patams.put("origin_place", search.getText());
        taboltRequst.post(context, actionUtil.getPlace(), patams, new TaboltCallBack<String>() {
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
                // On success the old entries are dropped before the new ones are added, so
                // repeated searches never stack results.
                if (bean.isSuccess()) {
                    FXListJsonUtil list = new FXListJsonUtil();
                    addresList.clear();
                    addresList.addAll(list.parseAddress(l));
                    adapter.notifyDataSetChanged();
                    // Expands every group after each load so all end addresses are visible at
                    // once; this runs after notifyDataSetChanged so getGroupCount already reflects
                    // the new list.
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        listview.expandGroup(i);
                    }
                } else {
                    ToastUtil.showToast(context, bean.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_addBtn:
                // The result of this screen comes back to onActivityResult under code 1100.
                NavigateUtil.startAddAddressActivityForResult(SelectAddActivity.this, null, result);
                break;
            case R.id.search_btn:
                httpPlace();
                break;
            case R.id.left_it_view:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == result) {
                // The add screen's Intent is reused as this screen's result, so its extras reach
                // the caller exactly as that screen set them.
                setResultIntent(data);
            }
        }
    }


    /**
     * Builds the result from a tapped child using the same extra keys SaveAddActivity uses.
     */
    private void setResultIntent(String startAdd, String endAdd) {
        Intent intent = new Intent();
        intent.putExtra(Constants.ac_address_start, startAdd);
        intent.putExtra(Constants.ac_address_end, endAdd);
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    /**
     * Forwards an Intent received from another screen as this screen's result and closes.
     */
    private void setResultIntent(Intent intent) {
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    /**
     * Two-level adapter over addresList: groups are start addresses, children are the end
     * addresses in each group's getChilds().
     */
    class ExpandableListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Returns 0 when the list is null, so the list view shows nothing instead of failing.
            return addresList != null ? addresList.size() : 0;
        }

        @Override
        public AddressBean getGroup(int groupPosition) {
            return addresList.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions; hasStableIds below reports them as stable.
            return groupPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group whose child list is null counts as having zero children.
            return getGroup(groupPosition).getChilds() != null ? getGroup(groupPosition).getChilds().size() : 0;
        }

        @Override
        public AddressBean getChild(int groupPosition, int childPosition) {
            // Child elements are cast to AddressBean, so getChilds() must hold AddressBean
            // objects.
            return (AddressBean) getGroup(groupPosition).getChilds().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Inflates a new group row only when there is no recycled view to reuse.
            if (convertView == null)
                convertView = (LinearLayout) LinearLayout.inflate(
                        getBaseContext(), R.layout.item_address_group, null);
            TextView itemViee = ViewHolder.get(convertView, R.id.base_text);
            ImageView im = ViewHolder.get(convertView, R.id.base_im);

            AddressBean bean = getGroup(groupPosition);
            itemViee.setText(bean.getName());
            // The arrow icon follows the expanded state: ico_down when expanded, ico_up when
            // collapsed.
            if (isExpanded) {
                im.setImageResource(R.drawable.ico_down);
            } else {
                im.setImageResource(R.drawable.ico_up);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {

            if (convertView == null)
                convertView = (LinearLayout) LinearLayout.inflate(
                        getBaseContext(), R.layout.item_address_child, null);
            TextView itemViee = ViewHolder.get(convertView, R.id.base_text);

            // Child rows show only the end address name.
            AddressBean bean = getChild(groupPosition, childPosition);
            itemViee.setText(bean.getName());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable, or the child click listener that returns the route
            // would not fire.
            return true;
        }

    }
}
