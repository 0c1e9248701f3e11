package com.meldazo.mendian.activity.making.holder;

/**
 * The reply of the question tree's common phrases; the screens name only its row type.
 */
public class commonWordsBean {

    public static class ResultBean {

        public static class DataBean {
        }
    }
}
