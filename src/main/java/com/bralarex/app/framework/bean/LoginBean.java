/*
 * Carries a login user and password as public, serializable fields.
 */
package com.bralarex.app.framework.bean;

public class LoginBean extends FXBean {
    public String loginUser;
    public String loginPwd;

}
