/*
 * Carries a list of question-like records: an int status and a ResultBean holding success, msg and
 * a list of DataBean entries. Each DataBean holds strings such as markid, markname, ord and
 * answer, plus the lists checkmark, markidsec and marknamesec. It also declares seven int
 * constants numbered 0 to 6 that label item types. No field has an initializer, so everything
 * reads null or 0 until set, and the accessors neither parse nor check values. toString covers the
 * outer level only.
 */
package com.meldazo.mendian.activity.making.bean;

import java.util.List;

public class markquestions extends BaseModel {

    /**
     * status : 2
     * result : {"success":1,"msg":"","data":[{"markid":"1","markname":"测试复选是111","ord":"1","answer":"选项二#选项三","is_must":"1","checkmark":["选项一","选项二","选项三","选项四","选项五"],"addstyle":"0"},{"markid":"6","markname":"二级属性","ord":"6","answer":"开心#临时#营培","is_must":"2","checkmark":["送货到家","自提","开心","临时","营培","普工"],"markidsec":["191","192","193"],"marknamesec":["等级1","等级2","营培"],"addstyle":"0"}]}
     */

    private int             status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // ResultBean has no toString of its own, so the result part prints as a class name and
        // hash code rather than its contents, or as null when unset.
        return "markquestions{" +
                "status=" + status +
                ", result=" + result +
                '}';
    }

    public static class ResultBean {
        /**
         * success : 1
         * msg :
         * data : [{"markid":"1","markname":"测试复选是111","ord":"1","answer":"选项二#选项三","is_must":"1","checkmark":["选项一","选项二","选项三","选项四","选项五"],"addstyle":"0"}]
         */

        private int    success;
        private String msg;
        /**
         * Null until setData runs; the list is shared by reference with whoever set or read it.
         */
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * markid : 1
             * markname : 测试复选是111
             * ord : 1
             * answer : 选项二#选项三
             * is_must : 1
             * checkmark : ["选项一","选项二","选项三","选项四","选项五"]
             * addstyle : 0
             * markidsec : ["191","192","193"]
             * marknamesec : ["等级1","等级2","营培"]
             */
            public  static final int ITEM_TYPE_HEADER = 0;
            public static final int ITEM_TYPE_CONTENT = 1;
            public static final int ITEM_TYPE_BOTTOM = 2;
            public static final int ITEM_TYPE_CALENDAR = 3;//流失编号
            public static final int ITEM_TYPE_BEIZHU = 4;//备注
            public static final int ITEM_TYPE_MULTIPLE = 5;//多选
            public static final int ITEM_TYPE_PIC = 6;//图片
            private String       markid;
            private String       markname;
            /**
             * ord is text, so sorting by it as strings puts "10" before "2"; numeric order needs
             * parsing first.
             */
            private String       ord;
            /**
             * In the sample, selected options are joined with '#'; splitting that answer gives two
             * parts, each also found in checkmark.
             */
            private String       answer;
            /**
             * Held as a string, so comparing it to "1" or "2" from the sample needs equals.
             */
            private String       is_must;
            private String       addstyle;
            /**
             * Not in the sample and has no note; it is stored and returned like answer.
             */
            private String answer_sec;
            private List<String> checkmark;
            /**
             * Present only on the second sample entry, where it and marknamesec each have three
             * items; on entries that never set them, both stay null.
             */
            private List<String> markidsec;
            private List<String> marknamesec;
            private String       is_baobei;//是否是报备状态 1是已进入报备 2是未进入报备
            public String getAddstyle() {
                return addstyle;
            }

            public String getAnswer() {
                return answer;
            }

            public String getAnswer_sec() {
                return answer_sec;
            }

            public List<String> getCheckmark() {
                return checkmark;
            }

            public String getIs_baobei() {
                return is_baobei;
            }

            public String getIs_must() {
                return is_must;
            }

            public String getMarkid() {
                return markid;
            }

            public List<String> getMarkidsec() {
                return markidsec;
            }

            public String getMarkname() {
                return markname;
            }

            public List<String> getMarknamesec() {
                return marknamesec;
            }

            public String getOrd() {
                return ord;
            }

            public void setAddstyle(String addstyle) {
                this.addstyle = addstyle;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setAnswer_sec(String answer_sec) {
                this.answer_sec = answer_sec;
            }

            public void setCheckmark(List<String> checkmark) {
                this.checkmark = checkmark;
            }

            public void setIs_baobei(String is_baobei) {
                this.is_baobei = is_baobei;
            }

            public void setIs_must(String is_must) {
                this.is_must = is_must;
            }

            public void setMarkid(String markid) {
                this.markid = markid;
            }

            public void setMarkidsec(List<String> markidsec) {
                this.markidsec = markidsec;
            }

            public void setMarkname(String markname) {
                this.markname = markname;
            }

            public void setMarknamesec(List<String> marknamesec) {
                this.marknamesec = marknamesec;
            }

            public void setOrd(String ord) {
                this.ord = ord;
            }
        }
    }
}
