/*
 * Holds what the spec dialog is built from: the ordered spec groups, each with its values and
 * their tap status, and the stock table keyed by combination. Group order matters, because keys
 * are read in that order and the dialog's adapters follow it.
 */
package com.peldetec.libdata.sku;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The spec groups of a goods item and the price/stock of each full combination, keyed by the
 * member ids joined with Sku.SEPARATOR in group order.
 */
public class ProductModel {
    /**
     * This field has no default, so it stays null until setProductStocks runs, while attributes
     * starts as an empty list.
     */
    private Map<String, BaseSkuModel> productStocks;
    private List<AttributesEntity> attributes = new ArrayList<>();

    public Map<String, BaseSkuModel> getProductStocks() {
        return productStocks;
    }

    public void setProductStocks(Map<String, BaseSkuModel> productStocks) {
        this.productStocks = productStocks;
    }

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesEntity> attributes) {
        this.attributes = attributes;
    }

    /**
     * Every value starts CHECKABLE. ItemClickListener sets CHECKED on a tap and switches the other
     * values between CHECKABLE and UNCHECKABLE according to stock.
     */
    public enum AttributeMemberStatus {
        CHECKABLE, CHECKED, UNCHECKABLE
    }

    /**
     * One spec group, e.g. colour.
     */
    public static class AttributesEntity {
        private int id;
        private String name;
        /**
         * The list is final and exposed only through its getter, so values are added to the
         * returned list itself.
         */
        private final List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        /**
         * One value of a group, e.g. red.
         */
        public static class AttributeMembersEntity {
            private final int attributeGroupId;
            private final int attributeMemberId;
            private final String name;
            /**
             * Unlike the ids and name, the status is mutable, because the dialog changes it on
             * every tap.
             */
            private AttributeMemberStatus status = AttributeMemberStatus.CHECKABLE;

            /**
             * The ids are plain ints; stock keys use the decimal text of attributeMemberId.
             */
            public AttributeMembersEntity(int attributeGroupId, int attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public int getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }

            public AttributeMemberStatus getStatus() {
                return status;
            }

            public void setStatus(AttributeMemberStatus status) {
                this.status = status;
            }
        }
    }
}
