/*
 * Describes one tool entry by id and name. is_has is stored as an int rather than a boolean, so
 * its setter accepts any int.
 */
package com.syririo.linahu.aliowner.bean;

public class Tools {


    private int is_has;
    private String name;
    private int tools_id;

    public int getIs_has() {
        return is_has;
    }

    public void setIs_has(int is_has) {
        this.is_has = is_has;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTools_id() {
        return tools_id;
    }

    public void setTools_id(int tools_id) {
        this.tools_id = tools_id;
    }
}
