package com.syririo.linahu.aliowner.bean.response;

import java.util.List;

/**
 * One page of a list: the items and the number of pages.
 */
public class ListResponse<T> {

    /**
     * Null when the data has no list; totalPage is then 0.
     */
    private List<T> list;
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
