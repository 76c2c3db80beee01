/*
 * Holds a response carrying a set of articles: the same envelope fields as a single-article
 * response, plus a Data object with a TotalCount and a list of Lists items. Accessors only store
 * and return their fields, and nothing checks that TotalCount agrees with the list's size.
 */
package com.example.andysong.nuclearradiation.Entity;

import java.util.List;

public class ArticleAll {

    private String DT;
    private int Code;
    private String Message;
    private String Guid;
    /**
     * The field is named Data and typed by the inner class Data; Java keeps type and variable
     * names apart, so this declaration compiles.
     */
    private Data Data;

    public void setDT(String DT) {
        this.DT = DT;
    }

    public String getDT() {
        return DT;
    }

    /**
     * The lower-case guid parameter writes the Guid field returned by getGuid.
     */
    public void setGuid(String guid) {
        this.Guid = guid;
    }

    public String getGuid() {
        return Guid;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public int getCode() {
        return Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setData(Data Data) {
        this.Data = Data;
    }

    public Data getData() {
        return Data;
    }

    /**
     * Data and Lists are non-static inner classes, so each instance needs an enclosing ArticleAll
     * and is created as outer.new Data() or outer.new Lists().
     */
    public class Data {

        /**
         * TotalCount is held separately from the list, so its value may differ from List.size().
         */
        private int TotalCount;
        /**
         * The field named List has type List<Lists>; the setter keeps the reference it is handed,
         * so later changes to that list show through getList, and null is accepted.
         */
        private List<Lists> List;

        public void setList(List<Lists> List) {
            this.List = List;
        }

        public List<Lists> getList() {
            return List;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }
    }

    /**
     * One article entry. Compared with Article.ArticleData it has no Original fields and adds
     * CreateTime.
     */
    public class Lists {

        /**
         * Type codes are plain ints with no meaning assigned in this class.
         */
        private int Id;
        private int FundamentalType;
        private int StorageType;
        private int CreationType;
        private int CategoryType;
        private int TagType;
        private String CurrentName;
        private String CurrentAuthor;
        private String CurrentLink;
        private String Title;
        private String Abstract;
        private String Content;
        /**
         * CoverPictureLink is kept as text; nothing here checks that it forms a valid link.
         */
        private String CoverPictureLink;
        private int WordsNumber;
        private int PageviewNumber;
        private int LikeNumber;
        /**
         * CreateTime and UpdateTime are kept as strings, unparsed.
         */
        private String CreateTime;
        private String UpdateTime;

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getId() {
            return Id;
        }

        public void setFundamentalType(int FundamentalType) {
            this.FundamentalType = FundamentalType;
        }

        public int getFundamentalType() {
            return FundamentalType;
        }

        public void setStorageType(int StorageType) {
            this.StorageType = StorageType;
        }

        public int getStorageType() {
            return StorageType;
        }

        public void setCreationType(int CreationType) {
            this.CreationType = CreationType;
        }

        public int getCreationType() {
            return CreationType;
        }

        public void setCategoryType(int CategoryType) {
            this.CategoryType = CategoryType;
        }

        public int getCategoryType() {
            return CategoryType;
        }

        public void setTagType(int TagType) {
            this.TagType = TagType;
        }

        public int getTagType() {
            return TagType;
        }

        public void setCurrentName(String CurrentName) {
            this.CurrentName = CurrentName;
        }

        public String getCurrentName() {
            return CurrentName;
        }

        public void setCurrentAuthor(String CurrentAuthor) {
            this.CurrentAuthor = CurrentAuthor;
        }

        public String getCurrentAuthor() {
            return CurrentAuthor;
        }

        public void setCurrentLink(String CurrentLink) {
            this.CurrentLink = CurrentLink;
        }

        public String getCurrentLink() {
            return CurrentLink;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTitle() {
            return Title;
        }

        public void setAbstract(String Abstract) {
            this.Abstract = Abstract;
        }

        public String getAbstract() {
            return Abstract;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getContent() {
            return Content;
        }

        public void setCoverPictureLink(String CoverPictureLink) {
            this.CoverPictureLink = CoverPictureLink;
        }

        public String getCoverPictureLink() {
            return CoverPictureLink;
        }

        public void setWordsNumber(int WordsNumber) {
            this.WordsNumber = WordsNumber;
        }

        public int getWordsNumber() {
            return WordsNumber;
        }

        public void setPageviewNumber(int PageviewNumber) {
            this.PageviewNumber = PageviewNumber;
        }

        public int getPageviewNumber() {
            return PageviewNumber;
        }

        public void setLikeNumber(int LikeNumber) {
            this.LikeNumber = LikeNumber;
        }

        public int getLikeNumber() {
            return LikeNumber;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

    }
}
