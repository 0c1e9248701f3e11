/*
 * Contract for the share-data screen: data loads the summary list and shareData sends the
 * forwarding request.
 */
package com.meldazo.mendian.activity.data.presenter;

import com.meldazo.mendian.module.data.ShareSummeryBean;
import com.meldazo.mendian.module.data.shareDataBean;

public interface ShareDataPresenter {
    void data(ShareSummeryBean bean);
    void shareData(shareDataBean bean);
}
