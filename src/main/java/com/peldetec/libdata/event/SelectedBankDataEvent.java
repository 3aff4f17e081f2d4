/*
 * Carries one BankBean.CardBean, set at construction and returned by getCardBean; it is null if
 * null was passed in.
 */
package com.peldetec.libdata.event;

import com.peldetec.libdata.bean.personal.BankBean;

/**
 * The card chosen in the card list.
 */
public class SelectedBankDataEvent {
    private final BankBean.CardBean cardBean;

    public SelectedBankDataEvent(BankBean.CardBean cardBean) {
        this.cardBean = cardBean;
    }

    public BankBean.CardBean getCardBean() {
        return cardBean;
    }
}
