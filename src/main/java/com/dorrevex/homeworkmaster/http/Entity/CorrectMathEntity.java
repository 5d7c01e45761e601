/*
 * Wraps a single ITRBean in a serializable holder; the getter returns the stored reference, null
 * if it was never set.
 */
package com.dorrevex.homeworkmaster.http.Entity;

import com.dorrevex.homeworkmaster.bean.ITRBean;

import java.io.Serializable;

public class CorrectMathEntity implements Serializable {

    private ITRBean ITRResult;

    public ITRBean getITRResult() {
        return ITRResult;
    }

    public void setITRResult(ITRBean ITRResult) {
        this.ITRResult = ITRResult;
    }
}
