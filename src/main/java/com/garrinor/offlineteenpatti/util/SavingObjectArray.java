/*
 * Wraps the list of save entries as a single object for libGDX `Json`; the constructor starts it
 * with an empty list.
 */
package com.garrinor.offlineteenpatti.util;

import java.util.ArrayList;

public class SavingObjectArray {
    private ArrayList<SavingObject> list;

    SavingObjectArray() {
        setList(new ArrayList<SavingObject>());
    }

    public ArrayList<SavingObject> getList() {
        return list;
    }

    public SavingObjectArray setList(ArrayList<SavingObject> list) {
        this.list = list;
        return this;
    }
}
