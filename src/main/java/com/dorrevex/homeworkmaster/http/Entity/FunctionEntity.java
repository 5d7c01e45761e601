package com.dorrevex.homeworkmaster.http.Entity;

import java.util.List;

/**
 * One group of functions from getFunctions, such as "主功能", "语文", "英语" or "数学".
 */
public class FunctionEntity {

    private String functionName;
    private List<FunctionsDTO> functions;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public List<FunctionsDTO> getFunctions() {
        return functions;
    }

    public void setFunctions(List<FunctionsDTO> functions) {
        this.functions = functions;
    }

    public static class FunctionsDTO {

        /**
         * Function id, the key of the icon table and of VipData's function map.
         */
        private int id;
        private String functionName;
        /**
         * "0" free, "1" members only, any other value free a limited number of times.
         */
        private String isFree;
        /**
         * Free uses left for a limited function.
         */
        private int freeTimes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public int getFreeTimes() {
            return freeTimes;
        }

        public void setFreeTimes(int freeTimes) {
            this.freeTimes = freeTimes;
        }
    }
}
