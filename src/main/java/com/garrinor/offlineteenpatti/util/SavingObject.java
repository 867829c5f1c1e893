/*
 * Holds one string value; each entry in the ordered save list is one of these, serialized with
 * libGDX `Json`.
 */
package com.garrinor.offlineteenpatti.util;

public class SavingObject {
    private String value;

    SavingObject() {
    }

    String getValue() {
        return value;
    }

    public SavingObject setObject(String code) {
        this.value = code;
        return this;
    }
}
