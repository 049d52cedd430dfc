/*
 * Represents one row of a multi-type list adapter through MultiItemEntity, where getItemType tells
 * the adapter which layout to use. A row is a heading that carries only word or a content row that
 * carries only a BrandWithSaleCar, depending on which constructor built it. The constructors do
 * not check that itemType matches the payload they were given.
 */
package com.syririo.linahu.aliowner.bean.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syririo.linahu.aliowner.bean.BrandWithSaleCar;

public class BrandWithBrandAdapter implements MultiItemEntity {

    /**
     * HEAD and CONTENT are the intended itemType values, but any int is stored unchanged.
     */
    public static final int HEAD=1;
    public static final int CONTENT=2;
    private String word;
    private BrandWithSaleCar brandWithSaleCar;
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public BrandWithSaleCar getBrandWithSaleCar() {
        return brandWithSaleCar;
    }

    public String getWord() {
        return word;
    }

    public void setBrandWithSaleCar(BrandWithSaleCar brandWithSaleCar) {
        this.brandWithSaleCar = brandWithSaleCar;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public BrandWithBrandAdapter(int itemType, String word) {
        this.itemType = itemType;
        this.word = word;
    }

    public BrandWithBrandAdapter(int itemType, BrandWithSaleCar brandWithSaleCar) {
        this.itemType = itemType;
        this.brandWithSaleCar = brandWithSaleCar;
    }

    /**
     * Leaves word and brandWithSaleCar null, so both getters return null until a setter is called.
     */
    public BrandWithBrandAdapter(int itemType) {
        this.itemType = itemType;
    }
}
