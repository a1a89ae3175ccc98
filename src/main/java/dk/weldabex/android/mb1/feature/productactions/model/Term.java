/*
 * Serializable value that pairs a numeric term with a display text. The constructor builds that
 * text from the number, a looked-up string and the given value, and both fields can be reset
 * afterward through setters.
 */
package dk.weldabex.android.mb1.feature.productactions.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import belnora.StringLookup;

@Keep
public class Term implements Serializable {
    private static final long serialVersionUID = 0L;

    private long term;
    private String termTxt;

    static {
        // Registers the class with StringLookup when the class is initialised.
        StringLookup.registerClass(Term.class, 121);
    }

    public Term(long defaultValue, String value) {
        setTerm(defaultValue);
        // For a term of 12, the text is "12" followed by the resolved string and then value.
        setTermTxt(defaultValue + StringLookup.resolveString(2932) + value);
    }

    public void setTerm(long term) {
        this.term = term;
    }

    public void setTermTxt(String termTxt) {
        this.termTxt = termTxt;
    }

    public long getTerm() {
        return this.term;
    }

    public String getTermTxt() {
        return this.termTxt;
    }
}
