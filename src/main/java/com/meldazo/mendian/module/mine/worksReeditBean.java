/*
 * Holds the data for re-editing a work: an int status, a ResultBean with msg, success and a
 * DataBean, and the DataBean with house images, a VR link and title, the chosen style's id and
 * name, a photo image, a video link, and two lists: vrstyle of VrstyleBean and photoeditor of
 * PhotoeditorBean. Unlike WorkDetailModel, none of these classes implements Serializable, and
 * VrstyleBean has no image or check flag. Getters return the stored references, so lists are
 * shared, not copied.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * 作品编辑
 */
public class worksReeditBean extends BaseModel {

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

    public static class ResultBean {

        /**
         * Null until setData is called, so reading any field through getResult().getData() needs
         * null checks at both levels.
         */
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

        public static class DataBean {

            private String house_img;
            private String house_img_cloud;
            private String housename;
            /**
             * Holds the chosen style's id, while vr_choosestylename holds its name. Nothing keeps
             * the two in step, so a caller changing the style must set both.
             */
            private String vr_choosestyle;
            /**
             * Starts as "" unlike its sibling fields, so the getter returns an empty string rather
             * than null unless null is set explicitly.
             */
            private String vr_choosestylename = "";
            private String vr_link;
            private String vr_title;
            /**
             * Null until set; the getter returns this same list, so edits through it change the
             * bean.
             */
            private List<VrstyleBean> vrstyle;
            /**
             * Kept in the order given to the setter. Nothing here sorts the entries or splits them
             * into header and content rows.
             */
            private List<PhotoeditorBean> photoeditor;
            private String photoeimg;
            private String video_link;

            public String getVideo_link() {
                return video_link;
            }

            public void setVideo_link(String video_link) {
                this.video_link = video_link;
            }

            public String getPhotoeimg() {
                return photoeimg;
            }

            public void setPhotoeimg(String photoeimg) {
                this.photoeimg = photoeimg;
            }

            /**
             * Returns the stored list itself, so inserting or removing items through it changes
             * this DataBean.
             */
            public List<PhotoeditorBean> getPhotoeditor() {
                return photoeditor;
            }

            public void setPhotoeditor(List<PhotoeditorBean> photoeditor) {
                this.photoeditor = photoeditor;
            }

            public String getHouse_img() {
                return house_img;
            }

            public String getHouse_img_cloud() {
                return house_img_cloud;
            }

            public String getHousename() {
                return housename;
            }

            public String getVr_choosestyle() {
                return vr_choosestyle;
            }

            public String getVr_choosestylename() {
                return vr_choosestylename;
            }

            public String getVr_link() {
                return vr_link;
            }

            public String getVr_title() {
                return vr_title;
            }

            public List<VrstyleBean> getVrstyle() {
                return vrstyle;
            }

            public void setHouse_img(String house_img) {
                this.house_img = house_img;
            }

            public void setHouse_img_cloud(String house_img_cloud) {
                this.house_img_cloud = house_img_cloud;
            }

            public void setHousename(String housename) {
                this.housename = housename;
            }

            public void setVr_choosestyle(String vr_choosestyle) {
                this.vr_choosestyle = vr_choosestyle;
            }

            public void setVr_choosestylename(String vr_choosestylename) {
                this.vr_choosestylename = vr_choosestylename;
            }

            public void setVr_link(String vr_link) {
                this.vr_link = vr_link;
            }

            public void setVr_title(String vr_title) {
                this.vr_title = vr_title;
            }

            public void setVrstyle(List<VrstyleBean> vrstyle) {
                this.vrstyle = vrstyle;
            }

            /**
             * Holds only an id and a name for one style, with no image and no selection flag.
             */
            public static class VrstyleBean {

                private String styleid;
                private String stylename;

                public String getStyleid() {
                    return styleid;
                }

                public String getStylename() {
                    return stylename;
                }

                public void setStyleid(String styleid) {
                    this.styleid = styleid;
                }

                public void setStylename(String stylename) {
                    this.stylename = stylename;
                }
            }

            public static class PhotoeditorBean {
                /**
                 * Compile-time constants 0 and 1 that belong to the class, not to any instance. No
                 * field of the bean stores an item type, so whoever lays out rows decides which
                 * code applies to each row.
                 */
                public static final int ITEM_TYPE_HEADER = 0;
                public static final int ITEM_TYPE_CONTENT = 1;

                private String decorate_img;
                private String editor;
                private String editor_note;

                public String getDecorate_img() {
                    return decorate_img;
                }

                public String getEditor() {
                    return editor;
                }

                public String getEditor_note() {
                    return editor_note;
                }

                public void setDecorate_img(String decorate_img) {
                    this.decorate_img = decorate_img;
                }

                public void setEditor(String editor) {
                    this.editor = editor;
                }

                public void setEditor_note(String editor_note) {
                    this.editor_note = editor_note;
                }
            }
        }
    }
}
