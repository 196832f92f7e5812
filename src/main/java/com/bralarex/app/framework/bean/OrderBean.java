/*
 * Builds one order from a raw JSON reply string. The constructor first runs parseBase, which sets
 * the flag and message and narrows json to the object under "list". It then runs parseOrder, which
 * copies that object's keys into the order fields. Apart from the constructor, the getters and
 * setters only read and write those fields; nothing is parsed again later.
 */
package com.bralarex.app.framework.bean;

public class OrderBean extends BaseBean {

    public String getStartMile() {
        return startMile;
    }

    public void setStartMile(String startMile) {
        this.startMile = startMile;
    }

    public String getEndMile() {
        return endMile;
    }

    public void setEndMile(String endMile) {
        this.endMile = endMile;
    }

    public String getSunMile() {
        return sunMile;
    }

    public void setSunMile(String sunMile) {
        this.sunMile = sunMile;
    }

    /**
     * The mileage values are kept as the strings the server sent, with no numeric parsing.
     */
    private String order_no, startMile, endMile, sunMile;
    private String order_time, order_end_time, order_startAdd, order_endAdd;
    /**
     * Only status is read as an int; every other order value stays a string.
     */
    private int order_status;
    private String driver_name, driver_phone, cart_plate, cart_models, note;
    private String customer_name2, customer_phone2, driver_type_text;

    /**
     * The order of the two calls matters: parseOrder reads json, which holds the inner "list"
     * object only after parseBase has run. For example, a reply
     * {"flag":true,"msg":"ok","list":{"order_no":"A1","status":2}} gives isSuccess true,
     * getOrder_no "A1" and getOrder_status 2. If parseOrder ran first, it would read the outer
     * reply, or fail on a null json.
     */
    public OrderBean(String t) {
        parseBase(t);
        parseOrder();

    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_end_time() {
        return order_end_time;
    }

    public void setOrder_end_time(String order_end_time) {
        this.order_end_time = order_end_time;
    }

    public String getOrder_startAdd() {
        return order_startAdd;
    }

    public void setOrder_startAdd(String order_startAdd) {
        this.order_startAdd = order_startAdd;
    }

    public String getOrder_endAdd() {
        return order_endAdd;
    }

    public void setOrder_endAdd(String order_endAdd) {
        this.order_endAdd = order_endAdd;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getCart_plate() {
        return cart_plate;
    }

    public void setCart_plate(String cart_plate) {
        this.cart_plate = cart_plate;
    }

    public String getCart_models() {
        return cart_models;
    }

    public void setCart_models(String cart_models) {
        this.cart_models = cart_models;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDriver_type_text() {
        return driver_type_text;
    }

    public void setDriver_type_text(String driver_type_text) {
        this.driver_type_text = driver_type_text;
    }

    public String getCustomer_name2() {
        return customer_name2;
    }

    public void setCustomer_name2(String customer_name2) {
        this.customer_name2 = customer_name2;
    }

    public String getCustomer_phone2() {
        return customer_phone2;
    }

    public void setCustomer_phone2(String customer_phone2) {
        this.customer_phone2 = customer_phone2;
    }

    /**
     * Several field names differ from their JSON keys, so a key renamed on the server must be
     * changed here and not in the getters.
     */
    private void parseOrder() {
        order_no = json.getStr("order_no");
        order_time = json.getStr("order_time");
        // The end time comes from "end_time", not "order_end_time".
        order_end_time = json.getStr("end_time");
        // The start and end addresses come from "origin_place" and "destination".
        order_startAdd = json.getStr("origin_place");
        order_endAdd = json.getStr("destination");
        order_status = json.getInt("status");
        driver_name = json.getStr("driver_name");
        driver_phone = json.getStr("driver_phone");
        cart_plate = json.getStr("cart_plate");
        cart_models = json.getStr("cart_models");
        note = json.getStr("note");
        customer_name2 = json.getStr("customer_name2");
        customer_phone2 = json.getStr("customer_phone2");
        driver_type_text = json.getStr("driver_type_text");
        // The start, end and total mileage come from start_mileage, end_mileage and mileage. The
        // total is stored in sunMile.
        startMile = json.getStr("start_mileage");
        endMile = json.getStr("end_mileage");
        sunMile = json.getStr("mileage");
    }

}
