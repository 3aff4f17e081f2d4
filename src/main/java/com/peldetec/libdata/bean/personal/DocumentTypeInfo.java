/*
 * Holds a list of paperwork types for a seller application, each entry pairing a card type id with
 * a display name, as plain fields that match the sample keys.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class DocumentTypeInfo {

    private List<SellerApplyPaperworkTypeListBean> seller_apply_paperwork_type_list;

    public List<SellerApplyPaperworkTypeListBean> getSeller_apply_paperwork_type_list() {
        return seller_apply_paperwork_type_list;
    }

    public void setSeller_apply_paperwork_type_list(List<SellerApplyPaperworkTypeListBean> seller_apply_paperwork_type_list) {
        this.seller_apply_paperwork_type_list = seller_apply_paperwork_type_list;
    }

    /**
     * Both fields are strings with no defaults, so an entry built without calling the setters has
     * a null id and a null name.
     */
    public static class SellerApplyPaperworkTypeListBean {


        /**
         * card_type_id : 1
         * name : 军官证
         */

        private String card_type_id;
        private String name;

        public String getCard_type_id() {
            return card_type_id;
        }

        public void setCard_type_id(String card_type_id) {
            this.card_type_id = card_type_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
