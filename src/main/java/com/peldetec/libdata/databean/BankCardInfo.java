/*
 * Holds a list of cards, each with an int card id and two separate strings named number and
 * numbers, all read-only.
 */
package com.peldetec.libdata.databean;

import java.util.List;

public class BankCardInfo {

    private List<CardBean> card;

    public List<CardBean> getCard() {
        return card;
    }

    public static class CardBean {

        /**
         * The card id is an int here, while WithdrawInfoBean.InfoBean.CardBean keeps card_id as a
         * string.
         */
        private int card_id;
        private String number;
        private String numbers;

        public int getCard_id() {
            return card_id;
        }

        public String getNumber() {
            return number;
        }

        public String getNumbers() {
            return numbers;
        }
    }
}
