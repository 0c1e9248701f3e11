/*
 * Callback contract through which list rows hand their own widgets, row position and Updatetimeone
 * item to one handler, so the handler can change those views directly; getadapter instead passes
 * over a RecyclerView.
 */
package com.meldazo.mendian.activity.making.updatestate;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.activity.making.bean.Updatetimeone;

public interface UpItemviewOnClickListener {
    void getadapter(RecyclerView recyclerView);
    void stateClick(TextView statusView, LinearLayout trackedLayout, LinearLayout lostLayout, TextView causeView, TextView explainView, LinearLayout dealLayout, int position, Updatetimeone updatetimeone);
    void dateClick(TextView dateView, TextView timeView, int position, Updatetimeone updatetimeone);
    void GenstateClick(TextView view, int position, Updatetimeone updatetimeone);
    /**
     * Unlike the other click callbacks, this one receives an int id rather than a row position.
     */
    void appointmentClick(TextView departtimebtn, TextView makingdetra, int id, Updatetimeone updatetimeone);
}
