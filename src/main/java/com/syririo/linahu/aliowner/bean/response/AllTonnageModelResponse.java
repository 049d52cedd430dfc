/*
 * Holds two lists, tonnage_model strings and tonnage_number integers. Each list has its own setter
 * and getter, so nothing here keeps the two lists the same length or aligned by index.
 */
package com.syririo.linahu.aliowner.bean.response;

import java.util.List;

public class AllTonnageModelResponse {

    /**
     * These fields have package access, so same-package code can change them without going through
     * the setters.
     */
    List<String> tonnage_model;
    List<Integer> tonnage_number;

    public List<String> getTonnage_model() {
        return tonnage_model;
    }

    public List<Integer> getTonnage_number() {
        return tonnage_number;
    }

    public void setTonnage_model(List<String> tonnage_model) {
        this.tonnage_model = tonnage_model;
    }

    public void setTonnage_number(List<Integer> tonnage_number) {
        this.tonnage_number = tonnage_number;
    }
}
