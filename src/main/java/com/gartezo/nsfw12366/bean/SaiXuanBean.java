/*
 * Small serializable holder of three text values with plain getters and setters, and no validation
 * or derived state.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;

public class SaiXuanBean implements Serializable{

                            /**
                             * All three fields are Strings that start as null, and each stays
                             * independent of the others.
                             */
                            private String unitcode;
                            private String unitdz;
                            private String unitregion;

                            /**
                             * Returns the stored text, or null if setUnitcode never ran.
                             */
                            public String getUnitcode() {
                                        return unitcode;
                            }

                            public String getUnitdz() {
                                        return unitdz;
                            }

                            public String getUnitregion() {
                                        return unitregion;
                            }

                            /**
                             * Stores the argument unchanged, with no trimming or format check.
                             */
                            public void setUnitcode(String unitcode) {
                                        this.unitcode = unitcode;
                            }

                            public void setUnitdz(String unitdz) {
                                        this.unitdz = unitdz;
                            }

                            public void setUnitregion(String unitregion) {
                                        this.unitregion = unitregion;
                            }
}
