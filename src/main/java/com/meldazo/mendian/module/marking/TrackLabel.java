/*
 * Holds an int status and a result with success, msg and a list of DataBean items. Each item has
 * markid, markname, answer, addstyle, answer_sec, and the lists markidsec, marknamesec and
 * checkmark. DataBean also defines three int constants; no code in this class reads them, and no
 * field stores one. The getters and setters pass lists by reference, so an item and its caller
 * share the same list objects.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class TrackLabel extends BaseModel{

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


    public static class ResultBean {

        private int success;
        private String msg;
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * The values 0, 1 and 2 are distinct, so callers can switch on them. Being static
             * final, they belong to the class and are not part of any item's own state.
             */
            public static final int ITEM_TYPE_HEADER = 0;
            public static final int ITEM_TYPE_BOTTOM = 1;
            public static final int ITEM_TYPE_MULTIPLE = 2;
            private String markid;
            private String markname;
            private String answer;
            private String addstyle;
            /**
             * markidsec and marknamesec are separate lists, and nothing here keeps their lengths
             * equal. Code that reads both at the same index must check each list's size first.
             */
            private List<String> markidsec;
            private List<String> marknamesec;
            private String answer_sec;
            /**
             * Null until set, so any membership check must handle null before calling contains.
             */
            private List<String> checkmark;

            public String getMarkid() {
                return markid;
            }

            public void setMarkid(String markid) {
                this.markid = markid;
            }

            public String getMarkname() {
                return markname;
            }

            public void setMarkname(String markname) {
                this.markname = markname;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getAddstyle() {
                return addstyle;
            }

            public void setAddstyle(String addstyle) {
                this.addstyle = addstyle;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing through it changes
             * this item. The same is true of getMarknamesec and getCheckmark.
             */
            public List<String> getMarkidsec() {
                return markidsec;
            }

            /**
             * Keeps the caller's list by reference and also accepts null. Later changes the caller
             * makes to that list show up here.
             */
            public void setMarkidsec(List<String> markidsec) {
                this.markidsec = markidsec;
            }

            public List<String> getMarknamesec() {
                return marknamesec;
            }

            public void setMarknamesec(List<String> marknamesec) {
                this.marknamesec = marknamesec;
            }

            public String getAnswer_sec() {
                return answer_sec;
            }

            public void setAnswer_sec(String answer_sec) {
                this.answer_sec = answer_sec;
            }

            public List<String> getCheckmark() {
                return checkmark;
            }

            public void setCheckmark(List<String> checkmark) {
                this.checkmark = checkmark;
            }
        }
    }
}
