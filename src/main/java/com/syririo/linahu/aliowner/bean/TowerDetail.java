/*
 * Holds dimension and weight figures for one tower record through getters and setters, with no
 * derived values.
 */
package com.syririo.linahu.aliowner.bean;

public class TowerDetail {

    public int getArmLength() {
        return armLength;
    }

    public void setArmLength(int armLength) {
        this.armLength = armLength;
    }

    /**
     * armendWeight is the only double. ratedWeight is an int, so a fractional value cast into
     * setRatedWeight loses its fraction: 2.5 becomes 2.
     */
    public double getArmendWeight() {
        return armendWeight;
    }

    public void setArmendWeight(double armendWeight) {
        this.armendWeight = armendWeight;
    }

    public int getBasicHeight() {
        return basicHeight;
    }

    public void setBasicHeight(int basicHeight) {
        this.basicHeight = basicHeight;
    }

    public int getHighestHeight() {
        return highestHeight;
    }

    public void setHighestHeight(int highestHeight) {
        this.highestHeight = highestHeight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRatedWeight() {
        return ratedWeight;
    }

    public void setRatedWeight(int ratedWeight) {
        this.ratedWeight = ratedWeight;
    }

    /**
     * Declared after their accessors, all of these start at zero.
     */
    private int armLength;
    private double armendWeight;
    private int basicHeight;
    private int highestHeight;
    private int id;
    private int ratedWeight;
}
