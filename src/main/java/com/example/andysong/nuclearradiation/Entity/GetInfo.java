/*
 * Holds a user's account and profile record: ids, login and contact details, personal and career
 * text, monitoring figures, flags and audit fields. Each accessor only returns or assigns its
 * field with no checks, so strings stay null, ints 0 and booleans false until set.
 */
package com.example.andysong.nuclearradiation.Entity;

public class GetInfo {

    /**
     * Id's getter and setter sit near the end of the class, after isEnable, not at the top with
     * the field.
     */
    private int Id;
    private String Guid;
    private String AppGuid;
    /**
     * HosId, DepartId and PositionId are plain int ids; this class does not look them up.
     */
    private int HosId;
    private int DepartId;
    private int PositionId;
    /**
     * Token and Password are held as plain strings and returned exactly as stored.
     */
    private String Token;
    private String Account;
    private String NickName;
    private String RealName;
    private String HeadPic;
    /**
     * UserType and Sex are int codes; this class attaches no meaning to their values.
     */
    private int UserType;
    private String Email;
    private String Phone;
    private String Password;
    private int Sex;
    /**
     * JoinTime, Birthday and the other time fields are strings; no date parsing happens here.
     */
    private String JoinTime;
    private String Nation;
    private String Major;
    private String Title;
    private String Education;
    private String Birthday;
    /**
     * MonitorDays is an int while MonitorTotalRadiation is a String, so any arithmetic on the
     * total needs the caller to parse it first.
     */
    private int MonitorDays;
    private String MonitorTotalRadiation;
    private String Address;
    private String Career;
    private String CareerHistory;
    private String PastHistory;
    /**
     * The field and its accessors share the ContactHitory spelling, so code using getContactHitory
     * and setContactHitory has to keep that spelling.
     */
    private String ContactHitory;
    private String WorkPlace;
    private String ContactRadiationTime;
    /**
     * IsEnable and IsValid are exposed as isEnable/setEnable and isValid/setValid, without the Is
     * prefix in the accessor names.
     */
    private boolean IsEnable;
    /**
     * ProcessStep is an int with no range check.
     */
    private int ProcessStep;
    private boolean IsValid;
    /**
     * The creator and the updater are each held both as a name string and as an int id, with their
     * times as strings.
     */
    private String CreateTime;
    private String CreateUser;
    private int CreateUserId;
    private int UpdateUserId;
    private String UpdateTime;
    private String UpdateUser;

    /**
     * Guid and AppGuid are separate strings; neither is generated or checked here.
     */
    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getAppGuid() {
        return AppGuid;
    }

    public void setAppGuid(String appGuid) {
        AppGuid = appGuid;
    }

    public int getHosId() {
        return HosId;
    }

    public void setHosId(int hosId) {
        HosId = hosId;
    }

    public int getDepartId() {
        return DepartId;
    }

    public void setDepartId(int departId) {
        DepartId = departId;
    }

    public int getPositionId() {
        return PositionId;
    }

    public void setPositionId(int positionId) {
        PositionId = positionId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getHeadPic() {
        return HeadPic;
    }

    public void setHeadPic(String headPic) {
        HeadPic = headPic;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getJoinTime() {
        return JoinTime;
    }

    public void setJoinTime(String joinTime) {
        JoinTime = joinTime;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public String getMajor() {
        return Major;
    }

    public void setMajor(String major) {
        Major = major;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String education) {
        Education = education;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public int getMonitorDays() {
        return MonitorDays;
    }

    public void setMonitorDays(int monitorDays) {
        MonitorDays = monitorDays;
    }

    public String getMonitorTotalRadiation() {
        return MonitorTotalRadiation;
    }

    public void setMonitorTotalRadiation(String monitorTotalRadiation) {
        MonitorTotalRadiation = monitorTotalRadiation;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCareer() {
        return Career;
    }

    public void setCareer(String career) {
        Career = career;
    }

    public String getCareerHistory() {
        return CareerHistory;
    }

    public void setCareerHistory(String careerHistory) {
        CareerHistory = careerHistory;
    }

    public String getPastHistory() {
        return PastHistory;
    }

    public void setPastHistory(String pastHistory) {
        PastHistory = pastHistory;
    }

    public String getContactHitory() {
        return ContactHitory;
    }

    public void setContactHitory(String contactHitory) {
        ContactHitory = contactHitory;
    }

    public String getWorkPlace() {
        return WorkPlace;
    }

    public void setWorkPlace(String workPlace) {
        WorkPlace = workPlace;
    }

    public String getContactRadiationTime() {
        return ContactRadiationTime;
    }

    public void setContactRadiationTime(String contactRadiationTime) {
        ContactRadiationTime = contactRadiationTime;
    }

    /**
     * Returns IsEnable, which stays false until setEnable(true) is called.
     */
    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getProcessStep() {
        return ProcessStep;
    }

    public void setProcessStep(int processStep) {
        ProcessStep = processStep;
    }

    /**
     * Returns IsValid, which is false by default.
     */
    public boolean isValid() {
        return IsValid;
    }

    public void setValid(boolean valid) {
        IsValid = valid;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public int getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(int updateUserId) {
        UpdateUserId = updateUserId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getUpdateUser() {
        return UpdateUser;
    }

    public void setUpdateUser(String updateUser) {
        UpdateUser = updateUser;
    }
}
