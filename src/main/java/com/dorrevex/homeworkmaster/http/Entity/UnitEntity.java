package com.dorrevex.homeworkmaster.http.Entity;

import java.util.List;

/**
 * One kind of unit (length, weight...) with its units, from unitconvertAll.
 */
public class UnitEntity {

    private String value;
    private List<UnitContentListBean> unitContentList;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<UnitContentListBean> getUnitContentList() {
        return unitContentList;
    }

    public void setUnitContentList(List<UnitContentListBean> unitContentList) {
        this.unitContentList = unitContentList;
    }

    public static class UnitContentListBean {

        /**
         * Chinese name of the unit.
         */
        private String zname;
        /**
         * May be empty; the name is then shown alone.
         */
        private String symbol;

        public String getZname() {
            return zname;
        }

        public void setZname(String zname) {
            this.zname = zname;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
