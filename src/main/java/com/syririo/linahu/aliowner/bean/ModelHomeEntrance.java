package com.syririo.linahu.aliowner.bean;

/**
 * One entrance icon on the home screen: a title and a drawable resource.
 */
public class ModelHomeEntrance {

    private String name;
    /**
     * This is a drawable resource id, so it is only valid within this app's resources.
     */
    private int image;

    public ModelHomeEntrance(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
