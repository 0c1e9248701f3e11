/*
 * Holds an order-detail response as nested objects. The top level holds status and result, result
 * holds msg, success and data, and data holds one OrderBean and a list of ImageBean entries.
 * OrderBean extends BaseObservable so a layout bound to it can refresh. Each of its getters marked
 * @Bindable has a setter that calls notifyPropertyChanged. The ordertype, ordertypetwo,
 * contractnum and systemtime fields have neither, so changing them after binding leaves bound
 * views unchanged until the binding is set again.
 */
package com.meldazo.mendian.kuaisudan;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

public class FastOrderDetailBean extends BaseObservable {

    private ResultBean result;
    /**
     * Stays 0 when the response never sets it, as int fields default to 0.
     */
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Wraps the payload together with a message and an int success flag; success also reads 0 when
     * unset.
     */
    public static class ResultBean {

        private DataBean data;
        private String msg;
        private int success;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public static class DataBean {

            private OrderBean order;
            /**
             * Nothing in these classes fills this list, so it stays null until setImage is called.
             */
            private List<ImageBean> image;

            public OrderBean getOrder() {
                return order;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public void setImage(List<ImageBean> image) {
                this.image = image;
            }

            // the numbers passed to notifyPropertyChanged are data binding property ids
            public static class OrderBean extends BaseObservable {

                /**
                 * All order fields are Strings that stay null until their setter runs, and a bound
                 * view then receives null.
                 */
                private String ordername;
                private String ordernum;
                private String ordertype;
                private String ordertypetwo;
                private String contractnum;
                private String user_name;
                private String systemtime;
                private String custorphone;
                private String address;
                private String remark;
                private String recudesum;
                private String buttonname;
                private String custorname;

                @Bindable
                public String getOrdernum() {
                    return ordernum;
                }

                /**
                 * Each notifying setter stores the value before firing the property id, so a
                 * listener that reads the getter on the event already sees the new value.
                 */
                public void setOrdernum(String ordernum) {
                    this.ordernum = ordernum;
                    notifyPropertyChanged(7);
                }

                public String getOrdertypetwo() {
                    return ordertypetwo;
                }

                public void setOrdertypetwo(String ordertypetwo) {
                    this.ordertypetwo = ordertypetwo;
                }

                @Bindable
                public String getCustorname() {
                    return custorname;
                }

                public void setCustorname(String custorname) {
                    this.custorname = custorname;
                    notifyPropertyChanged(8);
                }

                public String getSystemtime() {
                    return systemtime;
                }

                public void setSystemtime(String systemtime) {
                    this.systemtime = systemtime;
                }

                @Bindable
                public String getOrdername() {
                    return ordername;
                }

                public void setOrdername(String ordername) {
                    this.ordername = ordername;
                    notifyPropertyChanged(10);
                }

                public String getOrdertype() {
                    return ordertype;
                }

                public void setOrdertype(String ordertype) {
                    this.ordertype = ordertype;
                }

                public String getContractnum() {
                    return contractnum;
                }

                public void setContractnum(String contractnum) {
                    this.contractnum = contractnum;
                }

                @Bindable
                public String getUser_name() {
                    return user_name;
                }

                /**
                 * Follows the same store-then-notify order as the other bindable setters, with its
                 * own property id.
                 */
                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                    notifyPropertyChanged(5);
                }

                @Bindable
                public String getCustorphone() {
                    return custorphone;
                }

                public void setCustorphone(String custorphone) {
                    this.custorphone = custorphone;
                    notifyPropertyChanged(6);
                }
                @Bindable
                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                    notifyPropertyChanged(1);
                }

                @Bindable
                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                    notifyPropertyChanged(9);
                }

                @Bindable
                public String getRecudesum() {
                    return recudesum;
                }

                public void setRecudesum(String recudesum) {
                    this.recudesum = recudesum;
                    notifyPropertyChanged(12);
                }

                @Bindable
                public String getButtonname() {
                    return buttonname;
                }

                public void setButtonname(String buttonname) {
                    this.buttonname = buttonname;
                    notifyPropertyChanged(13);
                }
            }

            /**
             * Does not extend BaseObservable, so its setters fire no change events and views bound
             * to an image don't refresh when it changes.
             */
            public static class ImageBean {

                private String order_img_cloud;
                private String order_img;

                /**
                 * The first argument is stored in order_img_cloud and the second in order_img. No
                 * no-argument constructor is declared, so code that builds an ImageBean must pass
                 * both values, and either may be null.
                 */
                public ImageBean(String filename,String name){
                    this.order_img_cloud = filename;
                    this.order_img = name;
                }

                public String getOrder_img_cloud() {
                    return order_img_cloud;
                }

                public void setOrder_img_cloud(String order_img_cloud) {
                    this.order_img_cloud = order_img_cloud;
                }

                public String getOrder_img() {
                    return order_img;
                }

                public void setOrder_img(String order_img) {
                    this.order_img = order_img;
                }
            }
        }
    }
}
