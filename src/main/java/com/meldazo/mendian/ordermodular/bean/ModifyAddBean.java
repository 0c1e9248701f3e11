/*
 * Holds four Double amounts, alreadypayment, tailpayment, discount_money and recudesum, which
 * start at zero and change only through their setters.
 */
package com.meldazo.mendian.ordermodular.bean;

import com.meldazo.base.moudle.BaseModel;

/**
 * Description:修改订单的总价bean类
 */
public class ModifyAddBean extends BaseModel {

    private Double alreadypayment;
    private Double tailpayment;
    private Double discount_money;
    private Double recudesum;

    /**
     * Starting every field at zero means a fresh instance returns 0.0 rather than null from each
     * getter, so callers can add to it straight away; a setter given null still makes its getter
     * return null.
     */
    public ModifyAddBean() {
        this.alreadypayment = 0.00;
        this.tailpayment = 0.00;
        this.recudesum = 0.00;
        this.discount_money = 0.0;
    }

    public Double getAlreadypayment() {
        return alreadypayment;
    }

    public void setAlreadypayment(Double alreadypayment) {
        this.alreadypayment = alreadypayment;
    }

    public Double getTailpayment() {
        return tailpayment;
    }

    public void setTailpayment(Double tailpayment) {
        this.tailpayment = tailpayment;
    }

    public Double getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(Double discount_money) {
        this.discount_money = discount_money;
    }

    public Double getRecudesum() {
        return recudesum;
    }

    public void setRecudesum(Double recudesum) {
        this.recudesum = recudesum;
    }
}
