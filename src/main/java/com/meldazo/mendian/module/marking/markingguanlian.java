/*
 * Wraps a reply whose result holds one DataBean, not a list. That object joins three parts: a
 * single MarkvisitorBean, an int num and a list of RelationvisitorBean entries. The result has no
 * success code or message, so the contents of data are all a caller can check.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevMark/relationVsitor.
 */
public class markingguanlian extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private MarkvisitorBean markvisitor;
            /**
             * num is a separate int and is not derived from the list; it reads 0 when absent, and
             * nothing here makes it match the size of relationvisitor.
             */
            private int num;
            private List<RelationvisitorBean> relationvisitor;

            public MarkvisitorBean getMarkvisitor() {
                return markvisitor;
            }

            public int getNum() {
                return num;
            }

            public List<RelationvisitorBean> getRelationvisitor() {
                return relationvisitor;
            }

            public static class MarkvisitorBean {

                /**
                 * after_time and first_time are plain strings with no order enforced between them.
                 */
                private String after_time;
                private String first_time;
                /**
                 * Spelled firstname here, while other rows in this package use fistname; the two
                 * are different keys.
                 */
                private String firstname;
                private String name;
                private String phone;
                private String user_name;

                public String getAfter_time() {
                    return after_time;
                }

                public String getFirst_time() {
                    return first_time;
                }

                public String getFirstname() {
                    return firstname;
                }

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public String getUser_name() {
                    return user_name;
                }
            }

            public static class RelationvisitorBean {

                /**
                 * baobei_type and jccf_type are kept as text, so their values are compared as
                 * strings.
                 */
                private String baobei_type;
                private String identity;
                private String jccf_type;
                private String relationid;
                private String visitor_head_img;
                /**
                 * Each entry carries its own visitor_id; duplicates across entries are not
                 * filtered here.
                 */
                private String visitor_id;

                public String getBaobei_type() {
                    return baobei_type;
                }

                public String getIdentity() {
                    return identity;
                }

                public String getJccf_type() {
                    return jccf_type;
                }

                public String getRelationid() {
                    return relationid;
                }

                public String getVisitor_head_img() {
                    return visitor_head_img;
                }

                public String getVisitor_id() {
                    return visitor_id;
                }
            }
        }
    }
}
