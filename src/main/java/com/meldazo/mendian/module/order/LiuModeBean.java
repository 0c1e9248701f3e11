/*
 * Holds one selectable option's data as plain mutable state: several display strings, a selection
 * flag, a list of strings and a store id. Every accessor reads or writes its field directly with
 * no checks, so unset strings and the list stay null and the flag stays false.
 */
package com.meldazo.mendian.module.order;

import java.util.List;

public class LiuModeBean {
    /**
     * The amount is kept as text, so any arithmetic needs a caller to parse it first.
     */
    private String money;
    private String moneyLocation;
    private String receiveStr;
    private String receiveModeStr;
    private String cardTypeStr;
    /**
     * Exposed as the property "select" through isSelect and setSelect, and false until set.
     */
    private boolean isSelect;
    private List<String> cardTList;
    private String storeId;

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<String> getCardTList() {
        return cardTList;
    }

    public String getCardTypeStr() {
        return cardTypeStr;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyLocation() {
        return moneyLocation;
    }

    public String getReceiveModeStr() {
        return receiveModeStr;
    }

    public String getReceiveStr() {
        return receiveStr;
    }

    public String getStoreId() {
        return storeId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCardTList(List<String> cardTList) {
        this.cardTList = cardTList;
    }

    public void setCardTypeStr(String cardTypeStr) {
        this.cardTypeStr = cardTypeStr;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyLocation(String moneyLocation) {
        this.moneyLocation = moneyLocation;
    }

    public void setReceiveModeStr(String receiveModeStr) {
        this.receiveModeStr = receiveModeStr;
    }

    public void setReceiveStr(String receiveStr) {
        this.receiveStr = receiveStr;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
