/*
 * Account data read from a JSON reply. parseAccount lets the base class parse the text, then
 * copies five string fields out of the inherited json helper by key. Getters, and setters for four
 * of the fields, expose them.
 */
package com.bralarex.app.framework.bean;

/**
 * 账户信息: loginIn/reg 返回的 list
 */
public class AccountBean extends BaseBean {
    private String userId, userName, company_id, company_name, serverPhone;

    public void parseAccount(String t) {
        // Runs before the key reads below, which go through the inherited json field.
        parseBase(t);
        userId = json.getStr("id");
        userName = json.getStr("name");
        company_id = json.getStr("company_id");
        company_name = json.getStr("company_name");
        // The reply key server_phone fills serverPhone; it has no setter, so only parsing sets it.
        serverPhone = json.getStr("server_phone");
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getServerPhone() {
        return serverPhone;
    }
}
