/*
 * Nests an InfoBean that holds a numeric balance and a list of cards, each card being a pair of
 * card id and number strings, all read-only.
 */
package com.peldetec.libdata.bean.personal;

import java.util.List;

public class WithdrawInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Balance is a double here, while MoneyManagerBean keeps its balance as a string, so
         * moving a value between them needs a conversion.
         */
        private double balance;
        private List<InfoBean.CardBean> card;

        public double getBalance() {
            return balance;
        }

        public List<InfoBean.CardBean> getCard() {
            return card;
        }

        public static class CardBean {

            private String card_id;
            private String number;

            public String getCard_id() {
                return card_id;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
