/*
 * Contact holder with a name, a phone and a letter, all set in the constructor and read through
 * getters; with no setters, they stay fixed.
 */
package com.bralarex.app.framework.bean;

/**
 * 联系人
 */
public class PersonBean extends FXBean {
    private String name, phone, letter;

    public PersonBean(String name, String phone, String letter) {
        this.name = name;
        this.phone = phone;
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getLetter() {
        return letter;
    }
}
