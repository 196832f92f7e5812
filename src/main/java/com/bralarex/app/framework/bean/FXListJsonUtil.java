/*
 * Converts lists of FXJson entries into AddressBean and PersonBean lists. A null input gives back
 * an empty list, not null.
 */
package com.bralarex.app.framework.bean;

import com.bralarex.app.framework.util.FXJson;

import java.util.ArrayList;
import java.util.List;

public class FXListJsonUtil {
    private final String json_childs = "childs";
    private final String json_location = "location";
    private final String json_person_name = "full_name";
    private final String json_person_letter = "letter";
    private final String json_person_phone = "phone";

    /**
     * Calls itself on each entry's "childs" list, so nested locations become a tree of
     * AddressBeans. If getFXList yields null for an entry, that entry's child list is simply
     * empty.
     */
    public List<AddressBean> parseAddress(List<FXJson> json) {
        List<AddressBean> address = new ArrayList<AddressBean>();
        if (json != null)
            for (FXJson j : json) {
                address.add(new AddressBean(parseAddress(j.getFXList(json_childs)), "", j.getStr(json_location)));
            }
        return address;
    }

    /**
     * Builds one PersonBean per entry from the full_name, phone and letter keys.
     */
    public List<PersonBean> parsePerson(List<FXJson> json) {
        List<PersonBean> persons = new ArrayList<PersonBean>();
        if (json != null)
            for (FXJson j : json) {
                persons.add(new PersonBean(j.getStr(json_person_name), j.getStr(json_person_phone), j
                        .getStr(json_person_letter)));
            }
        return persons;
    }
}
