/*
 * Two-button prompt that stores a "1" or "0" on the supplied Markquestionsone through setBaobei.
 * It then passes that object, the question list, userId and taskId to the presenter for
 * submission. submitMode decides which presenter method is called. Unlike the other dialogs here,
 * it leaves the window size, position and outside-touch behaviour at the theme defaults.
 */
package com.meldazo.mendian.activity.making.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.Markquestionsone;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.contract.RefactorMarkingDetailPresenter;

import java.util.List;

public class ReportDialog extends Dialog implements View.OnClickListener {
    private Context context;
    Button reportButton,noReportButton;
    Markquestionsone markQuestion;
    RefactorMarkingDetailPresenter presenter;
    List<markquestions.ResultBean.DataBean> dataBeans;
    String userId, taskId,submitMode;

    /**
     * submitMode must not be null, since onClick calls equals on it.
     */
    public ReportDialog(Context context, int themeResId, Markquestionsone markQuestion, RefactorMarkingDetailPresenter tabMarkingDetailpresenters, List<markquestions.ResultBean.DataBean> markQuestionsList, String userId, String taskId, String submitMode) {
        super(context, themeResId);
        this.context = context;
        this.markQuestion = markQuestion;
        this.presenter = tabMarkingDetailpresenters;
        this.dataBeans = markQuestionsList;
        this.userId = userId;
        this.taskId = taskId;
        this.submitMode = submitMode;
    }
    private void init(){
        reportButton = (Button) findViewById(R.id.btn_report_commit);
        reportButton.setOnClickListener(this);
        noReportButton = (Button) findViewById(R.id.btn_no_report_commit);
        noReportButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Both buttons take the same path and differ only in the stored value: btn_report_commit
        // stores "1" and btn_no_report_commit stores "0".
        switch (view.getId()){
            case R.id.btn_no_report_commit:
                // setBaobei changes the caller's own markQuestion object, so the caller also sees
                // the new value.
                markQuestion.setBaobei("0");
                // "2" selects SubmitData; any other value, for example "1", selects SubmitDatatwo.
                if (submitMode.equals("2")) {
                    presenter.SubmitData(markQuestion, dataBeans, userId, taskId);
                } else {
                    presenter.SubmitDatatwo(markQuestion, dataBeans, userId, taskId);
                }
                dismiss();
                break;
            case R.id.btn_report_commit:
                markQuestion.setBaobei("1");
                if (submitMode.equals("2")) {
                    presenter.SubmitData(markQuestion, dataBeans, userId, taskId);
                } else {
                    presenter.SubmitDatatwo(markQuestion, dataBeans, userId, taskId);
                }

                // Dismiss comes after the presenter call returns, in both branches.
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marking_report_dialog);
        // init must follow setContentView so that both buttons are found in marking_report_dialog.
        init();
    }
}
