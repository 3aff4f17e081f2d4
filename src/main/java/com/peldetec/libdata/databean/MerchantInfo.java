/*
 * Holds one merchant application as a single nested object. The outer class only wraps a
 * SellerApplyInfoBean, which keeps contact, shop, company, legal_person, person and bank values as
 * private fields behind plain getters and setters. No method validates, converts or links fields:
 * each setter stores exactly what it receives and each getter returns it unchanged. On a freshly
 * built instance, every String field reads null and every int field reads 0, so callers must treat
 * those values as absent rather than real.
 */
package com.peldetec.libdata.databean;

/**
 * 商家信息
 */
public class MerchantInfo {

    /**
     * Null until setSeller_apply_info is called. On a new MerchantInfo, getSeller_apply_info
     * returns null, so callers must check before reading any nested field.
     */
    private SellerApplyInfoBean seller_apply_info;


    /**
     * Returns the same reference that was stored, with no copy. Changes made through the returned
     * bean are seen by every holder of this MerchantInfo.
     */
    public SellerApplyInfoBean getSeller_apply_info() {
        return seller_apply_info;
    }

    /**
     * Replaces the whole nested bean in one step; passing null clears it and leaves nothing of the
     * previous values reachable from here.
     */
    public void setSeller_apply_info(SellerApplyInfoBean seller_apply_info) {
        this.seller_apply_info = seller_apply_info;
    }

    /**
     * Declared static, so it can be built on its own without an outer MerchantInfo, and it keeps
     * no link back to any wrapper that holds it.
     */
    public static class SellerApplyInfoBean {

        /**
         * The is_ fields mix types: is_examine, is_other_country and is_read are ints defaulting
         * to 0, while is_individual and is_other_category are Strings defaulting to null. Checks
         * on some need a numeric comparison and on others a string comparison with equals.
         */
        private int is_examine;
        /**
         * id and customer_id are Strings, so no numeric parsing or range check happens here, and
         * comparing two ids needs equals rather than ==.
         */
        private String id;
        private String customer_id;
        private String email;
        private String phone;
        /**
         * country and is_other_country are written by separate setters, and nothing here keeps the
         * two consistent with each other.
         */
        private String country;
        private int is_other_country;
        private String is_individual;
        private String shop_name;
        /**
         * category and is_other_category are likewise independent; setting one never changes or
         * clears the other.
         */
        private String is_other_category;
        private String category;
        private String region;
        private String city;
        private String address;
        private String zip_code;
        /**
         * The company fields, the legal_person fields and the person fields are always all
         * present. Nothing here clears one group when another is filled, so readers must decide
         * for themselves which group applies.
         */
        private String company_name;//公司名
        private String china_unified_code;//统一代码
        /**
         * The picture fields hold Strings, not image data; whatever text a setter receives is
         * returned unchanged by its getter.
         */
        private String business_license_front;//营业执照图片_正面
        private String business_license_behind;//营业执照图片_反面
        // 法人
        private String legal_person_surname;//法人姓氏
        private String legal_person_name;//法人名字
        /**
         * Card type is free text in both the legal_person and person groups, which have the same
         * shape: surname, name, card type, card number, two card pictures and a holding picture.
         * No set of allowed values is enforced.
         */
        private String legal_person_card_type;//证件类型
        /**
         * Card numbers are Strings, which keeps leading zeros and any length intact. For example,
         * "0012" stays "0012", where an int would become 12.
         */
        private String legal_person_card_number;//证件号码
        private String legal_person_card_pic_front;//证件正面
        private String legal_person_card_pic_behind;//证件背面
        private String legal_person_hold_card_pic;//证件手持证件照
        // 个人
        private String person_surname;//姓名(surname）
        private String person_name;//姓名（name）
        private String person_card_type;//证件类型
        private String person_card_number;//证件号码
        private String person_card_pic_front;//证件正面
        private String person_card_pic_behind;//证件背面
        private String person_hold_card_pic;//证件手持证件照
        // 银行信息
        private String bank_name_cn;
        /**
         * The bank fields ending in _cn and the unsuffixed bank fields that follow form two
         * separate groups, each with its own surname and name fields. Setting one group leaves the
         * other untouched.
         */
        private String bank_address_cn;
        /**
         * Kept as a String, like bank_account, so leading zeros and long digit runs survive
         * without overflow.
         */
        private String bank_card_number_cn;
        private String bank_user_surname_cn;
        private String bank_user_name_cn;
        private String bank_name;
        private String bank_account;
        private String bank_user_surname;
        private String bank_user_name;
        /**
         * Stored independently of both bank groups; nothing requires it to be set together with
         * them or instead of them.
         */
        private String payoneer_number;
        private int is_read;
        /**
         * An int, so it holds whole numbers only, unlike the String fields around it, and it reads
         * 0 when never set.
         */
        private int accounts_receivable;
        /**
         * reason is a plain String with no tie to is_examine. Nothing here requires it to be set
         * or cleared when is_examine changes.
         */
        private String reason;

        /**
         * The accessors do not follow field order. Each pair reads or writes exactly one field
         * with no side effects, so adding a field means adding its own pair.
         */
        public int getAccounts_receivable() {
            return accounts_receivable;
        }

        public void setAccounts_receivable(int accounts_receivable) {
            this.accounts_receivable = accounts_receivable;
        }

        public String getBank_name_cn() {
            return bank_name_cn;
        }

        public void setBank_name_cn(String bank_name_cn) {
            this.bank_name_cn = bank_name_cn;
        }

        public String getBank_address_cn() {
            return bank_address_cn;
        }

        public void setBank_address_cn(String bank_address_cn) {
            this.bank_address_cn = bank_address_cn;
        }

        public String getBank_card_number_cn() {
            return bank_card_number_cn;
        }

        public void setBank_card_number_cn(String bank_card_number_cn) {
            this.bank_card_number_cn = bank_card_number_cn;
        }

        public String getBank_user_surname_cn() {
            return bank_user_surname_cn;
        }

        public void setBank_user_surname_cn(String bank_user_surname_cn) {
            this.bank_user_surname_cn = bank_user_surname_cn;
        }

        public String getBank_user_name_cn() {
            return bank_user_name_cn;
        }

        public void setBank_user_name_cn(String bank_user_name_cn) {
            this.bank_user_name_cn = bank_user_name_cn;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * Returns 0 when the value was never set, which cannot be told apart from an explicit 0.
         */
        public int getIs_other_country() {
            return is_other_country;
        }

        public void setIs_other_country(int is_other_country) {
            this.is_other_country = is_other_country;
        }

        /**
         * Returns the stored String as is. There is no conversion to a boolean, so callers compare
         * the text themselves and must allow for null.
         */
        public String getIs_individual() {
            return is_individual;
        }

        public void setIs_individual(String is_individual) {
            this.is_individual = is_individual;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        /**
         * Like getIs_individual, this returns raw text or null, not a boolean.
         */
        public String getIs_other_category() {
            return is_other_category;
        }

        public void setIs_other_category(String is_other_category) {
            this.is_other_category = is_other_category;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getZip_code() {
            return zip_code;
        }

        public void setZip_code(String zip_code) {
            this.zip_code = zip_code;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getChina_unified_code() {
            return china_unified_code;
        }

        public void setChina_unified_code(String china_unified_code) {
            this.china_unified_code = china_unified_code;
        }

        public String getBusiness_license_front() {
            return business_license_front;
        }

        public void setBusiness_license_front(String business_license_front) {
            this.business_license_front = business_license_front;
        }

        public String getBusiness_license_behind() {
            return business_license_behind;
        }

        public void setBusiness_license_behind(String business_license_behind) {
            this.business_license_behind = business_license_behind;
        }

        public String getLegal_person_surname() {
            return legal_person_surname;
        }

        public void setLegal_person_surname(String legal_person_surname) {
            this.legal_person_surname = legal_person_surname;
        }

        public String getLegal_person_name() {
            return legal_person_name;
        }

        public void setLegal_person_name(String legal_person_name) {
            this.legal_person_name = legal_person_name;
        }

        public String getLegal_person_card_type() {
            return legal_person_card_type;
        }

        public void setLegal_person_card_type(String legal_person_card_type) {
            this.legal_person_card_type = legal_person_card_type;
        }

        public String getLegal_person_card_number() {
            return legal_person_card_number;
        }

        public void setLegal_person_card_number(String legal_person_card_number) {
            this.legal_person_card_number = legal_person_card_number;
        }

        public String getLegal_person_card_pic_front() {
            return legal_person_card_pic_front;
        }

        public void setLegal_person_card_pic_front(String legal_person_card_pic_front) {
            this.legal_person_card_pic_front = legal_person_card_pic_front;
        }

        public String getLegal_person_card_pic_behind() {
            return legal_person_card_pic_behind;
        }

        public void setLegal_person_card_pic_behind(String legal_person_card_pic_behind) {
            this.legal_person_card_pic_behind = legal_person_card_pic_behind;
        }

        public String getLegal_person_hold_card_pic() {
            return legal_person_hold_card_pic;
        }

        public void setLegal_person_hold_card_pic(String legal_person_hold_card_pic) {
            this.legal_person_hold_card_pic = legal_person_hold_card_pic;
        }

        public String getPerson_surname() {
            return person_surname;
        }

        public void setPerson_surname(String person_surname) {
            this.person_surname = person_surname;
        }

        public String getPerson_name() {
            return person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getPerson_card_type() {
            return person_card_type;
        }

        public void setPerson_card_type(String person_card_type) {
            this.person_card_type = person_card_type;
        }

        public String getPerson_card_number() {
            return person_card_number;
        }

        public void setPerson_card_number(String person_card_number) {
            this.person_card_number = person_card_number;
        }

        public String getPerson_card_pic_front() {
            return person_card_pic_front;
        }

        public void setPerson_card_pic_front(String person_card_pic_front) {
            this.person_card_pic_front = person_card_pic_front;
        }

        public String getPerson_card_pic_behind() {
            return person_card_pic_behind;
        }

        public void setPerson_card_pic_behind(String person_card_pic_behind) {
            this.person_card_pic_behind = person_card_pic_behind;
        }

        public String getPerson_hold_card_pic() {
            return person_hold_card_pic;
        }

        public void setPerson_hold_card_pic(String person_hold_card_pic) {
            this.person_hold_card_pic = person_hold_card_pic;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public String getBank_user_surname() {
            return bank_user_surname;
        }

        public void setBank_user_surname(String bank_user_surname) {
            this.bank_user_surname = bank_user_surname;
        }

        public String getBank_user_name() {
            return bank_user_name;
        }

        public void setBank_user_name(String bank_user_name) {
            this.bank_user_name = bank_user_name;
        }

        public String getPayoneer_number() {
            return payoneer_number;
        }

        public void setPayoneer_number(String payoneer_number) {
            this.payoneer_number = payoneer_number;
        }

        /**
         * Returns 0 until set, the same as an explicit 0.
         */
        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        /**
         * is_examine is declared first but its accessors come last. It reads 0 until setIs_examine
         * is called.
         */
        public int getIs_examine() {
            return is_examine;
        }

        public void setIs_examine(int is_examine) {
            this.is_examine = is_examine;
        }
    }
}
