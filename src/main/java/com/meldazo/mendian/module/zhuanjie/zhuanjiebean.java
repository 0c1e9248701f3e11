/*
 * Plain data holder for a reply made of a text message, an integer success value and a list of
 * categories; each category has an id, a name and a list of brands, and each brand has image, id,
 * disabled and name strings. Two fields sit beside this data, the category's amount and the
 * brand's isselect, which start at 0 and false and change only through their setters. Nothing here
 * checks or copies anything: every getter returns the stored reference and every setter replaces
 * it.
 */
package com.meldazo.mendian.module.zhuanjie;

import java.util.List;

public class zhuanjiebean {

    private String msg;
    private int success;
    /**
     * Stays null until setData is called, so code that loops over getData() has to allow for null.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int type_id;
        private String type_name;
        private List<BrandsBean> brands;

        /**
         * Starts at 0 for every new category and changes only through setAmount.
         */
        private int amount=0;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public List<BrandsBean> getBrands() {
            return brands;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setBrands(List<BrandsBean> brands) {
            this.brands = brands;
        }

        public static class BrandsBean {

            private String brand_img;
            private String brand_id;
            /**
             * Kept as a String, so callers compare its text rather than test a boolean.
             */
            private String disabled;
            private String brand_name;

            /**
             * Starts false; the getter is named isIsselect because the field name already begins
             * with "is".
             */
            private boolean isselect=false;


            public boolean isIsselect() {
                return isselect;
            }

            public void setIsselect(boolean isselect) {
                this.isselect = isselect;
            }

            public String getBrand_img() {
                return brand_img;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public String getDisabled() {
                return disabled;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_img(String brand_img) {
                this.brand_img = brand_img;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public void setDisabled(String disabled) {
                this.disabled = disabled;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }
        }
    }
}
