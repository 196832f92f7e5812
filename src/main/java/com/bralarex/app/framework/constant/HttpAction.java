/*
 * Builds each endpoint URL by adding a fixed "ApiCom/..." path to one base string. That base is
 * read when the class is initialized and never changes afterwards. The instance methods use no
 * instance state, so any HttpAction returns the same URLs.
 */
package com.bralarex.app.framework.constant;

public class HttpAction {
    /** 系统属性 ldj.http 设置时替换服务器地址 */
    public static final String http = System.getProperty("ldj.http", "http://203.0.113.10:9990/index.php/Home/");
    private static HttpAction instance;

    /**
     * Creates the single instance lazily on first call, with a second null check inside the lock
     * so two threads racing here create only one.
     */
    public static HttpAction getInstance() {
        if (instance == null) {
            synchronized (HttpAction.class) {
                if (instance == null) {
                    instance = new HttpAction();
                }
            }
        }
        return instance;
    }

    public String getLoginAction() {
        return http + "ApiCom/loginIn";
    }

    public String getUpdateAction() {
        return http + "ApiCom/getVersion";
    }

    public String getCheckCode() {
        return http + "ApiCom/getCheckCode";
    }

    public String getIsCheckCode() {
        return http + "ApiCom/checkCode";
    }

    public String saveReg() {
        return http + "ApiCom/reg";
    }

    public String getCompanyList() {
        return http + "ApiCom/getCompanyList";
    }

    public String changePwd() {
        return http + "ApiCom/changePwd";
    }

    public String getPlace() {
        return http + "ApiCom/getPlace";
    }

    public String getPhone() {
        return http + "ApiCom/getPhone";
    }

    public String getOrderList() {
        return http + "ApiCom/getOrderList";
    }

    public String getOrderDetails() {
        return http + "ApiCom/getOrderInfoById";
    }

    public String addDress() {
        return http + "ApiCom/addaDress";
    }

    public String singleSupplemenmt() {
        return http + "ApiCom/singleSupplement";
    }

    public String getNameByPhone() {
        return http + "ApiCom/getNameByPhone";
    }

}
