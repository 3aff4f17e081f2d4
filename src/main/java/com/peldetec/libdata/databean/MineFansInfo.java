/*
 * Holds a list of fan entries, each with an id, nickname, portrait and a mutual-attention flag
 * that callers can change after parsing.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class MineFansInfo {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * Unlike in IntelligentPersonInfo, no key mapping is declared for this field.
         */
        private String customerId;
        /**
         * Public with a setter, so a caller can change it in place on an entry taken from getData,
         * which returns the stored list.
         */
        public int isMutualAttention;
        private String nickname;
        private String portrait;

        public String getCustomerId() {
            return customerId;
        }

        public int getIsMutualAttention() {
            return isMutualAttention;
        }

        public void setIsMutualAttention(int isMutualAttention) {
            this.isMutualAttention = isMutualAttention;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
