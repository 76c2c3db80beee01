/*
 * Holds one response whose Data wraps a list of RandiantDataListBean records, each with a time
 * string, a total radiation value kept as text, and separate lists of hour and minute strings.
 * Callers walk getData(), then getRandiantDataList(), then each record's getters. Nothing here
 * assigns defaults, so any nested level may be null when its key was absent. Field names keep the
 * capitalized keys of the sample in the class comment, so a name-based mapper depends on them
 * matching exactly.
 */
package com.example.andysong.nuclearradiation.Entity;

import java.util.List;

public class MinData {
    /**
     * Guid :
     * Code : 0
     * Message : 成功！
     * Data : {"RandiantDataList":[{"Dt":"...","SumMonitorTotalRadiation":"1087","HourList":["8"],"MinuteList":["0"]}]}
     */

    private String DT;
    private String Guid;
    /**
     * The sample value 0 pairs with the sample Message; this class stores the code but does not
     * interpret it.
     */
    private int Code;
    private String Message;
    private DataBean Data;

    public String getDT() {
        return DT;
    }

    public void setDT(String DT) {
        this.DT = DT;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created without an enclosing MinData instance.
     */
    public static class DataBean {
        private List<RandiantDataListBean> RandiantDataList;

        public List<RandiantDataListBean> getRandiantDataList() {
            return RandiantDataList;
        }

        public void setRandiantDataList(List<RandiantDataListBean> RandiantDataList) {
            this.RandiantDataList = RandiantDataList;
        }

        public static class RandiantDataListBean {
            /**
             * SumMonitorTotalRadiation : 1087
             * HourList : ["8"]
             * MinuteList : ["0"]
             */

            private String Dt;
            /**
             * Kept as a String, so a caller that needs arithmetic must parse it, e.g. "1087" to
             * 1087.
             */
            private String SumMonitorTotalRadiation;
            /**
             * HourList and MinuteList are separate lists of strings; in the sample each holds one
             * entry ("8" and "0"), and nothing here makes their lengths agree.
             */
            private List<String> HourList;
            private List<String> MinuteList;

            public String getDt() {
                return Dt;
            }

            public void setDt(String Dt) {
                this.Dt = Dt;
            }

            public String getSumMonitorTotalRadiation() {
                return SumMonitorTotalRadiation;
            }

            public void setSumMonitorTotalRadiation(String SumMonitorTotalRadiation) {
                this.SumMonitorTotalRadiation = SumMonitorTotalRadiation;
            }

            public List<String> getHourList() {
                return HourList;
            }

            public void setHourList(List<String> HourList) {
                this.HourList = HourList;
            }

            public List<String> getMinuteList() {
                return MinuteList;
            }

            public void setMinuteList(List<String> MinuteList) {
                this.MinuteList = MinuteList;
            }
        }
    }
}
