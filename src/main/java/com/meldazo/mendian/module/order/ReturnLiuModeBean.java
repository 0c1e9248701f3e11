/*
 * Holds one entry's returnPer, returnMode, returnMoney, card and location values, plus two boolean
 * flags, with plain getters and setters and no logic. Implementing Serializable lets a whole
 * instance be written out and restored with standard Java serialization.
 */
package com.meldazo.mendian.module.order;

import java.io.Serializable;
import java.util.List;

public class ReturnLiuModeBean implements Serializable {

    private String returnPer;
    private String returnMode;
    /**
     * returnMoney is text, so sums over several entries need parsing first.
     */
    private String returnMoney;
    /**
     * Stored as the list passed in; serialization succeeds only if that list's runtime class is
     * itself serializable.
     */
    private List<String> returnCardList;
    private String returnCard;
    private String returnLocation;
    /**
     * returnLocation and returnLocationId are set separately, and nothing keeps the id matching
     * the name.
     */
    private String returnLocationId;
    /**
     * 是否被选中
     */
    private boolean isSelect;
    /**
     * Both flags start false. The accessor pairs isSelect/setSelect and isInitCard/setInitCard
     * give JavaBeans boolean properties named select and initCard, not isSelect or isInitCard.
     */
    private boolean isInitCard;

    public List<String> getReturnCardList() {
        return returnCardList;
    }

    public void setReturnCardList(List<String> returnCardList) {
        this.returnCardList = returnCardList;
    }

    public boolean isInitCard() {
        return isInitCard;
    }

    public void setInitCard(boolean initCard) {
        isInitCard = initCard;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getReturnPer() {
        return returnPer;
    }

    public void setReturnPer(String returnPer) {
        this.returnPer = returnPer;
    }

    public String getReturnMode() {
        return returnMode;
    }

    public void setReturnMode(String returnMode) {
        this.returnMode = returnMode;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public String getReturnCard() {
        return returnCard;
    }

    public void setReturnCard(String returnCard) {
        this.returnCard = returnCard;
    }

    public String getReturnLocation() {
        return returnLocation;
    }

    public void setReturnLocation(String returnLocation) {
        this.returnLocation = returnLocation;
    }

    public String getReturnLocationId() {
        return returnLocationId;
    }

    public void setReturnLocationId(String returnLocationId) {
        this.returnLocationId = returnLocationId;
    }
}
