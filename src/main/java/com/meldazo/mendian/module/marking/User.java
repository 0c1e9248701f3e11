/*
 * Holds a name together with a boolean selection flag and an int hidden state.
 */
package com.meldazo.mendian.module.marking;

public class User {
    private String name;
    private boolean isSelect;//是否选中
    /**
     * Starts at 1, not 0, while isSelect starts as false.
     */
    private int hiddenState = 1;//是否隐藏跟进
 /**
  * Takes only the name. Selection and hidden state keep their defaults until their setters are
  * called.
  */
 public User(String name){
     this.name = name;
 }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public int getHiddenState() {
        return hiddenState;
    }

    public void setHiddenState(int hiddenState) {
        this.hiddenState = hiddenState;
    }
}
