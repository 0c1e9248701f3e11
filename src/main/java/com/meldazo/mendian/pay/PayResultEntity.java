/*
 * Wraps the map returned by an Alipay payment call, keeping only the result status and result
 * strings.
 */
package com.meldazo.mendian.pay;

import java.util.Map;

/**
 * What PayTask.payV2 answers: resultStatus ("9000" paid) and result.
 */
public class PayResultEntity {
    private String resultStatus;
    private String result;

    public PayResultEntity(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing, and a missing key also yields
        // null.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
