/*
 * Holds a user record with identity, organization, position and profile fields, a running total of
 * monitored radiation as text, and a list of attached devices. Each DeviceListBean gives one
 * device's identifiers, Electricity text such as "3.29", integer radiation figures, and hour and
 * minute lists kept as raw strings. EquipmentFragment calls getDeviceList() and reads the device
 * name and device number from its first entry to fill its labels. Nothing here checks fields or
 * gives them defaults, so any string, or the device list itself, may be null when absent.
 */
package com.example.andysong.nuclearradiation.Entity;

import java.util.List;

public class UserReturn {
    /**
     * Address :
     * Id : 5
     * RealName :
     * HosId : 0
     * DepartId : 0
     * PostionId : 105
     * PostionName : 患者
     * UserType : 3
     * SumMonitorTotalRadiation : 10346
     * Sex : 0
     * Birthday :
     * JoinTime :
     * Nation :
     * Major :
     * Title :
     * Education :
     */

    private String Address;
    /**
     * The user sample's Id and the device sample's UsersId both show 5.
     */
    private int Id;
    private String Account;
    private String HeadPic;
    private String NickName;
    private String RealName;
    /**
     * HosId, DepartId and PostionId are ints with HosName, DepartName and PostionName as text
     * counterparts; the sample shows HosId and DepartId as 0 and gives no hospital or department
     * names.
     */
    private int HosId;
    private String HosName;
    private int DepartId;
    private String DepartName;
    private int PostionId;
    private String PostionName;
    private int UserType;
    /**
     * Token does not appear in the sample; this class only stores and returns it.
     */
    private String Token;
    private String Phone;
    /**
     * Kept as a String ("10346" in the sample), while the device's MonitorTotalRadiation is an int
     * with the same sample value, so comparing the two needs a parse.
     */
    private String SumMonitorTotalRadiation;
    /**
     * Sex and UserType are plain ints; this class maps neither to a meaning.
     */
    private int Sex;
    private String Birthday;
    private String JoinTime;
    private String Nation;
    private String Major;
    private String Title;
    private String Education;
    /**
     * Typed by the inner class DeviceListBean; EquipmentFragment treats null as no devices and
     * reads only index 0.
     */
    private List<DeviceListBean> DeviceList;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getHeadPic() {
        return HeadPic;
    }

    public void setHeadPic(String HeadPic) {
        this.HeadPic = HeadPic;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public int getHosId() {
        return HosId;
    }

    public void setHosId(int HosId) {
        this.HosId = HosId;
    }

    public String getHosName() {
        return HosName;
    }

    public void setHosName(String HosName) {
        this.HosName = HosName;
    }

    public int getDepartId() {
        return DepartId;
    }

    public void setDepartId(int DepartId) {
        this.DepartId = DepartId;
    }

    public String getDepartName() {
        return DepartName;
    }

    public void setDepartName(String DepartName) {
        this.DepartName = DepartName;
    }

    public int getPostionId() {
        return PostionId;
    }

    public void setPostionId(int PostionId) {
        this.PostionId = PostionId;
    }

    public String getPostionName() {
        return PostionName;
    }

    public void setPostionName(String PostionName) {
        this.PostionName = PostionName;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getSumMonitorTotalRadiation() {
        return SumMonitorTotalRadiation;
    }

    public void setSumMonitorTotalRadiation(String SumMonitorTotalRadiation) {
        this.SumMonitorTotalRadiation = SumMonitorTotalRadiation;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getJoinTime() {
        return JoinTime;
    }

    public void setJoinTime(String JoinTime) {
        this.JoinTime = JoinTime;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String Nation) {
        this.Nation = Nation;
    }

    public String getMajor() {
        return Major;
    }

    public void setMajor(String Major) {
        this.Major = Major;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String Education) {
        this.Education = Education;
    }

    public List<DeviceListBean> getDeviceList() {
        return DeviceList;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getDeviceList().
     */
    public void setDeviceList(List<DeviceListBean> DeviceList) {
        this.DeviceList = DeviceList;
    }

    /**
     * Non-static inner class, so constructing one in code needs an existing UserReturn instance.
     */
    public class DeviceListBean {
        /**
         * HosId : 0
         * Electricity : 3.29
         * UsersId : 5
         * DeviceName :
         * DevicePwd :
         * Id : 2
         * MonitorTotalRadiation : 10346
         * RealRadiantData : 563
         * HoursList : [{"Hours":10},{"Hours":12},{"Hours":14},{"Hours":16}]
         * MinuteList : [{"Minute":13},{"Minute":15},{"Minute":17},{"Minute":19},{"Minute":21},{"Minute":23},{"Minute":25},{"Minute":27},{"Minute":29},{"Minute":31},{"Minute":33},{"Minute":35},{"Minute":37},{"Minute":39},{"Minute":41},{"Minute":43},{"Minute":45},{"Minute":47},{"Minute":49},{"Minute":51},{"Minute":53},{"Minute":55},{"Minute":57},{"Minute":59},{"Minute":1},{"Minute":3},{"Minute":5},{"Minute":7},{"Minute":9},{"Minute":11}]
         * SumTodayTotalRadiation : 0
         */

        private int HosId;
        /**
         * Text, e.g. "3.29", so numeric use needs parsing.
         */
        private String Electricity;
        /**
         * BarCode and DeviceNum do not appear in the sample comment, and neither does RealDt; they
         * stay null unless set.
         */
        private String BarCode;
        private int UsersId;
        private String DeviceNum;
        private String DeviceName;
        private String DevicePwd;
        private int Id;
        /**
         * MonitorTotalRadiation, RealRadiantData and SumTodayTotalRadiation are ints; the sample
         * gives 10346, 563 and 0.
         */
        private int MonitorTotalRadiation;
        private int RealRadiantData;
        /**
         * HoursList and MinuteList are single Strings, while the sample shows arrays of
         * {"Hours":n} and {"Minute":n} objects; any splitting into values has to happen in the
         * caller.
         */
        private String HoursList;
        private String MinuteList;
        private int SumTodayTotalRadiation;
        private String RealDt;

        public String getRealDt() {
            return RealDt;
        }

        public void setRealDt(String realDt) {
            RealDt = realDt;
        }

        private String Dt;
        public String getBarCode() {
            return BarCode;
        }

        public void setBarCode(String barCode) {
            BarCode = barCode;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getUsersId() {
            return UsersId;
        }

        public void setUsersId(int usersId) {
            UsersId = usersId;
        }

        public int getHosId() {
            return HosId;
        }

        public void setHosId(int HosId) {
            this.HosId = HosId;
        }

        /**
         * EquipmentFragment calls equals on this value, so a null name there stops its label
         * update before either label changes.
         */
        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String deviceName) {
            DeviceName = deviceName;
        }

        /**
         * EquipmentFragment reads this into its address label after the name; a null here leaves
         * that label unchanged.
         */
        public String getDeviceNum() {
            return DeviceNum;
        }

        public void setDeviceNum(String deviceNum) {
            DeviceNum = deviceNum;
        }

        public String getDevicePwd() {
            return DevicePwd;
        }

        public void setDevicePwd(String devicePwd) {
            DevicePwd = devicePwd;
        }

        public String getElectricity() {
            return Electricity;
        }

        public void setElectricity(String Electricity) {
            this.Electricity = Electricity;
        }

        public int getMonitorTotalRadiation() {
            return MonitorTotalRadiation;
        }

        public void setMonitorTotalRadiation(int MonitorTotalRadiation) {
            this.MonitorTotalRadiation = MonitorTotalRadiation;
        }

        public int getRealRadiantData() {
            return RealRadiantData;
        }

        public void setRealRadiantData(int RealRadiantData) {
            this.RealRadiantData = RealRadiantData;
        }

        public String getHoursList() {
            return HoursList;
        }

        public void setHoursList(String HoursList) {
            this.HoursList = HoursList;
        }

        /**
         * Returns the raw string. The sample's MinuteList has 30 entries stepping by 2: 24 from 13
         * to 59, then 6 from 1 to 11.
         */
        public String getMinuteList() {
            return MinuteList;
        }

        public void setMinuteList(String MinuteList) {
            this.MinuteList = MinuteList;
        }

        public int getSumTodayTotalRadiation() {
            return SumTodayTotalRadiation;
        }

        public void setSumTodayTotalRadiation(int SumTodayTotalRadiation) {
            this.SumTodayTotalRadiation = SumTodayTotalRadiation;
        }
    }
}
