/*
 * Holds one comment record: sender fields prefixed from_, recipient fields prefixed to_, the
 * comment text, counters, a date, and a translation flag with its text and language values. Every
 * accessor passes its value through unchanged. Unset Strings read null, ints read 0 and the
 * boolean reads false.
 */
package com.peldetec.libdata.databean;

public class FormChildCommentListBean {

    private String from_customer_id;
    private String from_nickname;
    private String from_portrait;
    private String type;
    /**
     * is_fabulous is an int here, while other classes in this package hold it as a String, so
     * values from the two cannot be compared without converting.
     */
    private int is_fabulous;
    private String to_customer_id;
    private String comment;
    /**
     * fabulous_number is an int but browse_number below is a String, so only the first supports
     * arithmetic directly.
     */
    private int fabulous_number;
    private String browse_number;
    private String comment_id;
    private String add_date;

    private String to_nickname;
    private String to_portrait;
    /**
     * The boolean getter follows the isX pattern on a field already named is_tra, which gives the
     * accessor name isIs_tra. Renaming either the field or the getter changes what callers use.
     */
    private boolean is_tra;
    /**
     * tra_comment is stored independently of is_tra. Nothing here clears it when is_tra is set to
     * false or requires it when is_tra is true.
     */
    private String tra_comment;

    /**
     * languageType and languageName are two separate Strings, and nothing links one to the other.
     */
    private String languageType;
    private String languageName;


    public String getTo_customer_id() {
        return to_customer_id;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setTo_customer_id(String to_customer_id) {
        this.to_customer_id = to_customer_id;
    }

    /**
     * Returns false until setIs_tra(true) is called, since boolean fields default to false.
     */
    public boolean isIs_tra() {
        return is_tra;
    }

    public void setIs_tra(boolean is_tra) {
        this.is_tra = is_tra;
    }

    public String getTra_comment() {
        return tra_comment;
    }

    public void setTra_comment(String tra_comment) {
        this.tra_comment = tra_comment;
    }

    public String getTo_portrait() {
        return to_portrait;
    }

    public void setTo_portrait(String to_portrait) {
        this.to_portrait = to_portrait;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getFabulous_number() {
        return fabulous_number;
    }

    public void setFabulous_number(int fabulous_number) {
        this.fabulous_number = fabulous_number;
    }

    public String getBrowse_number() {
        return browse_number;
    }

    public void setBrowse_number(String browse_number) {
        this.browse_number = browse_number;
    }


    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getFrom_customer_id() {
        return from_customer_id;
    }

    public void setFrom_customer_id(String from_customer_id) {
        this.from_customer_id = from_customer_id;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public String getFrom_portrait() {
        return from_portrait;
    }

    public void setFrom_portrait(String from_portrait) {
        this.from_portrait = from_portrait;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }
}
