/*
 * Describes one preference attribute: an id, a name and a list of TgtAttrValue entries, each
 * pairing a value with a selectedYn flag kept as text. The fields have package access, so classes
 * in this package can read them without the getters.
 */
package com.telnono.motoristphoenix.model.mpp;

import java.util.Arrays;

public class MppUserPref {

    String tgtAttrId;
    String tgtAttrName;
    TgtAttrValue[] tgtAttrValueList;

    @Override
    public String toString() {
        // Arrays.toString calls each entry's toString, so one value x with flag Y prints as
        // UserPerf [tgtAttrId=..., tgtAttrName=..., tgtAttrValueList=[TgtAttrValue
        // [tgtAttrValue=x, selectedYn=Y]]].
        return "UserPerf [tgtAttrId=" + tgtAttrId
                + ", tgtAttrName=" + tgtAttrName
                + ", tgtAttrValueList=" + (tgtAttrValueList == null ? "null" : Arrays.toString(tgtAttrValueList)) + "]";
    }

    public String getTgtAttrId() {
        return tgtAttrId;
    }

    public String getTgtAttrName() {
        return tgtAttrName;
    }

    public TgtAttrValue[] getTgtAttrValueList() {
        return tgtAttrValueList;
    }

    public void setTgtAttrId(String tgtAttrId) {
        this.tgtAttrId = tgtAttrId;
    }

    public void setTgtAttrName(String tgtAttrName) {
        this.tgtAttrName = tgtAttrName;
    }

    public void setTgtAttrValueList(TgtAttrValue[] tgtAttrValueList) {
        this.tgtAttrValueList = tgtAttrValueList;
    }

    /**
     * Static, so instances can be created without an enclosing MppUserPref.
     */
    static public class TgtAttrValue {
        String selectedYn;

        String tgtAttrValue;

        @Override
        public String toString() {
            return "TgtAttrValue [tgtAttrValue=" + tgtAttrValue
                    + ", selectedYn=" + selectedYn
                    + "]";
        }

        public String getSelectedYn() {
            return selectedYn;
        }

        public String getTgtAttrValue() {
            return tgtAttrValue;
        }

        public void setSelectedYn(String selectedYn) {
            this.selectedYn = selectedYn;
        }

        public void setTgtAttrValue(String tgtAttrValue) {
            this.tgtAttrValue = tgtAttrValue;
        }
    }
}
