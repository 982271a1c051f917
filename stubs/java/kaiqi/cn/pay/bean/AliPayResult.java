/*
 * Stand-in for the Alipay SDK wrapper (billing is not rebuilt): the members the app calls.
 */
package kaiqi.cn.pay.bean;

import java.util.Map;

/**
 * Reads the SDK's result map.
 */
public class AliPayResult {
    private final String resultStatus;
    private final String result;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
