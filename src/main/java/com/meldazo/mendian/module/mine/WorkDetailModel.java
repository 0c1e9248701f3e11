/*
 * Holds one work's detail as a three-level tree: an int status, a ResultBean with msg, success and
 * a DataBean, and the DataBean with project, customer, designer, house and VR style fields, nearly
 * all strings. Every class in the tree implements Serializable, so the whole object can be written
 * with Java serialization as long as each object it holds is serializable too. The vrstyle list
 * holds Bean entries, each pairing a style's id, image and name with a local isCheck flag that
 * callers flip to mark a choice. Getters return the stored references unchanged, so editing a list
 * obtained from a getter edits this model.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 作品详情
 */
public class WorkDetailModel extends BaseModel implements Serializable {

    /**
     * Null until setResult is called; callers reaching data through it must handle null.
     */
    private ResultBean result;
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Must stay Serializable. Once result is set, serializing the outer model with a
     * non-serializable ResultBean would throw NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private DataBean data;
        private String msg;
        private int success;

        public DataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * The same rule applies here and to every object this class holds, including the runtime
         * List classes put into decorate_img and vrstyle.
         */
        public static class DataBean implements Serializable {

            /**
             * Kept as text. A caller that compares or adds budgets must parse it and cope with
             * values that are not numeric.
             */
            private String budget;
            private String custorhead;
            private String custorname;
            private String custorphone;
            private String decorate;
            /**
             * Stored exactly as passed to the setter and null until then. A List implementation
             * that is not Serializable placed here would make serializing the whole model fail.
             */
            private List<String> decorate_img;
            private String design_name;
            private String design_uid;
            private String house_img;
            private String house_img_cloud;
            private String housearea;
            private String housename;
            /**
             * Kept as a String with an ordinary getter, so callers compare its text rather than
             * test it as a boolean.
             */
            private String is_robone;
            private String project_id;
            private String remark;
            /**
             * This field and vr_styleid are two separate strings. Nothing in this class links
             * either one to an entry in vrstyle, so matching them to a Bean is done by the caller
             * with string equality on styleid.
             */
            private String vr_choosestyle;
            private String vr_styleid;
            /**
             * Null until set. The Bean objects in this list are the same ones callers mark with
             * setCheck, so a check state stays on an entry for as long as this list is kept.
             */
            private List<Bean> vrstyle;
            private String workid;
            private String worktype;

            public String getBudget() {
                return budget;
            }

            public String getCustorhead() {
                return custorhead;
            }

            public String getCustorname() {
                return custorname;
            }

            public String getCustorphone() {
                return custorphone;
            }

            public String getDecorate() {
                return decorate;
            }

            /**
             * Returns the stored list itself, not a copy; adding or removing items through it
             * changes this DataBean.
             */
            public List<String> getDecorate_img() {
                return decorate_img;
            }

            public String getDesign_name() {
                return design_name;
            }

            public String getDesign_uid() {
                return design_uid;
            }

            public String getHouse_img() {
                return house_img;
            }

            public String getHouse_img_cloud() {
                return house_img_cloud;
            }

            /**
             * Kept as a String like budget, so any numeric use needs parsing first.
             */
            public String getHousearea() {
                return housearea;
            }

            public String getHousename() {
                return housename;
            }

            public String getIs_robone() {
                return is_robone;
            }

            public String getProject_id() {
                return project_id;
            }

            public String getRemark() {
                return remark;
            }

            public String getVr_choosestyle() {
                return vr_choosestyle;
            }

            public String getVr_styleid() {
                return vr_styleid;
            }

            /**
             * Returns the stored list itself, so setCheck calls on its entries change this model's
             * state directly.
             */
            public List<Bean> getVrstyle() {
                return vrstyle;
            }

            public String getWorkid() {
                return workid;
            }

            public String getWorktype() {
                return worktype;
            }

            public void setBudget(String budget) {
                this.budget = budget;
            }

            public void setCustorhead(String custorhead) {
                this.custorhead = custorhead;
            }

            public void setCustorname(String custorname) {
                this.custorname = custorname;
            }

            public void setCustorphone(String custorphone) {
                this.custorphone = custorphone;
            }

            public void setDecorate(String decorate) {
                this.decorate = decorate;
            }

            public void setDecorate_img(List<String> decorate_img) {
                this.decorate_img = decorate_img;
            }

            public void setDesign_name(String design_name) {
                this.design_name = design_name;
            }

            public void setDesign_uid(String design_uid) {
                this.design_uid = design_uid;
            }

            public void setHouse_img(String house_img) {
                this.house_img = house_img;
            }

            public void setHouse_img_cloud(String house_img_cloud) {
                this.house_img_cloud = house_img_cloud;
            }

            public void setHousearea(String housearea) {
                this.housearea = housearea;
            }

            public void setHousename(String housename) {
                this.housename = housename;
            }

            public void setIs_robone(String is_robone) {
                this.is_robone = is_robone;
            }

            public void setProject_id(String project_id) {
                this.project_id = project_id;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setVr_choosestyle(String vr_choosestyle) {
                this.vr_choosestyle = vr_choosestyle;
            }

            public void setVr_styleid(String vr_styleid) {
                this.vr_styleid = vr_styleid;
            }

            public void setVrstyle(List<Bean> vrstyle) {
                this.vrstyle = vrstyle;
            }

            public void setWorkid(String workid) {
                this.workid = workid;
            }

            public void setWorktype(String worktype) {
                this.worktype = worktype;
            }

            /**
             * Pairs a style's id, image and name with a boolean selection flag that belongs to
             * this object alone.
             */
            public static class Bean implements Serializable {

                private String styleid;
                private String styleimg;
                private String stylename;
                /**
                 * Starts false for every new Bean and changes only through setCheck. It is not
                 * transient, so it is written out with the other fields and a check state survives
                 * a serialize and deserialize round trip.
                 */
                private boolean isCheck = false;

                public String getStyleid() {
                    return styleid;
                }

                public String getStyleimg() {
                    return styleimg;
                }

                public String getStylename() {
                    return stylename;
                }

                /**
                 * Returns false unless setCheck(true) was called on this same object, so a freshly
                 * built list reads all entries unchecked.
                 */
                public boolean isCheck() {
                    return isCheck;
                }

                /**
                 * Changes this entry only and does not clear the others. To keep a single
                 * selection, the caller must reset the rest of the list itself.
                 */
                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public void setStyleid(String styleid) {
                    this.styleid = styleid;
                }

                public void setStyleimg(String styleimg) {
                    this.styleimg = styleimg;
                }

                public void setStylename(String stylename) {
                    this.stylename = stylename;
                }
            }
        }
    }
}
