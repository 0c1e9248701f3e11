/*
 * Declares the order detail screen's requests: detail, new order, draft, save, commit, award
 * amount and approval. Every argument is a String, and the long save and commit lists are bound
 * purely by position.
 */
package com.meldazo.mendian.ordermodular.presenter;

/**
 * 订单详情页的各种请求：详情、新建、草稿、保存、提交审核、返现金额、审核
 */
public interface OrderInfoPresenter {

    void orderInfo(String order_id, String type);

    void newOrder(String shop_id);

    void drafInfo(String shop_id, String up_data, String page);

    /**
     * The shop name comes after erp_order_id here, but second in commitOrder, so the two lists
     * cannot be copied across unchanged.
     */
    void saveOrder(String shop_id, String order_id, String order_content, String up_data, String create_time,
                   String price, String erp_order_id, String shop_name, String address, String tel,
                   String xing_ming, String store_code, String division_id, String division_name,
                   String street_title, String shop_bn, String integral, String freight,
                   String sell_type, String acceptance_money, String activity_id,
                   String activity_title, String order_type, String order_type_text, String sub_type,
                   String sub_type_text);

    /**
     * The order id sits late in this list, as orderid, while saveOrder takes it second. This list
     * also adds activity and sub type fields.
     */
    void commitOrder(String shop_id, String shop_name, String order_content, String up_data, String create_time,
                     String price, String erp_order_id, String address, String tel,
                     String xing_ming, String store_code, String division_id, String division_name,
                     String street_title, String shop_bn, String integral, String freight,
                     String sell_type, String acceptance_money, String activity_id,
                     String activity_title, String orderid, String order_type, String order_type_text,
                     String activity_type, String activity_type_text, String subType,
                     String sub_type_text);

    void orderMoney(String shop_id);

    /**
     * Approval takes a pass reason and an actual amount, both as text.
     */
    void orderTongguo(String shop_id, String order_id, String type, String pass_reason, String actual_money);
}
