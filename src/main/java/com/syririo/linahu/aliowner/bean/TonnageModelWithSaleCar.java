/*
 * Holds two parallel lists, tonnage_model strings and tonnage_number integers. Nothing enforces
 * equal length or pairs their entries, and both stay null until set.
 */
package com.syririo.linahu.aliowner.bean;

import java.util.List;

public class TonnageModelWithSaleCar {

    public List<String> getTonnage_model() {
        return tonnage_model;
    }

    public void setTonnage_model(List<String> tonnage_model) {
        this.tonnage_model = tonnage_model;
    }

    public List<Integer> getTonnage_number() {
        return tonnage_number;
    }

    public void setTonnage_number(List<Integer> tonnage_number) {
        this.tonnage_number = tonnage_number;
    }

    private List<String> tonnage_model;
    private List<Integer> tonnage_number;
}
