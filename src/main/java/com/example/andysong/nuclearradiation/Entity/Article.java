/*
 * Holds a response carrying one article: the envelope fields DT, Code, Message and Guid, plus an
 * ArticleData with the article's own fields. Each accessor only stores or returns its field with
 * no checks, so unset strings and the nested data stay null and unset ints stay 0.
 */
package com.example.andysong.nuclearradiation.Entity;

public class Article {

    private String DT;
    /**
     * Code is an int that stays 0 until set; this class gives no meaning to any of its values.
     */
    private int Code;
    private String Message;
    private String Guid;
    /**
     * Nested article body, null until setData is called.
     */
    private ArticleData Data;

    public void setDT(String DT) {
        this.DT = DT;
    }

    public String getDT() {
        return DT;
    }

    /**
     * The setter takes guid in lower case but writes the same Guid field that getGuid returns.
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

    public void setData(ArticleData Data) {
        this.Data = Data;
    }

    public ArticleData getData() {
        return Data;
    }

    /**
     * ArticleData is a non-static inner class, so each instance is tied to an enclosing Article
     * and code outside must create it as article.new ArticleData().
     */
    public class ArticleData {

        /**
         * Id and the five Type fields are plain ints; no mapping from number to meaning lives in
         * this class.
         */
        private int Id;
        private int FundamentalType;
        private int StorageType;
        private int CreationType;
        private int CategoryType;
        private int TagType;
        /**
         * OriginalName, OriginalAuthor and OriginalLink are kept apart from the Current fields,
         * and nothing here copies one set into the other.
         */
        private String OriginalName;
        private String OriginalAuthor;
        private String OriginalLink;
        private String CurrentName;
        private String CurrentAuthor;
        private String CurrentLink;
        /**
         * Title, Abstract and Content are stored exactly as given, with no length or format check.
         */
        private String Title;
        private String Abstract;
        private String Content;
        private String CoverPictureLink;
        /**
         * The three counters are ints with no bounds; a negative value set here comes back
         * unchanged.
         */
        private int WordsNumber;
        private int PageviewNumber;
        private int LikeNumber;
        /**
         * UpdateTime is kept as text; turning it into a date is left to the caller.
         */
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

        public void setOriginalName(String OriginalName) {
            this.OriginalName = OriginalName;
        }

        public String getOriginalName() {
            return OriginalName;
        }

        public void setOriginalAuthor(String OriginalAuthor) {
            this.OriginalAuthor = OriginalAuthor;
        }

        public String getOriginalAuthor() {
            return OriginalAuthor;
        }

        public void setOriginalLink(String OriginalLink) {
            this.OriginalLink = OriginalLink;
        }

        public String getOriginalLink() {
            return OriginalLink;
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

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }
    }
}
