/*
 * A mutable, Serializable holder of six strings (card type, method, money, person, store id and
 * store name), each with a getter and a setter. All start null, and nothing checks their format,
 * so money stays whatever text the caller set; e.g. "100" is not turned into a number.
 */
package com.meldazo.mendian.module.order;

import java.io.Serializable;

public class CardRequestBean implements Serializable {

    private String cardtype;
    private String method;
    private String money;
    private String person;
    private String storeId;
    private String storeName;

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
