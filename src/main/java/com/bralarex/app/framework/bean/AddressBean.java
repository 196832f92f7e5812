/*
 * Holder for an address with an id, a name and a raw List of children, all set in the constructor;
 * only childs and name have getters.
 */
package com.bralarex.app.framework.bean;

import java.util.List;

/**
 * 地址: 出发地与它的目的地 childs
 */
public class AddressBean extends FXBean {
    private List childs;
    private String id;
    private String name;

    public AddressBean(List childs, String id, String name) {
        this.childs = childs;
        this.id = id;
        this.name = name;
    }

    public List getChilds() {
        return childs;
    }

    public String getName() {
        return name;
    }
}
