/*
 * Holds the common result of a server JSON reply: a success flag, a message, a last-page marker
 * and the FXJson payload. The payload comes from the data constructor, from setJson, or from
 * parseBase. It must be in place before parseBaseSuccess or parseBaseLists is called, because both
 * read from it. Subclasses call parseBase and then read their own fields from the json it leaves
 * behind.
 */
package com.bralarex.app.framework.bean;

import com.bralarex.app.framework.util.FXJson;
import com.bralarex.app.framework.util.StringUtil;

import java.util.List;

public class BaseBean extends FXBean {
    /**
     * Fallback text that getMsg returns when no usable message was parsed.
     */
    private static final String mes_Error = "失败";
    public static final String key_list = "list";
    public static final String key_flag = "flag";
    public static final String key_msg = "msg";
    public static final String key_isLastPage = "isLastPage";
	private static final long serialVersionUID = 854487432943447008L;

    private boolean isLastPage;

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    protected FXJson json;
    protected boolean flag;
    protected String msg;

    public BaseBean() {
    }

    public BaseBean(Object data) {
        json = new FXJson(data);
    }

    /**
     * Returns the fallback whenever StringUtil.isEmpty reports msg as empty, so callers can show
     * the result without a check of their own.
     */
    public String getMsg() {
        return StringUtil.isEmpty(msg) ? mes_Error : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public FXJson getJson() {
        return json;
    }

    public void setJson(FXJson json) {
        this.json = json;
    }

    public boolean isSuccess() {
        return flag;
    }



    /**
     * Reads from json directly, so json must be set first; a null json throws
     * NullPointerException.
     */
    public void parseBaseSuccess() {
        flag = json.getBoolean(key_flag);
        msg = json.getStr(key_msg);
    }

    /**
     * Also records whether this is the last page, then returns the entries under "list" for the
     * caller to convert.
     */
    public List<FXJson> parseBaseLists() {
        flag = json.getBoolean(key_flag);
        msg = json.getStr(key_msg);
        isLastPage=json.getBoolean(key_isLastPage);
        return json.getFXList(key_list);
    }

    /**
     * Replaces json with the nested object under "list", so later reads by subclasses see that
     * inner object, not the outer reply.
     */
    protected void parseBase(String t) {
        FXJson s = new FXJson(t);
        flag = s.getBoolean(key_flag);
        msg = s.getStr(key_msg);
        json = s.getFX(key_list);
    }

}
