/*
 * Stand-in for the intsig card scanner SDK (com.intsig), a plain stand-in: there is no camera or
 * recognition engine here. The bank card engine; its ResultData is the result of a bank
 * card scan (extra "EXTRA_KEY_RESULT"): the card number and the issuing bank's name.
 */
package com.intsig.ccrengine;

import java.io.Serializable;

public class CCREngine {

    public static class ResultData implements Serializable {
        private String cardNumber;
        private String cardInsName;

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardInsName() {
            return cardInsName;
        }
    }
}
